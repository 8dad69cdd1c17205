/*
 * Hands out the single shared NettyTcpClient instance as an IMSClientInterface.
 */
package com.dalvoza.smarthomelib.socket.factory;

import com.dalvoza.smarthomelib.socket.interf.IMSClientInterface;
import com.dalvoza.smarthomelib.socket.netty.NettyTcpClient;

public class IMSClientFactory {

    public static IMSClientInterface getIMSClient() {
        return NettyTcpClient.getInstance();
    }
}
