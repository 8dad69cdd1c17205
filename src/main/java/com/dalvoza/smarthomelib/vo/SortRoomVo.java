/*
 * Wraps a list of room sort entries for the server; the constructor and setter keep the caller's
 * own list, so later edits to it show through.
 */
package com.dalvoza.smarthomelib.vo;

import com.dalvoza.smarthomelib.beans.SortRoomBean;

import java.util.List;

/**
 * 发送给服务器的参数实体类
 */
public class SortRoomVo {

    private List<SortRoomBean> sortVOs;

    public SortRoomVo(List<SortRoomBean> sortVOs) {
        this.sortVOs = sortVOs;
    }

    public List<SortRoomBean> getSortVOs() {
        return sortVOs;
    }

    public void setSortVOs(List<SortRoomBean> sortVOs) {
        this.sortVOs = sortVOs;
    }
}
