package com.dalvoza.smarthomelib.beans;

import com.dalvoza.common.log.oss.CertificateBean;

/**
 * OSS STS credentials and target for a log upload; fileCode is reported back when it is done.
 */
public class UploadAuthBean extends CertificateBean {

    private String fileCode;

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }
}
