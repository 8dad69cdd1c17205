package com.dalvoza.smarthomelib;

import android.content.Context;

import com.blankj.utilcode.util.EncodeUtils;
import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.utils.DeviceUtils;
import com.dalvoza.smarthomelib.utils.FormatUtil;

/**
 * <pre>
 *     desc   : 获取各Key值
 * </pre>
 */
public class KeyManager {
    /**
     * 获取设备ID
     *
     * @param context 上下文
     * @return String
     */
    public static String getDeviceCode(Context context) {
        // Device ID comes from DeviceUtils, separate from the serial-based VPad ID.
        return DeviceUtils.getDeviceID(context);
    }


    /**
     * 获取VPad ID 即序列号
     *
     * @return String
     */
    public static String getVpadId() {
        return DeviceUtils.getSerialNumber();
    }

    /**
     * 获取UUID
     *
     * @return String
     */
    public static String getUID() {
        // The UID is the serial number with a "vpad" prefix, and it is logged at error level.
        String s = "vpad" + getVpadId();
        Lg.e("v_account", "uuid -> " + s);
        return s;
    }

    /**
     * base64编码
     *
     * @param str 需编码字符串
     * @return 编码后字符
     */
    public static String base64(String str) {
        // Encodes the bytes in the platform default charset; FormatUtil.getNotNullString receives
        // the original string as its second argument.
        return FormatUtil.getNotNullString(EncodeUtils.base64Encode2String(str.getBytes()), str);
    }
}
