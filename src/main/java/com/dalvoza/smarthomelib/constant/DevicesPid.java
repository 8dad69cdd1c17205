/*
 * Product id constants for switch panels, scene panels, air-conditioner and fresh-air panels and
 * other devices, category codes, and a lookup that turns a product id into a display name.
 * getDeviceNameByPid switches on the id string, and two ids of the same device type fall through
 * to one shared name.
 */
package com.dalvoza.smarthomelib.constant;

public class DevicesPid {

    //西蒙一位开关
    public static final String SIMENG_SWITCH_ONE = "Sl33ExVI8tt";
    //西蒙二位开关
    public static final String SIMENG_SWITCH_TWO = "BD43ExVI4lt";
    public static final String DALVOZA_SWITCH_TWO = "Pmj1VMhJYy6";
    //西蒙四位开关
    public static final String SIMENG_SWITCH_FOUR = "6ilN2s9uwlP";
    public static final String DALVOZA_SWITCH_FOUR = "u6RNbLNiymt";
    //西蒙三位开关
    public static final String SIMENG_SWITCH_THREE = "33ExVI8ttSl";
    //西蒙一位场景
    public static final String SIMENG_SCENE_ONE = "785BExVI8tt";
    public static final String DALVOZA_SCENE_ONE = "i6Db93UoBWe";
    //西蒙二位场景
    public static final String SIMENG_SCENE_TWO = "Sl4469VI8tt";
    public static final String DALVOZA_SCENE_TWO = "Q5kBYS80ECc";
    //西蒙三位场景
    public static final String SIMENG_SCENE_THREE = "jM9Bd9Qq73P";
    public static final String DALVOZA_SCENE_THREE = "A9feeM495OT";
    //西蒙四位场景
    public static final String SIMENG_SCENE_FOUR = "DlA3ExVdd7U";
    public static final String DALVOZA_SCENE_FOUR = "53X185W4k9v";
    //海信空调
    public static final String HAIXIN_KONGTIAO = "Ta9GEx348de";
    public static final String DALVOZA_KONGTIAO = "55WNJfBKQWU";


    //西蒙vpad
    public static final String SIMENG_VPAD = "mpwCziX869q";
    //西蒙网关
    public static final String SIMENG_WANGGUAN = "5OO1RJ3Fj4C";
    //西蒙新风
    public static final String SIMENG_XINFENG = "69E056788Dc";
    public static final String DALVOZA_VPAD = "70b448WHs3P";
    public static final String DALVOZA_XINFENG = "QKJe606P9GL";


    /**
     * Category codes, not product ids; getDeviceNameByPid has no case for them, so passing one
     * gives the unknown-device name.
     */
    public static final String CATEGORY_CJKG = "cjkg";
    public static final String CATEGORY_KG = "kg";
    public static final String CATEGORY_VPAD = "vpad";
    public static final String CATEGORY_KTKZQ = "ktkzq";
    public static final String CATEGORY_WG = "wg";


    /**
     * A String switch calls hashCode on its argument, so a null productId throws
     * NullPointerException before any case is tried.
     */
    public static String getDeviceNameByPid(String productId){
        String deviceName;
        switch (productId){
            case SIMENG_SWITCH_ONE:
                deviceName = "西蒙一位开关";
                break;
            // Each case with two labels maps two product ids of the same device type to one name;
            // for example, both two-gang switch ids return the same two-gang switch name.
            case SIMENG_SWITCH_TWO:
            case DALVOZA_SWITCH_TWO:
                deviceName = "西蒙二位开关";
                break;
            case SIMENG_SWITCH_THREE:
                deviceName = "西蒙三位开关";
                break;
            case SIMENG_SWITCH_FOUR:
            case DALVOZA_SWITCH_FOUR:
                deviceName = "西蒙四位开关";
                break;
            case SIMENG_SCENE_THREE:
            case DALVOZA_SCENE_THREE:
                deviceName = "西蒙三位场景控制";
                break;
            case SIMENG_SCENE_ONE:
            case DALVOZA_SCENE_ONE:
                deviceName = "西蒙一位场景控制";
                break;
            case SIMENG_SCENE_TWO:
            case DALVOZA_SCENE_TWO:
                deviceName = "西蒙二位场景控制";
                break;
            case SIMENG_SCENE_FOUR:
            case DALVOZA_SCENE_FOUR:
                deviceName = "西蒙四位场景控制";
                break;
            case SIMENG_XINFENG:
            case DALVOZA_XINFENG:
                deviceName = "西蒙智能新风面板";
                break;
            case HAIXIN_KONGTIAO:
            case DALVOZA_KONGTIAO:
                deviceName = "海信日立空调面板";
                break;
            // Any id without a case, including SIMENG_VPAD, SIMENG_WANGGUAN, DALVOZA_VPAD and the
            // category codes, gets a name that embeds the raw id; for example, id X yields
            // 未知设备pid（X). Every branch assigns a non-null string.
            default:
                deviceName = "未知设备pid（" + productId + ")";
                break;
        }
        return deviceName;
    }
}
