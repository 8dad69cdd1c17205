/*
 * Two-state switch action: CLOSE, with ordinal 0, and OPEN, with ordinal 1.
 */
package com.dalvoza.smarthomelib.instruction.action;

/**
 * 开关动作
 *
 */
public enum Switch {
    CLOSE,
    OPEN;
}
