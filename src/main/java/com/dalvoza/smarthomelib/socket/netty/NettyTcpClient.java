package com.dalvoza.smarthomelib.socket.netty;

import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.socket.beans.Command;
import com.dalvoza.smarthomelib.socket.dispatcher.MsgDispatcher;
import com.dalvoza.smarthomelib.socket.handler.DelimiterHandler;
import com.dalvoza.smarthomelib.socket.handler.HeartbeatRespHandler;
import com.dalvoza.smarthomelib.socket.helper.SocketPacket;
import com.dalvoza.smarthomelib.socket.interf.IMSClientInterface;
import com.dalvoza.smarthomelib.socket.listener.OnEventListener;
import com.dalvoza.smarthomelib.utils.GsonUtil;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

/**
 * 网关TCP客户端: one JSON Command per line (CR LF), a heartbeat (HEART_BEAT) every 30 s, and every
 * other received frame handed to the OnEventListener through MsgDispatcher.
 */
public class NettyTcpClient implements IMSClientInterface {
    private static final String TAG = "SocketClient";
    private static final int HEARTBEAT_SECONDS = 30;
    private static final int MAX_FRAME_LENGTH = 1024 * 1024;
    private static final NettyTcpClient INSTANCE = new NettyTcpClient();

    private final MsgDispatcher msgDispatcher = new MsgDispatcher();
    private EventLoopGroup group;
    private volatile Channel channel;

    public static NettyTcpClient getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void connect(String host, int port, OnEventListener listener) {
        close();
        msgDispatcher.setOnEventListener(listener);
        group = new NioEventLoopGroup(1);
        new Bootstrap().group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10 * 1000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LineBasedFrameDecoder(MAX_FRAME_LENGTH),
                                new StringDecoder(StandardCharsets.UTF_8),
                                new StringEncoder(StandardCharsets.UTF_8),
                                new DelimiterHandler(),
                                new HeartbeatRespHandler(NettyTcpClient.this),
                                new SimpleChannelInboundHandler<String>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, String msg) {
                                        Command command = GsonUtil.fromJson(msg, Command.class);
                                        if (command != null) {
                                            SocketPacket packet = new SocketPacket();
                                            packet.setCommand(command);
                                            msgDispatcher.receivedMsg(packet);
                                        }
                                    }
                                });
                    }
                })
                .connect(host, port)
                .addListener((ChannelFutureListener) future -> {
                    if (!future.isSuccess()) {
                        Lg.e(TAG, "connect " + host + ":" + port + " failed: " + future.cause());
                        return;
                    }
                    Channel ch = future.channel();
                    channel = ch;
                    Lg.i(TAG, "connected " + host + ":" + port);
                    ch.eventLoop().scheduleAtFixedRate(() -> {
                        if (ch.isActive()) {
                            ch.writeAndFlush(SocketPacket.buildHeartBearPacket(false).getCommandString());
                        }
                    }, HEARTBEAT_SECONDS, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
                });
    }

    @Override
    public void sendMsg(SocketPacket packet) {
        Channel ch = channel;
        if (ch != null && ch.isActive()) {
            ch.writeAndFlush(packet.getCommandString());
        } else {
            Lg.w(TAG, "not connected, dropped " + packet);
        }
    }

    @Override
    public synchronized void close() {
        if (channel != null) {
            channel.close();
            channel = null;
        }
        if (group != null) {
            group.shutdownGracefully();
            group = null;
        }
    }
}
