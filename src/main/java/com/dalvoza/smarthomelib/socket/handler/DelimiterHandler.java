/*
 * An outbound handler that appends "\r\n" to each written String, logs the text, and passes it on.
 * Exceptions are forwarded down the pipeline and then printed.
 */
package com.dalvoza.smarthomelib.socket.handler;

import com.dalvoza.common.log.Lg;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

public class DelimiterHandler extends ChannelOutboundHandlerAdapter {
    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        // Only String messages may pass through this handler, because any other type fails this
        // cast.
        String message = (String) msg;
        msg = message + "\r\n";
        // The log shows the message without the terminator that was just appended.
        Lg.d("SocketClient", "write " + message);
        super.write(ctx, msg, promise);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // The exception is forwarded first, so later handlers still see it before the stack trace
        // is printed.
        super.exceptionCaught(ctx, cause);
        cause.printStackTrace();
    }
}
