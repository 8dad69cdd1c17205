/*
 * Static helpers for text checks, time-picker labels, copying to the clipboard, current-time
 * strings, a NumberPicker text size and a permission list. The methods do not depend on one
 * another and share no state apart from the constant digit-limit table.
 */
package com.dalvoza.vhomepro.utils;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.utils.ToastUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    /**
     * Each entry is the largest value with 1 to 10 decimal digits.
     */
    private static final int[] SIZE_TABLE = { 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999,
            Integer.MAX_VALUE };

    /**
     * Returns the decimal digit count of a non-negative x from the first limit it does not exceed.
     * For example, 1234 passes 9, 99 and 999 and stops at 9999, giving 4; any negative x gives 1.
     */
    public static int sizeOfInt(int x) {
        for (int i = 0;; i++)
            if (x <= StringUtils.SIZE_TABLE[i])
                return i + 1;
    }

    /**
     * True when each character is the first one or is at most U+0020, since all of those become
     * spaces that trim removes. "1111" gives true, "1121" gives false, and an empty string throws
     * at charAt(0).
     */
    public static boolean isCharEqual(String id) {
        String dis = id.replace(id.charAt(0), ' ');
        return dis.trim().length() == 0;
    }

    /**
     * Character.isDigit also accepts non-ASCII digits. An empty string returns true here, and the
     * same holds for isLetter.
     */
    public static boolean isNumeric(String str){
        int i = str.length();

        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }
    public static boolean isLetter(String str){
        int i = str.length();

        while (--i >= 0) {
            if (!Character.isLetter(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * True for null, for an empty string, for "null" in any case, or for text made only of
     * whitespace.
     */
    public static boolean equalsNull(String str) {
        if (str == null || str.length() == 0 || str.equalsIgnoreCase("null")) {
            return true;
        } else {
            for (int i = 0; i < str.length(); i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Array index equals the value: zero-padded labels from "00" to "23" for hours, or from "00"
     * to "59" for minutes.
     */
    public static String[] getNumberPickerValue(boolean isHour) {
        String[] hours;
        if (isHour) {
            hours = new String[24];

            for(int i = 0; i < 24; ++i) {
                if (i < 10) {
                    hours[i] = "0" + i;
                } else {
                    hours[i] = String.valueOf(i);
                }
            }
        } else {
            hours = new String[60];

            for(int i = 0; i < 60; ++i) {
                if (i < 10) {
                    hours[i] = "0" + i;
                } else {
                    hours[i] = String.valueOf(i);
                }
            }
        }

        return hours;
    }

    /**
     * Like getNumberPickerValue, but the hour list holds 12 labels, "00" to "11".
     */
    public static String[] getCDNumberPickerValue(boolean isHour) {
        String[] hours;
        if (isHour) {
            hours = new String[12];

            for(int i = 0; i < 12; ++i) {
                if (i < 10) {
                    hours[i] = "0" + i;
                } else {
                    hours[i] = String.valueOf(i);
                }
            }
        } else {
            hours = new String[60];

            for(int i = 0; i < 60; ++i) {
                if (i < 10) {
                    hours[i] = "0" + i;
                } else {
                    hours[i] = String.valueOf(i);
                }
            }
        }

        return hours;
    }

    /**
     * Index 0 to 6 maps Sunday to Saturday and 7 maps to a one-time label. Any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getTimerDate(int num) {
        String[] date = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六", "仅限一次"};
        return date[num];
    }

    public static void copy(Context context, String data) {
        ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, data));
        ToastUtil.show(context, "复制成功");
    }

    public static String getCountDownKey(String key) {
        byte index = -1;
        // The hashCode switch with equals checks matches "1" to "4" (char codes 49 to 52), and the
        // second switch maps them to "7" to "10". Any other key keeps index -1 and falls to the
        // default "7", the same result as "1".
        switch(key.hashCode()) {
            case 49:
                if (key.equals("1")) {
                    index = 0;
                }
                break;
            case 50:
                if (key.equals("2")) {
                    index = 1;
                }
                break;
            case 51:
                if (key.equals("3")) {
                    index = 2;
                }
                break;
            case 52:
                if (key.equals("4")) {
                    index = 3;
                }
        }

        String countDownKey;
        switch(index) {
            case 0:
            default:
                countDownKey = "7";
                break;
            case 1:
                countDownKey = "8";
                break;
            case 2:
                countDownKey = "9";
                break;
            case 3:
                countDownKey = "10";
        }

        return countDownKey;
    }

    public static String getCurrentHour() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String hour = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // Drops one leading zero, so "07" becomes "7" while "00" and "14" stay as they are. The
        // hour is read in the default time zone.
        return hour.charAt(0) == '0' && hour.charAt(1) != '0' ? String.valueOf(hour.charAt(1)) : hour;
    }

    public static String getCurrentMinute() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
        String minute = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return minute.charAt(0) == '0' && minute.charAt(1) != '0' ? String.valueOf(minute.charAt(1)) : minute;
    }

    public static void getNb(NumberPicker np){
        try{
            // Reads the picker's private input field by reflection to set its text size to 30 sp.
            // If the field is missing or reading it fails, the error is only logged and the size
            // stays unchanged.
            Field f=np.getClass().getDeclaredField("mInputText");
            f.setAccessible(true);
            try{
                ((EditText)f.get(np)).setTextSize(30);
            } catch (Exception e) {
                Lg.e(e.getMessage());
            }
        }catch (NoSuchFieldException e){
            Lg.e(e.getMessage());
        }
    }

    public static String[] getPermissionArray(){
        return new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
    }
}
