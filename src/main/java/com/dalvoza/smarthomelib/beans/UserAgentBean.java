package com.dalvoza.smarthomelib.beans;

/**
 * Sent as JSON in the VHome-User-Agent header of every request.
 */
public class UserAgentBean {
}
