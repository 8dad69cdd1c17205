/*
 * Schedules one callback at a random moment between 02:00:00 and 04:59:59, a set number of days
 * ahead. Callers set the period and listener on the single shared instance and then call
 * startTimerTask. That method validates both values, computes the target time, and counts
 * one-second RxJava ticks until a tick equals the number of seconds to the target. It then fires
 * the listener and disposes the subscription. release cancels a pending timer.
 */
package com.dalvoza.smarthomelib.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ResetTimerUtil {

    private final String TAG = "ResetTimerUtil";

    /**
     * Start time of the current timer in milliseconds. getRandomTime reads it, so startTimerTask
     * refreshes it before the target is computed.
     */
    private long currentTimeMillis;

    private int period;

    private Disposable disposable;

    private ResetTimerListener resetTimerListener;

    private long computePeriod;

    private ResetTimerUtil() {
        currentTimeMillis = System.currentTimeMillis();
    }

    private static class ResetTimerUtilSingleton {
        private static ResetTimerUtil INSTANCE = new ResetTimerUtil();
    }

    public static ResetTimerUtil getInstance() {
        return ResetTimerUtilSingleton.INSTANCE;
    }

    /**
     * 周期性的重启
     *
     * @param period 周期（天）
     * @return ResetTimerUtil
     */
    public ResetTimerUtil setPeriod(int period) {
        this.period = period;
        return this;
    }

    public ResetTimerUtil setResetTimerListener(ResetTimerListener resetTimerListener) {
        this.resetTimerListener = resetTimerListener;
        return this;
    }


    /**
     * 启动定时任务
     */
    @SuppressLint("CheckResult")
    public void startTimerTask() {
        // Throws IllegalArgumentException before anything is scheduled if period is zero or
        // negative or no listener is set.
        checkParameter();
        // The base time is the start of this timer's ticks, which the tick counter counts from.
        currentTimeMillis = System.currentTimeMillis();
        long nextRebootTimeMills = getRandomTime();
        // Seconds from the start until the target time; the tick counter is compared against this
        // value.
        computePeriod = (nextRebootTimeMills - currentTimeMillis) / 1000;
        // interval emits 0, 1, 2, ... one second apart, the first after one second, on the
        // computation scheduler, so the listener runs on that thread and not on the main thread.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Exact equality with the tick: for example, a start at 15:30:00 with a
                        // target of 03:17:42 the next day gives computePeriod 42462, which fires
                        // on tick 42462.
                        if (computePeriod == aLong) {
                            resetTimerListener.ResetAction();
                            release();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取随机时间毫秒数
     *
     * @return long
     */
    private long getRandomTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        // Adds period days, then overwrites the hour, minute and second, so only the day carries
        // over: period 1 from any time today lands tomorrow between 02:00:00 and 04:59:59.
        calendar.add(Calendar.DAY_OF_MONTH, period);
        //2-4之间随机
        calendar.set(Calendar.HOUR_OF_DAY, randInt(2, 4));//设置小时
        calendar.set(Calendar.MINUTE, randInt(0, 59));
        calendar.set(Calendar.SECOND, randInt(0, 59));
        Log.e(TAG, "RandomTime:" + calendar.getTimeInMillis());
        return calendar.getTimeInMillis();
    }


    /**
     * 检查参数是否合法
     */
    private void checkParameter() {
        if (period <= 0) {
            throw new IllegalArgumentException("Period is Illegal");
        } else if (null == resetTimerListener) {
            throw new IllegalArgumentException("ResetTimerListener is Null");
        }
    }

    /**
     * 生成[randMin-randMax] 之间随机的int
     */
    private int randInt(int randMin, int randMax) {
        // nextInt(max - min + 1) yields 0 to max - min, and adding min shifts that to min to max
        // inclusive; for example (2, 4) gives 2, 3 or 4.
        return new Random().nextInt(randMax - randMin + 1) + randMin;
    }

    public void release() {
        // This does nothing if called before subscription or called twice, because disposable is
        // null then.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public interface ResetTimerListener {
        /**
         * 执行一些ACtion
         */
        void ResetAction();
    }

}
