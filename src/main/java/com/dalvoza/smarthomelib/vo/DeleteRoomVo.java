package com.dalvoza.smarthomelib.vo;

//删除房间
public class DeleteRoomVo {
    private String homeCode;
    private Integer roomId;
    private String roomName;

    public DeleteRoomVo(String homeCode, Integer roomId, String roomName) {
        this.homeCode = homeCode;
        this.roomId = roomId;
        this.roomName = roomName;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}
