/*
 * Wraps a single home code, set by the constructor and replaceable through its setter.
 */
package com.dalvoza.smarthomelib.vo;

public class HomeCodeVo {
	private String homeCode;

    public HomeCodeVo(String homeCode) {
        this.homeCode = homeCode;
    }

    public String getHomeCode() {
		return homeCode;
	}

	public void setHomeCode(String homeCode) {
		this.homeCode = homeCode;
	}

}
