package com.dalvoza.smarthomelib.utils.network.wifi.bean;

/**
 * One entry of a Wi-Fi scan result list (ScanWifiListener).
 */
public class WifiBean {
}
