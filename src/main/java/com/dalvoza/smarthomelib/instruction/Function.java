package com.dalvoza.smarthomelib.instruction;

/**
 * 功能类
 *
 */
public final class Function {

    /**
     * 开关
     * ----------------------------------------------------------------------------
     */
    //开关1
    public static final String SWITCH_1 = "1";
}
