// Stand-in for RxEasyHttp (com.zhouyou.http), written from this project's callers.
package com.zhouyou.http.callback;

/** T = String receives the raw body; any other T receives the data of a {code,msg,data} body whose code is 0. */
public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }
}
