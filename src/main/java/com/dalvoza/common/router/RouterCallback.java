package com.dalvoza.common.router;

import android.app.Activity;

/**
 * Callbacks around an Activity jump: onBefore runs ahead of it, then either onNext on success or
 * onError with the thrown cause.
 */
public interface RouterCallback {
    /**
     * 跳转之前的配置
     *
     * @param activity this Activity
     * @param targetClass 目标Activity
     */
    void onBefore(Activity activity, Class<?> targetClass);

    /**
     * 跳转完成
     *
     * @param activity this Activity
     * @param targetClass 目标Activity
     */
    void onNext(Activity activity, Class<?> targetClass);

    /**
     * 跳转报错
     *
     * @param activity this Activity
     * @param targetClass 目标Activity
     * @param e 异常信息
     */
    void onError(Activity activity, Class<?> targetClass, Throwable e);
}
