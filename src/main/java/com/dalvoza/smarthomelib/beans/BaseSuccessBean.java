package com.dalvoza.smarthomelib.beans;

/**
 * Whole reply of the button info request.
 */
public class BaseSuccessBean extends BaseDto<Object> {
}
