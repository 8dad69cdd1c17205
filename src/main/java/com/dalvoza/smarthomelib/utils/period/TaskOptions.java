/*
 * Describes one periodic task: a day period and an hour window from which each trigger time is
 * drawn at random, plus two flags and the callback to run. Trigger times are stored as whole
 * seconds since a reference time so they can be compared with a tick count. The manager rebases
 * that reference when it starts and recomputes the trigger second after each match. Instances are
 * made only through Builder, which takes the creation time from the clock.
 */
package com.dalvoza.smarthomelib.utils.period;

/**
 * 任务选项
 *
 */
public class TaskOptions {

    private TaskOptions(int dayPeriod, int startHours, int endHours, boolean isRebootTask, boolean isBackgroundTask, long createTaskTime, Runnable runnable) {
        this.dayPeriod = dayPeriod;
        this.startHours = startHours;
        this.endHours = endHours;
        this.isRebootTask = isRebootTask;
        this.isBackgroundTask = isBackgroundTask;
        this.createTaskTime = createTaskTime;
        this.runnable = runnable;
        // The first trigger is computed at build time, relative to createTaskTime; start() counts it
        // again from the moment the ticks start.
        resetTriggerTime();
    }
    /**
     * 周期（天）
     */
    private int dayPeriod;
    /**
     * 开始时间（小时）
     */
    private int startHours;
    /**
     * 结束时间（小时）
     */
    private int endHours;
    /**
     * 是否时重启任务
     */
    private boolean isRebootTask;
    /**
     * 是否自身在后台运行
     */
    private boolean isBackgroundTask;
    /**
     * 任务执行
     */
    private Runnable runnable;
    /**
     * 任务创建时间，开始计时后为计时开始的时间
     */
    private long createTaskTime;
    /**
     * 触发时间（秒）
     */
    private long triggerTimeSecond = -1;

    /**
     * 是否进行重启
     */
    public boolean isRebootTask() {
        return isRebootTask;
    }

    /**
     * 是否自身是后台运行的
     */
    public boolean isBackgroundTask() {
        return isBackgroundTask;
    }

    /**
     * 是否与重启任务有冲突
     */
    public boolean isConflictWithRebootTask(TaskOptions rebootTask) {
        // A null reboot task never conflicts.
        if(rebootTask ==null){
            return false;
        }
       // A shorter period than the reboot period never conflicts, e.g. reboot every 7 days and
       // task every 1 day gives false, while a longer task period always conflicts.
       if(rebootTask.dayPeriod>dayPeriod){
           return false;
       }
       //重启间隔大于一天
       if(rebootTask.dayPeriod==dayPeriod){
           // With equal periods, the task conflicts when its window ends after the reboot window
           // starts, e.g. task hours 1 to 4 and reboot hours 3 to 5 give 4 > 3, true.
           return endHours > rebootTask.startHours;
       }
       //重启间隔天天
       return true;
    }

    /**
     * 是否时间到
     * @param secondTime 当前单位
     */
    public boolean isTimeUp(long secondTime) {
        // Matches one tick value only; once the tick count has passed triggerTimeSecond the task
        // fires no more until its trigger time is reset.
        return secondTime == triggerTimeSecond;
    }

    /**
     * 重设触发时间（秒）
     */
    public void resetTriggerTime() {
        // Converts an absolute time into seconds since the ticks started (createTaskTime) to match
        // the tick count; e.g. a trigger 90000 ms after that gives 90.
        triggerTimeSecond = (getNextTriggerTime() - createTaskTime) / 1000;
    }

    /**
     * 从计时开始的时间重设触发时间（秒）
     */
    void resetTriggerTime(long tickStartTime) {
        // Package-private, so only code in this package, such as the manager's start, rebases the
        // reference time.
        createTaskTime = tickStartTime;
        resetTriggerTime();
    }

    /**
     * 触发任务
     */
    public void trigger() {
        // A task built without a runnable triggers as a no-op.
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 获取下一次触发时间(毫秒)
     */
    public long getNextTriggerTime() {
        // Draws a new time on each call: dayPeriod days after now, at a random hour from
        // startHours to endHours inclusive plus a random minute and second; e.g. period 1 with
        // hours 2 to 4 gives tomorrow between 02:00:00 and 04:59:59.
        return RandomTimeUtil.getRandomTime(System.currentTimeMillis(), dayPeriod, startHours, endHours);
    }


    /**
     * Unset fields stay 0 or false, so without setters the window is hour 0 of the current day.
     */
    public static class Builder {
        /**
         * 周期（天）
         */
        private int dayPeriod;
        /**
         * 开始时间（小时）
         */
        private int startHours;
        /**
         * 结束时间（小时）
         */
        private int endHours;
        /**
         * 是否是重启任务
         */
        private boolean isRebootTask = false;
        /**
         * 是否自身在后台运行
         */
        private boolean isBackgroundTask = false;

        /**
         * 任务执行
         */
        private Runnable runnable;

        public Builder setDayPeriod(int dayPeriod) {
            this.dayPeriod = dayPeriod;
            return this;
        }

        public Builder setStartHours(int startHours) {
            this.startHours = startHours;
            return this;
        }

        public Builder setEndHours(int endHours) {
            this.endHours = endHours;
            return this;
        }

        public Builder setRebootTask(boolean rebootTask) {
            isRebootTask = rebootTask;
            return this;
        }

        public Builder setBackgroundTask(boolean backgroundTask) {
            isBackgroundTask = backgroundTask;
            return this;
        }

        public Builder setRunnable(Runnable runnable) {
            this.runnable = runnable;
            return this;
        }

        /**
         * Captures the creation time now, and the constructor computes a first trigger second from
         * it.
         */
        public TaskOptions build() {
            return new TaskOptions(dayPeriod, startHours, endHours, isRebootTask, isBackgroundTask,System.currentTimeMillis(), runnable);
        }
    }

    /**
     * Inside TaskOptions the name Runnable means this interface, not java.lang.Runnable, so
     * callbacks must implement this type.
     */
    public interface Runnable {
        void run();
    }
}
