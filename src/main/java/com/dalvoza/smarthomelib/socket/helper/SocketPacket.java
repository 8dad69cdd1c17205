/*
 * A message packet around one Command, with a flag marking it as a reply to the gateway. Static
 * factories and the Builder fill a Command and stamp it with an id from a process-wide counter
 * when its id reads -1. A reply copies the id of the command it answers. The JSON form produced by
 * Gson is used both for logging and, through CharsetUtil, for bytes to send. Equality compares
 * command ids only.
 */
package com.dalvoza.smarthomelib.socket.helper;

import android.text.TextUtils;

import com.dalvoza.smarthomelib.socket.beans.Command;
import com.dalvoza.smarthomelib.socket.constants.CommandConstants;
import com.dalvoza.smarthomelib.utils.CharsetUtil;
import com.dalvoza.smarthomelib.utils.GsonUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 封装tcp收发消息的数据包
 */
public class SocketPacket {

    /**
     * The counter is shared by every Builder in the process and hands out 0, 1, 2 and so on. It is
     * consumed only when a command's id is -1.
     */
    public static final AtomicInteger ID_ATOMIC = new AtomicInteger();

    private boolean isResponse;

    private Command command;

    /**
     * A heartbeat sets only the cmd code. Its id comes from ID_ATOMIC if the fresh Command's id
     * reads -1.
     */
    public static SocketPacket buildHeartBearPacket(boolean hasBody) {
        Builder builder = new Builder();
        builder.setCommand(CommandConstants.HEART_BEAT);
        return builder.create();
    }

    // 回应网关
    public static SocketPacket buildResponsePacket(Command command) {
        // Copying the incoming id, cmd, msg and result lets the gateway match this reply to its
        // command. The payload is not copied.
        Builder builder = new Builder();
        builder.setCommandId(command.getCmdId());
        builder.setCommand(command.getCmd());
        builder.setMessage(command.getMsg());
        builder.setResult(command.getResult());
        builder.setResponse(true);
        return builder.create();
    }

    public Command getCommand() {
        return command;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public boolean isResponse() {
        return isResponse;
    }

    public void setResponse(boolean response) {
        isResponse = response;
    }

    public String getCommandString() {
        // The whole command is serialized with Gson, and HeartbeatRespHandler logs the result.
        String json  = GsonUtil.gson().toJson(command);
        return  json;
    }

    public byte[] getCommandByte() {
        String json  = GsonUtil.gson().toJson(command);
        // When the JSON is empty, this returns null instead of an empty byte array.
        if(!TextUtils.isEmpty(json)){
            return CharsetUtil.stringToData(json);
        }else{
            return null;
        }
    }

    public long getCommandId() {
        if (command != null) {
            return command.getCmdId();
        }
        // A packet with no command reports -1, the same value the Builder treats as "no id yet".
        return -1;
    }

    public boolean isHeartBeat() {
        // A packet with a null command is never a heartbeat.
        return ((command != null) && (CommandConstants.HEART_BEAT == command.getCmd()));
    }

    /**
     * The Builder writes straight into one Command that create hands to the packet, so calling
     * create twice gives packets sharing that same Command.
     */
    public static class Builder {
        private boolean isResponse;
        private Command mCommand;

        public Builder() {
            mCommand = new Command();
        }

        public Builder setCommand(int command) {
            this.mCommand.setCmd(command);
            return this;
        }

        public Builder setCommandId(long commandId) {
            this.mCommand.setCmdId(commandId);
            return this;
        }

        public Builder setMessage(String message) {
            this.mCommand.setMsg(message);
            return this;
        }

        public Builder setResult(String result){
            this.mCommand.setResult(result);
            return this;
        }

        public Builder setPayload(Object payload) {
            this.mCommand.setPayload(payload);
            return this;
        }

        public Builder setResponse(boolean isResponse){
            this.isResponse = isResponse;
            return this;
        }

        public SocketPacket create() {
            SocketPacket packet = new SocketPacket();

            // An explicit id is kept. An id of -1 takes the next counter value, for example 5,
            // leaving the counter at 6.
            if (this.mCommand.getCmdId() == -1) {
                this.mCommand.setCmdId(ID_ATOMIC.getAndIncrement());
            }

            packet.setCommand(this.mCommand);
            packet.setResponse(this.isResponse);
            return packet;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Packets with equal command ids are equal even if their cmd or payload differ. Only a
        // packet with no command falls back to identity comparison.
        if(command != null){
            return (command.getCmdId() == ((SocketPacket)obj).command.getCmdId());
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "SocketPacket{" +
                "command=" + command.toString() +
                ", isResponse=" + isResponse +
                '}';
    }
}
