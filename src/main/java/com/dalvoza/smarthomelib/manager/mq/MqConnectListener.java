/*
 * Callbacks that MqManager fires on connection loss and on connect success or failure.
 */
package com.dalvoza.smarthomelib.manager.mq;

public interface MqConnectListener {
    void connectionLost();

    void onConnectSuccess();

    void onConnectFailure();
}
