package com.dalvoza.smarthomelib.beans;

import java.io.Serializable;

/**
 * The home a scanned QR code points to.
 */
public class ScanResultBean implements Serializable {

    private String homeCode;
    private String homeAddress;

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }
}
