/*
 * Wraps a Paho MqttAndroidClient: init builds the client and its callback, connect(username,
 * password) stores credentials and connects with automatic reconnect, and each completed connect
 * subscribes to "/rx/<user>". Incoming payloads are AES-decoded with the password, parsed from
 * JSON into MqBean_rv and passed to the device-status listener. Outgoing commands go to
 * "/tx/<user>", encrypted with the same password. init must run before isConnect and connect,
 * which use the client without a null check. The password is both the MQTT credential and the AES
 * key, so after clearInfo no connect happens until connect(username, password) runs again.
 */
package com.dalvoza.smarthomelib.manager.mq;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.beans.MqBean_rv;
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener;
import com.dalvoza.smarthomelib.utils.AES128Util;
import com.dalvoza.smarthomelib.utils.GsonUtil;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqManager {
    private static final String TAG = "MqManager";
    /**
     * Replaced by a new instance each time init runs, including the rebuild inside disconnect.
     */
    private MqttAndroidClient mMqttAndroidClient;
    private String mUserName;
    private Context mContext;
    /**
     * Kept so that disconnect can rebuild the client with the same server and client id.
     */
    private String mServerUri, mClientId;
    /**
     * Serves as the MQTT password and as the AES key for every payload in both directions; while
     * it is null, connect() returns without doing anything.
     */
    private String mPassWord;
    private MqConnectListener mqConnectListener;
    /**
     * Receives each incoming message that parses as MqBean_rv; messages arriving while it is null
     * are decoded and then dropped.
     */
    private DevicesStatuChangeListener devicesStatuChangeListener;

    public void init(Application application, String serverUri, String clientId) {
        this.mContext = application;
        mServerUri = serverUri;
        mClientId = clientId;

        mMqttAndroidClient = new MqttAndroidClient(application, serverUri, clientId);
        // The callback reads this manager's fields rather than copies of them, so listeners set
        // before or after a rebuild still receive events.
        mMqttAndroidClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                Lg.d(TAG, "connectComplete:" + reconnect + " : " + serverURI);
                subscribeCurrentUserTopic();
            }

            @Override
            public void connectionLost(Throwable cause) {
                if (mqConnectListener != null) {
                    mqConnectListener.connectionLost();
                }

                if (cause != null) {
                    Lg.w(TAG, "Connection lost ThreadName:" + Thread.currentThread().getName() + " is Crash Cause By " + cause.toString() + " Where \n\r" + Log.getStackTraceString(cause));
                } else {
                    Lg.w(TAG, "Connection lost");
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // The payload bytes become a String in the platform default charset and are then
                // decrypted with mPassWord as the key.
                String msg = AES128Util.decode(mPassWord, new String(message.getPayload()));
                Lg.i(TAG, "messageArrived，topic: " + topic + ", msg: " + msg);
                receiveMessage(msg);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                Lg.i(TAG, "msg delivered" + token.toString());
            }
        });

    }

    public boolean isConnect() {
        return mMqttAndroidClient.isConnected();
    }

    /**
     * JSON that fails to parse is only logged, and the listener is not called for that message.
     */
    private void receiveMessage(String message) {
            //接收mq消息,更新设备状态
            try {
                MqBean_rv mqBean_rv = GsonUtil.fromJson(message, MqBean_rv.class);
                if (devicesStatuChangeListener != null) {
                    devicesStatuChangeListener.OnDeviceStatuChange(mqBean_rv);
                }
            } catch (JsonSyntaxException jsonSyntaxException) {
                jsonSyntaxException.printStackTrace();
            }
    }

    /**
     * Later calls to connect() with no arguments, including the retry from publish, reuse these
     * stored credentials.
     */
    public void connect(String username,String password){
        this.mUserName = username;
        this.mPassWord = password;
        connect();
    }

    /**
     * Returns silently when no password is stored, so calling it before connect(username,
     * password) or after clearInfo does nothing.
     */
    public void connect() {
        if (mPassWord == null) {
            return;
        }
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        String passWord = mPassWord;
        mqttConnectOptions.setPassword(passWord.toCharArray());
        mqttConnectOptions.setUserName(mUserName);
        // Paho interprets both 30 values in seconds: it waits up to 30 s for the connect and sends
        // a keep-alive ping every 30 s.
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setCleanSession(true);
        mqttConnectOptions.setConnectionTimeout(30);
        mqttConnectOptions.setKeepAliveInterval(30);
        try {
            // Asynchronous: the outcome arrives later through this listener, and mContext is
            // passed as the user context of the token.
            mMqttAndroidClient.connect(mqttConnectOptions, mContext, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Lg.i(TAG, "Mqtt Client Connect Success");

                    if (mqConnectListener != null) {
                        mqConnectListener.onConnectSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Lg.w(TAG, "MQ Connect Fail ThreadName:" + Thread.currentThread().getName() + " is Crash Cause By " + exception.toString() + " Where \n\r" + Log.getStackTraceString(exception));

                    if (mqConnectListener != null) {
                        mqConnectListener.onConnectFailure();
                    }
                }
            });
        } catch (MqttException e) {
            Lg.w(TAG, "MQ Connect Fail ThreadName:" + Thread.currentThread().getName() + " is Crash Cause By " + e.toString() + " Where \n\r" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * Builds the topic from mUserName; after clearInfo it becomes "/rx/null".
     */
    public void subscribeCurrentUserTopic() {
        subscribe("/rx/" + mUserName);
    }

    /**
     * Subscribes at QoS 0. When the client is absent or offline the call does nothing, and no
     * error is reported.
     */
    public void subscribe(String topic) {
        try {
            if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
                mMqttAndroidClient.subscribe(topic, 0);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void setMqConnectListener(MqConnectListener mqConnectListener) {
        this.mqConnectListener = mqConnectListener;
    }


    /**
     * Sends only while connected. Otherwise the message is dropped, not queued, and a connect
     * attempt starts. For example, a publish made while offline logs a failure, calls connect(),
     * and is not sent again after the connection returns.
     */
    public void publish(String topic, String msg) {
        Lg.i(TAG, "publish: topic:" + topic + ", msg:" + msg);

        if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
            MqttMessage mqttMessage = new MqttMessage();
            // Encrypts with the same key used for decrypting in messageArrived, so both sides must
            // share mPassWord.
            mqttMessage.setPayload(AES128Util.encode(mPassWord, msg).getBytes());
            try {
                mMqttAndroidClient.publish(topic, mqttMessage);
            } catch (MqttException e) {
                Lg.w(TAG, "publish: 失败，," + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Lg.w(TAG, "publish: 失败，MQ未连接");
            connect();
        }
    }

    /**
     * Works only on a connected client. Listeners and credentials live on this manager, so they
     * carry over to the rebuilt client; the caller must call connect again.
     */
    public void disconnect() {
        if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
            try {
                mMqttAndroidClient.disconnect();
                // Paho's MqttService forgets a disconnected client: the next connect needs a new one
                init((Application) mContext, mServerUri, mClientId);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            // Nothing is disconnected or rebuilt on this path.
            Lg.w(TAG,"disconnect mqtt fail");
        }
    }

    /**
     * Publishes to "/tx/<user>", the outgoing counterpart of the "/rx/<user>" topic subscribed on
     * connect.
     */
    public void sendControlData(String msg) {
        publish("/tx/" + mUserName, msg);
    }

    public void setDeviceStatuChangeListener(DevicesStatuChangeListener deviceStatuChangeListener) {
        this.devicesStatuChangeListener = deviceStatuChangeListener;
    }

    /**
     * Does not disconnect. It only makes later connect() calls, including the retry inside
     * publish, return without connecting.
     */
    public void clearInfo() {
        mUserName = null;
        mPassWord = null;
    }
}
