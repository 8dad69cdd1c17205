package com.dalvoza.smarthomelib.beans;

import com.google.gson.JsonElement;

import java.util.HashMap;

/**
 * The JSON of a scanned QR code, sent back to the server unchanged, so every key and value is kept
 * as read (numbers are not turned into doubles).
 */
public class ScanResultVo extends HashMap<String, JsonElement> {
}
