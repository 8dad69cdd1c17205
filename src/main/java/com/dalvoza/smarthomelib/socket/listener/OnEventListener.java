package com.dalvoza.smarthomelib.socket.listener;

import com.dalvoza.smarthomelib.socket.helper.SocketPacket;

/**
 * Receives every gateway frame that is not a heartbeat, on the socket's event loop thread.
 */
public interface OnEventListener {
    void dispatchMsg(SocketPacket packet);
}
