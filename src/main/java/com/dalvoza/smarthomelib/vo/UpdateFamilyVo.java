package com.dalvoza.smarthomelib.vo;

//修改家庭名称
public class UpdateFamilyVo {
    private String homeCode;
    private String homeName;

    public UpdateFamilyVo(String homeCode, String homeName) {
        this.homeCode = homeCode;
        this.homeName = homeName;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public String getHomeName() {
        return homeName;
    }
}
