package com.dalvoza.smarthomelib.vo;

//修改用户信息
public class UpDateUserInfoVo {
    private String nickname;
    private String username;

    public UpDateUserInfoVo(String nickname, String username) {
        this.nickname = nickname;
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }
}
