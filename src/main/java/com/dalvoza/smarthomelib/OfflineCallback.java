/*
 * Single-method callback taking a code and message, given to BaseInit's network interceptors.
 */
package com.dalvoza.smarthomelib;

public interface OfflineCallback {
    void offLine(int code, String message);
}
