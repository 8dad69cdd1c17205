package com.dalvoza.smarthomelib.beans;

/**
 * A sub-device of a gateway (subDeviceList); same fields as a home device.
 */
public class GatewayDeviceBean extends DeviceBean {
}
