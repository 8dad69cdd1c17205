/*
 * Callback contract for a received message payload and for a completed MQTT delivery token.
 */
package com.dalvoza.smarthomelib.manager.mq;

import com.dalvoza.smarthomelib.beans.Paylaod;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;

public interface MqActionListener {
    void receiveMessage(Paylaod message);

    void deliveryComplete(IMqttDeliveryToken token);
}
