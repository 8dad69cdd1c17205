package com.dalvoza.smarthomelib.socket.vo;

/**
 * Payload of command 513: the apk version and the url the gateway downloads it from.
 */
public class SendUpdateApkVo {
    private final String versionName;
    private final int versionCode;
    private final String url;

    public SendUpdateApkVo(String versionName, int versionCode, String url) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.url = url;
    }
}
