package com.dalvoza.smarthomelib.socket.beans;

/**
 * One socket frame, sent and received as a JSON line. cmdId -1 means no id assigned yet.
 */
public class Command {
    private long cmdId = -1;
    private int cmd;
    private String msg;
    private String result;
    private Object payload;

    public long getCmdId() {
        return cmdId;
    }

    public void setCmdId(long cmdId) {
        this.cmdId = cmdId;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "Command{" +
                "cmdId=" + cmdId +
                ", cmd=" + cmd +
                ", msg='" + msg + '\'' +
                ", result='" + result + '\'' +
                ", payload=" + payload +
                '}';
    }
}
