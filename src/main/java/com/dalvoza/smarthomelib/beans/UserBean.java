package com.dalvoza.smarthomelib.beans;

/**
 * memberId is not sent by the server; the app sets it from the member list of the current home.
 */
public class UserBean {

    private int id;
    private String username;
    private String nickname;
    private Integer memberId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }
}
