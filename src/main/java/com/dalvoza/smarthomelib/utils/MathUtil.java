package com.dalvoza.smarthomelib.utils;

public class MathUtil {


    /**
     * 底数数字的标度
     *
     * @param number 底数数字
     * @param s      标度
     * @return double
     */
    public static double scale(int number, int s) {
        // Each step divides or multiplies by 10, so scale(1234, 2) gives 12.34 and scale(5, -3)
        // gives 5000.0; s == 0 returns the number unchanged.
        double result = number;
        while (s!=0){
            if (s>0){
                result=result/10;
                s--;
            }else {
                result=result*10;
                s++;
            }
        }
        return result;
    }
}
