/*
 * Carries a user name and home code for adding a family member; both come from the constructor and
 * can be replaced later through setters.
 */
package com.dalvoza.smarthomelib.vo;

import com.google.gson.annotations.SerializedName;

//添加家庭成员
public class AddFamilyMemberVo {

    /**
     * Gson writes and reads this field under the key username, not userName.
     */
    @SerializedName("username")
    private String userName;

    private String homeCode;

    public AddFamilyMemberVo(String userName, String homeCode) {
        this.userName = userName;
        this.homeCode = homeCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }
}
