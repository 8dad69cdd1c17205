/*
 * Runs scheduled tasks from one shared one-second tick stream. start validates the reboot task and
 * the ranged tasks, rebases every task's trigger second on a single start time, then on each tick
 * fires each task whose trigger second equals the tick value. Configuration is set with
 * setRebootTask and setTasks before start and lives in the single shared instance, and release
 * stops the ticks.
 */
package com.dalvoza.smarthomelib.utils.period;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 周期任务管理器
 *
 */
public class PeriodTaskManager {
    /**
     * 带范围的任务
     */
    private TaskOptions[] tasks;
    /**
     * 重启任务
     */
    private TaskOptions rebootTask = null;

    /**
     * Subscription to the tick stream; it is set in onSubscribe, cleared by release, and null
     * while no ticks run.
     */
    private Disposable disposable;

    private PeriodTaskManager() {

    }

    /**
     * Returns the same instance on every call, created lazily through the holder class, so all
     * callers share one task configuration.
     */
    public static PeriodTaskManager getInstance() {
        return PeriodTaskManagerSingleton.INSTANCE;
    }

    public PeriodTaskManager setRebootTask(TaskOptions rebootTask) {
        this.rebootTask = rebootTask;
        return this;
    }

    /**
     * Keeps the varargs array as given; calling it with no arguments stores an empty array, which
     * checkParameter treats like no tasks.
     */
    public PeriodTaskManager setTasks(TaskOptions... tasks) {
        this.tasks = tasks;
        return this;
    }

    /**
     * Ticks once per second; each tick value is the number of seconds since start and is compared
     * with each task's trigger second, counted from the same moment.
     */
    public void start() {
        // Throws IllegalArgumentException before anything is scheduled, so an invalid setup never
        // starts ticking.
        checkParameter();
        // One timestamp shared by every task, so all trigger seconds are counted from the same
        // moment.
        long startTime = System.currentTimeMillis();
        if (rebootTask != null) {
            rebootTask.resetTriggerTime(startTime);
        }
        if (tasks != null) {
            for (TaskOptions task : tasks) {
                task.resetTriggerTime(startTime);
            }
        }
        // Ticks run on the computation scheduler, so onNext and every task callback run off the
        // caller's thread.
        Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Resetting before trigger draws the next random time from now, so the
                        // task gets a new trigger second before its callback runs.
                        if (rebootTask != null && rebootTask.isTimeUp(aLong)) {
                            rebootTask.resetTriggerTime();
                            rebootTask.trigger();
                            // Stops further ticks after a reboot, but the ranged tasks below are
                            // still checked for this same tick.
                            release();
                        }
                        if (tasks != null) {
                            for (TaskOptions task : tasks) {
                                // The reset comes first, so a task whose callback throws still has
                                // its next trigger second.
                                if (task.isTimeUp(aLong)) {
                                    task.resetTriggerTime();
                                    try {
                                        task.trigger();
                                    } catch (RuntimeException e) {
                                        // Keep ticking so the other tasks still fire.
                                    }
                                }
                            }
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

    private void checkParameter() {
        // At least one task is required: a missing or empty task array is accepted only when a
        // reboot task is set.
        if ((tasks == null || tasks.length <= 0) && rebootTask == null) {
            throw new IllegalArgumentException("Task define is Illegal");
        }

        // With only a reboot task there is nothing to compare against, so validation ends here.
        if (rebootTask != null) {
            if(tasks==null||tasks.length<=0){
                return;
            }
            for (TaskOptions task : tasks) {
                if (task.isConflictWithRebootTask(rebootTask)) {
                    throw new IllegalArgumentException("Task define is Illegal");
                }
            }
        }
    }

    /**
     * Calling this again, or before start, does nothing because disposable is then null.
     */
    public void release() {
        if (disposable != null) {
            disposable.dispose();
            disposable=null;
        }
    }

    private static class PeriodTaskManagerSingleton {
        private static PeriodTaskManager INSTANCE = new PeriodTaskManager();
    }
}
