/*
 * An inbound handler that parses each received JSON line into a Command and consumes heartbeat
 * replies. Only the log records those replies. Every other non-empty message is passed unchanged,
 * as its original string, to the next handler. The SocketPacket it builds serves only to reuse the
 * heartbeat check and the JSON form used in the log.
 */
package com.dalvoza.smarthomelib.socket.handler;

import android.text.TextUtils;

import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.socket.beans.Command;
import com.dalvoza.smarthomelib.socket.helper.SocketPacket;
import com.dalvoza.smarthomelib.socket.netty.NettyTcpClient;
import com.dalvoza.smarthomelib.utils.GsonUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * responseHandler
 */

public class HeartbeatRespHandler extends SimpleChannelInboundHandler<String> {
    private static final String TAG = "HeartbeatRespHandler";
    private NettyTcpClient imsClient;


    public HeartbeatRespHandler(NettyTcpClient imsClient){
        this.imsClient = imsClient;
    }



    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        // Empty messages are dropped here and are not forwarded.
        if(TextUtils.isEmpty(msg)) return;
        Lg.i("SocketClient","receive "+ msg);
        // Gson maps the JSON fields onto Command. The wrapper packet exists only so isHeartBeat
        // and getCommandString can be used below.
        Command messageBean = GsonUtil.fromJson(msg,Command.class);
        SocketPacket packet = new SocketPacket();
        packet.setCommand(messageBean);

        if (packet.isHeartBeat()) {
            Lg.d("SocketClient", "收到服务端心跳响应消息，message=" + packet.getCommandString());
        } else {
            // The raw string is forwarded rather than the parsed packet, so the next handler must
            // parse the JSON again.
            ctx.fireChannelRead(msg);
        }
    }
}
