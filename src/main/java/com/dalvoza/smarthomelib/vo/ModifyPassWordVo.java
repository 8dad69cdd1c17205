package com.dalvoza.smarthomelib.vo;

//修改密码, password 为 MD5
public class ModifyPassWordVo {
    private String username;
    private String password;

    public ModifyPassWordVo(String username, String password) {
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
