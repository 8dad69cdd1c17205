package com.dalvoza.smarthomelib.beans;

/**
 * A stored timer task: the task as created plus its id.
 */
public class TimerTaskBean extends TimerTaskVo {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
