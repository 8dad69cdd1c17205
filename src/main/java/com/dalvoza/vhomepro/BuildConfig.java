package com.dalvoza.vhomepro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvoza.vhomepro";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_HTTP_URL = "https://app.vendor.example:1443/";
  public static final String BASE_MQTT_URL = "tcp://mqtt.vendor.example:8884";
  public static final String VERSION_NAME = "2.0.1";
  public static final int VERSION_CODE = 201;
}
