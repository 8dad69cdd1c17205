/*
 * Identifies the device board and model by substring matches against Build.DISPLAY, the build
 * display string. Matches are case-sensitive and several sets overlap, so one build string can
 * satisfy more than one check.
 */
package com.dalvoza.smarthomelib.utils;

import android.os.Build;

public class MachineUtil {
    /*
        A33主板 返回 true
     */
    public static boolean isA33Machine() {
        
        // This set is the isHavePhysicalButton set plus -20A and -20B.
        return Build.DISPLAY.contains("-Z1") 
                || Build.DISPLAY.contains("-Q1")
                || Build.DISPLAY.contains("-W1")
                || Build.DISPLAY.contains("-W2")
                || Build.DISPLAY.contains("-C")
                || Build.DISPLAY.contains("-20B")
                || Build.DISPLAY.contains("-20A")
                ;
    }  
    
    /**
     * -18F is in this set as well, so a portrait machine is also reported as A64.
     */
    public static boolean isA64Machine() {
        
        return  Build.DISPLAY.contains("-18B")
                || Build.DISPLAY.contains("-18F")
                || Build.DISPLAY.contains("-20D")
                ;
    } 
   
    /**
     * 是否是新版本的主板
     * @return
     */
    public static boolean isA33NewBoard(){

        // Counts a board as new when the build string contains NEWBOARD or matches -20A or -20B,
        // so every 20A and 20B machine is also an A33 machine.
        return Build.DISPLAY.contains("NEWBOARD") || is20AMachine() || is20BMachine();
    }
    
  

   
    public static boolean isW1Machine() {
        
        return Build.DISPLAY.contains("-W1");
    }
    public static boolean isZ1Machine() {
        
        return Build.DISPLAY.contains("-Z1");
    }
    
    public static boolean isQ1Machine() {
        
        return Build.DISPLAY.contains("-Q1");
    }
    
    public static boolean isCMachine() {
        // "-C" is a short marker and matches any build string containing a hyphen followed by a
        // capital C.
        return Build.DISPLAY.contains("-C");
    }
    
    public static boolean is18FMachine() {
        return Build.DISPLAY.contains("-18F");
    }
    
    public static boolean isRK3399Machine(){
        return Build.DISPLAY.contains("rk3399");
    }

    public static boolean is20AMachine(){
        return Build.DISPLAY.contains("-20A");
    }
    
    public static boolean is20BMachine(){
        return Build.DISPLAY.contains("-20B");
    }
    
    
    public static boolean isHavePhysicalButton(){
        return Build.DISPLAY.contains("-Z1") 
                || Build.DISPLAY.contains("-Q1")
                || Build.DISPLAY.contains("-W1")
                || Build.DISPLAY.contains("-W2")
                || Build.DISPLAY.contains("-C");
    }

    public static boolean isPortraitMachine() {
        return is18FMachine();
    }

}
