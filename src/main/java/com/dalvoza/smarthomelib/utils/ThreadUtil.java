/*
 * Runs work off the main thread and hands the result back on it. ioToMain wraps a
 * SingleOnSubscribe in a Single, subscribes on the io scheduler, and delivers success or failure
 * to the callback on the Android main thread.
 */
package com.dalvoza.smarthomelib.utils;

import android.annotation.SuppressLint;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ThreadUtil {

    public static boolean isMainThread() {
        // myLooper is null on a thread without a Looper, so this is true only on the thread that
        // owns the main Looper.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 线程切换 io - Main
     */
    public static <T> Disposable ioToMain(SingleOnSubscribe<T> onSubscribe, OnResultCallback<T>
            onResultCallback) {
        return execute(Schedulers.io(), AndroidSchedulers.mainThread(), onSubscribe, onResultCallback);
    }

    /**
     * 线程切换
     */
    @SuppressLint("CheckResult")
    private static <T> Disposable execute(Scheduler subscribeThread, Scheduler observeThread,
                                          SingleOnSubscribe<T> onSubscribe, OnResultCallback<T> onResultCallback) {
        // The caller can use the returned Disposable to cancel, after which neither callback runs.
        // With a null callback the work still runs and its result is dropped.
        return Single.create(onSubscribe)
                .subscribeOn(subscribeThread)
                .observeOn(observeThread)
                .subscribe(responseBody -> {
                    if (onResultCallback != null) {
                        onResultCallback.onSuccess(responseBody);
                    }
                }, throwable -> {
                    if (onResultCallback != null) {
                        onResultCallback.onFail(throwable);
                    }
                });
    }

    public interface OnResultCallback<T> {
        void onSuccess(T t);

        void onFail(Throwable throwable);
    }

}
