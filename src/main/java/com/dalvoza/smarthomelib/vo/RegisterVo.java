package com.dalvoza.smarthomelib.vo;

//注册, password 为 MD5
public class RegisterVo {
    private String username;
    private String password;

    public RegisterVo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
