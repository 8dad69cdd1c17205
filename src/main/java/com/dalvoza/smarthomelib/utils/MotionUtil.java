/*
 * Reads and toggles a sysfs wake-enable flag through the shell. The open and close methods write 1
 * or 0 to the same file, and the state check reads that file back through ShellTools.
 */
package com.dalvoza.smarthomelib.utils;

public class MotionUtil {

    private static final String COMMEND_OPEN = "echo 1 > /sys/devices/platform/ff190000.i2c/i2c-1/1-0040/wake_enable";
    private static final String COMMEND_CLOSE = "echo 0 > /sys/devices/platform/ff190000.i2c/i2c-1/1-0040/wake_enable";

    private static final String COMMEND_STATE = "cat /sys/devices/platform/ff190000.i2c/i2c-1/1-0040/wake_enable";

    /**
     * 查询当前mcu灵敏度是否打开
     *
     * @return true代表打开
     */
    public static boolean isMotionOpen() {
        String result = ShellTools.shellExecResult(COMMEND_STATE);
        // shellExecResult joins output lines with no separator, so a file holding "1" and a
        // newline gives exactly "1"; empty output from a failed read gives false.
        return "1".equals(result);
    }

    /**
     * 开启灵敏度
     */
    public static void openMotion() {
        ShellTools.shellExec(COMMEND_OPEN);
    }

    /**
     * 关闭灵敏度
     */
    public static void closeMotion() {
        ShellTools.shellExec(COMMEND_CLOSE);
    }
}
