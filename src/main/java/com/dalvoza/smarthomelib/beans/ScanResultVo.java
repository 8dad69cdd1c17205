package com.dalvoza.smarthomelib.beans;

import java.util.HashMap;

/**
 * The JSON of a scanned QR code, sent back to the server unchanged, so every key is kept.
 */
public class ScanResultVo extends HashMap<String, Object> {
}
