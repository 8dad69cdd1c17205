/*
 * Polls the network on the main thread's handler. start posts the single shared instance, and each
 * run pings a fixed host and reschedules itself 5000 ms later until stop removes the pending run.
 * Each ping summary is turned into a NetWorkEvent posted on RxBus.
 */
package com.dalvoza.vhomepro.utils;

import android.os.Handler;
import android.os.Looper;

import com.blankj.rxbus.RxBus;
import com.dalvoza.common.log.Lg;
import com.dalvoza.common.netdiag.Ping;
import com.dalvoza.vhomepro.event.NetWorkEvent;

public class NetWorkWatchManger implements Runnable{
    private final String TAG = getClass().getSimpleName();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private NetWorkWatchManger(){}

    public void start(){
        // Every call posts another copy, and stop removes all pending posts of this runnable.
        handler.post(this);
    }
    @Override
    public void run() {
        ping();
        handler.postDelayed(this,5000);
    }

    // 根据平均延迟发送网络状态事件
    private void ping(){
        // Sends five pings and ignores the per-line output, using only the summary. An average of
        // 0 posts 657, above 800 posts 658, and anything else, including exactly 800, posts 659.
        Ping.start("www.baidu.com",5,s -> {
        }, result -> {
            if(result.avg == 0){
                RxBus.getDefault().post(new NetWorkEvent(657));
                Lg.d(TAG,result.avg+" : "+result.result);
            }else if(result.avg > 800){
                RxBus.getDefault().post(new NetWorkEvent(658));
                Lg.d(TAG,result.avg+" : "+result.result);
            }else{
                RxBus.getDefault().post(new NetWorkEvent(659));
            }
        });
    }

    private static class InstanceHolder{
        public static NetWorkWatchManger manger = new NetWorkWatchManger();
    }

    public static NetWorkWatchManger getInstance(){
        return InstanceHolder.manger;
    }

    public void stop() {
        handler.removeCallbacks(this);
    }
}
