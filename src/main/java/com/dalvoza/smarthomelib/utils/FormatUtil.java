/*
 * Helpers that parse strings to numbers with fallback values, trim and pad strings, format
 * decimals and encode a color as an HSV hex string. Parse failures are printed and replaced by a
 * default rather than thrown.
 */
package com.dalvoza.smarthomelib.utils;

import android.graphics.Color;
import android.text.TextUtils;

import java.text.DecimalFormat;

public class FormatUtil {
    
    private static final String TAG = FormatUtil.class.getSimpleName();
    

    /**
     * 判断字符串为空 包括 null 字符串 为 空
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {

        // The literal four-character text "null" counts as empty too.
        return (TextUtils.isEmpty(str) || "null".equals(str)) ? true : false;
    }

    public static String getNotNullString(String string, String replace) {

        // Unlike isEmpty, the text "null" is returned as is.
        if (!TextUtils.isEmpty(string))
            return string;
        return replace == null ? "" : replace;
    }
    
    public static float getFloat(String str) {
        float ret = 0;

        try {
            // Null or non-numeric input falls back to 0.
            ret = Float.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static float getFloat(String str, float defVal) {

        float ret = defVal;

        if (!isEmpty(str)) {
            try {
                ret = Float.valueOf(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }
    
    public static int getInt(String value){
        if(!TextUtils.isEmpty(value)){
            try {
                return Integer.valueOf(value);

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    
        return 0;
    }
    
    /**
     * Null and unparsable values both return def; there is no emptiness check first.
     */
    public static int getInt(String value, int def){
        int ret = 0;
        try {
           ret =  Integer.valueOf(value);
        } catch (Exception e) {
            ret =  def;
            e.printStackTrace();
        }
        
        return ret;
    }
    

    public static long getLong(String value, long defVal) {
        long re = defVal;
        try {
            re = Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }


    public static String trim(String str, char cha) {
        if (TextUtils.isEmpty(str))
            return str;
        int len = str.length();

        int st = 0;

        // Strips runs of cha from both ends: trim("--ab-", '-') gives "ab"; a string made only of
        // cha leaves st equal to len and gives "".
        while (st < len && str.charAt(st) == cha) {
            st++;
        }
        while ((st < len) && (str.charAt(len - 1) == cha)) {
            len--;
        }
        return ((st > 0) || (len < str.length())) ? str.substring(st, len) : str;
    }

    public static String formatDouble(double input){
        // Always prints two decimals and at least one integer digit, e.g. 0.5 becomes "0.50";
        // DecimalFormat rounds half-even by default and uses the default locale's decimal
        // separator.
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(input);
    }

    public static String onePoint(double input){
        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(input);

    }
    public static String onePoint(String input){
        try{
            return onePoint(Double.parseDouble(input));
        }catch(Exception e){
            e.printStackTrace();
        }
        // Unparsable or null input gives "0.0".
        return "0.0";

    }
    public static String getScaledString(int value,int scale){

        // Scale 0 prints the int unchanged, 1 prints MathUtil.scale's result with one decimal, and
        // any other scale with two.
        if(scale==0){
            return String.valueOf(value);
        }else if(scale==1){
            return onePoint(MathUtil.scale(value,scale));
        }else{

            return formatDouble(MathUtil.scale(value,scale));
        }
    }

    /**
     * Hue (0–360) is truncated to an int, saturation and value are scaled to 0–100, and each is
     * written as uppercase hex padded to 4 characters; pure red gives hue 0 and s, v of 100 (hex
     * 64), so "000000640064".
     */
    public static String colorToLightColor(int color) {
        StringBuilder sb = new StringBuilder();
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        String h = Integer.toHexString((int) (hsv[0])).toUpperCase();
        String s = Integer.toHexString((int) (hsv[1] * 100)).toUpperCase();
        String v = Integer.toHexString((int) (hsv[2] * 100)).toUpperCase();



        sb.append(fillZero(h, 4));
        sb.append(fillZero(s, 4));
        sb.append(fillZero(v, 4));
        return sb.toString();
    }

    /**
     * 填充"0"
     * @param str
     * @param len
     */
    private static String fillZero(String str, int len) {
        StringBuilder sb = new StringBuilder();
        int _len = 0;
        // Left-pads str with zeros to len characters; longer strings stay unchanged and null or
        // empty input gives len zeros.
        if (TextUtils.isEmpty(str)) {
            _len = len;
        } else {
            _len = len - str.length();
        }
        if(_len < 0) {
          _len = 0;
        }
        for (int i = 0; i < _len; i++) {
            sb.append("0");
        }
        if(!(str==null)){
            sb.append(str);
        }
        return sb.toString();
    }

}
