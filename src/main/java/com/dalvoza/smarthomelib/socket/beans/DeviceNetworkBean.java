/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.dalvoza.smarthomelib.socket.beans;

public class DeviceNetworkBean {
}
