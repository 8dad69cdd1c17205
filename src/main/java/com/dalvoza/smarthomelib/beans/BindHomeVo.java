/*
 * Serializable holder for one homeCode string, set and read through its getter and setter.
 */
package com.dalvoza.smarthomelib.beans;

import java.io.Serializable;

public class BindHomeVo implements Serializable {
    private String homeCode;

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }
}
