/*
 * Checked exception whose only constructor hands its message to Exception.
 */
package com.dalvoza.smarthomelib.utils.exception;

/**
 * 未初始化异常
 *
 */

public class UninitializedException extends Exception{


    public UninitializedException(String message){
        super(message);
    }

}
