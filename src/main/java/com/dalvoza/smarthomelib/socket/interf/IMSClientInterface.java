package com.dalvoza.smarthomelib.socket.interf;

import com.dalvoza.smarthomelib.socket.helper.SocketPacket;
import com.dalvoza.smarthomelib.socket.listener.OnEventListener;

/**
 * Long-lived connection to the LAN gateway (GatewayBean gwIp/gwPort).
 */
public interface IMSClientInterface {
    /**
     * Closes any previous connection, then connects; received frames go to listener.
     */
    void connect(String host, int port, OnEventListener listener);

    /**
     * Sends the packet's command as one JSON line; dropped while not connected.
     */
    void sendMsg(SocketPacket packet);

    void close();
}
