package com.dalvoza.common.log.oss;

/**
 * STS credentials and target of a log upload (filled from the server's JSON).
 */
public class CertificateBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endPoint;
    private String bucketName;
    private String objectName;
    private String fileName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getFileName() {
        return fileName;
    }
}
