package com.dalvoza.smarthomelib.vo;

//获取验证码 type: 0 登录  1 修改密码
public class VerificationCodeVo {
    private String username;
    private int type;

    public VerificationCodeVo(String username, int type) {
        this.username = username;
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public int getType() {
        return type;
    }
}
