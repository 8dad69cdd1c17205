/*
 * No-op implementation of RouterCallback with empty bodies, so a subclass overrides only the hooks
 * it needs.
 */
package com.dalvoza.common.router;

import android.app.Activity;

public class SimpleRouterCallback implements RouterCallback {

    @Override
    public void onBefore(Activity activity, Class<?> targetClass) {

    }

    @Override
    public void onNext(Activity activity, Class<?> targetClass) {

    }

    @Override
    public void onError(Activity activity, Class<?> targetClass, Throwable e) {

    }
}
