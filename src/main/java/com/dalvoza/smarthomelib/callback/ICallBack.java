/*
 * Generic result callback: onSuccess takes the typed result, and onFail takes the exception and an
 * error message.
 */
package com.dalvoza.smarthomelib.callback;

/**
 * 回调接口
 */
public interface ICallBack<T> {
    void onSuccess(T data);
    void onFail(Exception e, String errorMsg);
}
