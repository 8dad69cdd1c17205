package com.dalvoza.smarthomelib.vo;

//校验验证码
public class CheckVerificationCodeVo {
    private String username;
    private String verifyCode;

    public CheckVerificationCodeVo(String username, String verifyCode) {
        this.username = username;
        this.verifyCode = verifyCode;
    }

    public String getUsername() {
        return username;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
