/*
 * Holds a home code and a room name for creating a room, with an optional room id; the
 * two-argument constructor leaves that id null.
 */
package com.dalvoza.smarthomelib.vo;

//创建房间
public class AddRoomVo {
	private String homeCode;
	private String roomName;
	private Integer roomId;

	public AddRoomVo(String homeCode, String roomName) {
		this.homeCode = homeCode;
		this.roomName = roomName;
	}

	public AddRoomVo(String homeCode, String roomName, Integer roomId) {
		this.homeCode = homeCode;
		this.roomName = roomName;
		this.roomId = roomId;
	}

	/**
	 * Reads roomId; Gson serializes fields rather than getters, so this getter's name does not
	 * change the key roomId.
	 */
	public Integer getId() {
		return roomId;
	}

	public void setId(Integer roomId) {
		this.roomId = roomId;
	}

	public String getHomeCode() {
		return homeCode;
	}

	public void setHomeCode(String homeCode) {
		this.homeCode = homeCode;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

}
