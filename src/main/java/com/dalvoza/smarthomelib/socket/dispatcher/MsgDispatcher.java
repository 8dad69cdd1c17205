/*
 * Passes each received packet to the one registered OnEventListener. Setting a new listener
 * replaces the previous one.
 */
package com.dalvoza.smarthomelib.socket.dispatcher;

import com.dalvoza.smarthomelib.socket.helper.SocketPacket;
import com.dalvoza.smarthomelib.socket.listener.OnEventListener;

/**
 * 数据包分发
 */
public class MsgDispatcher {
    private OnEventListener mOnEventListener;

    public void setOnEventListener(OnEventListener listener) {
        this.mOnEventListener = listener;
    }

    public void receivedMsg(SocketPacket data) {
        // With no listener set, the packet is discarded silently and nothing is queued for later
        // delivery.
        if (mOnEventListener == null) {
            return;
        }

        mOnEventListener.dispatchMsg(data);
    }
}
