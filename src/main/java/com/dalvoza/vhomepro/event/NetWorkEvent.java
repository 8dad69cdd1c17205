/*
 * Carries one network status code; the constants mean disconnected (657), poor quality (658) and
 * normal (659), though any int is accepted.
 */
package com.dalvoza.vhomepro.event;

public class NetWorkEvent {
    public static final int NET_WORK_DISCONNECT = 657;//断网
    public static final int NET_WORK_BAD= 658;//网络质量不好
    public static final int NET_WORK_NORMAL= 659;//网络质量正常

    private int netStatues;

    public NetWorkEvent(int netStatues) {
        this.netStatues = netStatues;
    }

    public int getNetStatues() {
        return netStatues;
    }

    public void setNetStatues(int netStatues) {
        this.netStatues = netStatues;
    }
}
