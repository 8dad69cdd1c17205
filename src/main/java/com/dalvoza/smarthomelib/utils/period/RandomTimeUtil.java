package com.dalvoza.smarthomelib.utils.period;

import java.util.Calendar;
import java.util.Random;

/**
 * 随机时间工具类
 *
 */
public class RandomTimeUtil {

    /**
     * @param currentMillis 当前时间
     * @param dayPeriod     间隔天数
     * @param startHours    开始时间 单位-小时
     * @param endHours      结束时间 单位-小时
     * @return 时间戳
     */
    public static long getRandomTime(long currentMillis, int dayPeriod, int startHours, int endHours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillis);
        calendar.add(Calendar.DAY_OF_MONTH, dayPeriod);
        // endHours is inclusive; with 2 and 4 the hour falls in 2, 3 or 4.
        calendar.set(Calendar.HOUR_OF_DAY, randInt(startHours, endHours));
        calendar.set(Calendar.MINUTE, randInt(0, 59));
        calendar.set(Calendar.SECOND, randInt(0, 59));
        return calendar.getTimeInMillis();
    }


    /**
     * 随机生成范围内的整型
     * @param min 最小值
     * @param max 最大值
     * @return 随机值
     */
    private static int randInt(int min, int max) {
        Random rand = new Random();
        // Adding 1 makes max inclusive. max below min makes nextInt throw.
        return rand.nextInt((max - min) + 1) + min;
    }

}
