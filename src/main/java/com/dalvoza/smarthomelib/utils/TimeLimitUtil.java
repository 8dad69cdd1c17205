package com.dalvoza.smarthomelib.utils;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeLimitUtil {
    public static final String TIME_LIMIT_SWITCH = "time_limit_switch";//时间段
    public static final String TIME_LIMIT_START = "time_limit_start";//时间段
    public static final String TIME_LIMIT_END = "time_limit_end";//时间段


    public static boolean isRestTime() {
        EasySP easySP = EasySP.init(BaseApp.getInstance());
        if (easySP.getBoolean(TimeLimitUtil.TIME_LIMIT_SWITCH, false)) {
            Calendar calendar = Calendar.getInstance();
            // When start is not stored, the current hour and minute are used, unpadded, for
            // example "9:5", which still has to parse as HH:mm.
            String start = easySP.getString(TimeLimitUtil.TIME_LIMIT_START, calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
            String end = easySP.getString(TimeLimitUtil.TIME_LIMIT_END, "08:00");
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                // Formatting and then parsing keeps only hours and minutes, so all three times
                // share the same base date and can be compared.
                long currentTime = DateUtil.getFormatTime(DateUtil.getFormatTime(new Date(),"HH:mm"), "HH:mm").getTime();
                long startTime = DateUtil.getFormatTime(start, "HH:mm").getTime();
                long endTime = DateUtil.getFormatTime(end, "HH:mm").getTime();
                if (endTime <= startTime) endTime += 24 * 60 * 60 * 1000;
                if (currentTime < startTime) currentTime += 24 * 60 * 60 * 1000;
                // When end is not after start, the end time is shifted by 24 hours, which treats
                // the window as running overnight; a time after start, or before end on the next
                // day, counts as rest.
                if (currentTime > endTime || currentTime < startTime) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }
}
