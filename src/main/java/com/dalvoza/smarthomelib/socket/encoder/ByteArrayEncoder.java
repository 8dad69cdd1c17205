/*
 * Frames outgoing byte arrays by appending a CR LF terminator and wrapping the result in a Netty
 * buffer for the next outbound handler.
 */
package com.dalvoza.smarthomelib.socket.encoder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.util.Arrays;
import java.util.List;

public class ByteArrayEncoder extends MessageToMessageEncoder<byte[]> {
    @Override
    protected void encode(ChannelHandlerContext ctx, byte[] msg, List<Object> out) throws Exception {
        // A copy two bytes longer keeps the caller's array unchanged. For example, a 3-byte
        // message becomes 5 bytes with the last two free.
        msg = Arrays.copyOf(msg, msg.length + 2);

        msg[msg.length - 2] = 0x0D;
        msg[msg.length - 1] = 0x0A;

        ByteBuf buf = Unpooled.wrappedBuffer(msg);
        out.add(buf);
    }
}
