/*
 * Formats and parses dates with SimpleDateFormat, turns millisecond durations into clock strings,
 * maps dates to Chinese weekday names and compares calendar days, all in the device's default time
 * zone and locale. Each method builds its own formatter or Calendar per call, so no formatter
 * state is shared between threads. fixSystemTime is the one method with side effects: when the
 * clock is behind a fixed threshold it reads the Date header from an HTTP server on a background
 * thread and may set the system clock.
 */
package com.dalvoza.smarthomelib.utils;

import android.os.SystemClock;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_HTTP_DATE = "yyyy-MM-dd";
    public static final String PATTERN_HTTP_REQUEST = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String PATTERN_PICKER_TIME = "yyyy/MM/dd HH:mm";
    public static final String PATTERN_TIME_TAG = "HHmmss";
    public static final String PATTERN_DATE = "yyyy.MM.dd";
    public static final String PATTERN_TIME = "HH:mm";
    public static final String PATTERN_MM_DD = "MM月dd日";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 取得当前的Date String
     *
     * @return Data String
     */
    public static String getNowTimeString() {
        long now = System.currentTimeMillis();
        return millis2String(now, DEFAULT_PATTERN);
    }


    /**
     * 取当前的date String
     * @return
     */
    public static String getNowTimeString(String pattern) {
        long now = System.currentTimeMillis();
        return millis2String(now, pattern);
    }

    /**
     * 毫秒转成string
     * @param millis
     * @param pattern
     * @return
     */
    public static String millis2String(final long millis, final String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 设置时间 长字符串 2016-08-08 10:00
     * @param date
     * @return
     */
    public static String getTime(Date date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return  format.format(date);
    }

    public static String getInviteShowTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return  format.format(date);
    }
    public static String getPickerTime(Date date){
        SimpleDateFormat format = new SimpleDateFormat(PATTERN_PICKER_TIME);
        return  format.format(date);
    }

    /**
     * 自定义格式化时间
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String getFormatTime(Date date, String pattern) {

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static Date getFormatTime(String time, String pattern) {

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            // On failure the current time is returned instead of null, so a caller can't tell a
            // bad string from now by the result alone.
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }


    /**
     *@Explain 将长整型数字转换为日期格式的字符串
     *
     *@param time
     *
     *@return
     *
     */
    public static String convertLongTimeToStr(long time) {
        // Splits a duration in milliseconds into whole hours, then minutes, then seconds, dropping
        // leftover milliseconds; e.g. 3,725,000 gives 1 h, 2 min, 5 s.
        long hours = time / (1000 * 60 * 60);
        long minutes = (time - hours * (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (time - hours * (1000 * 60 * 60) - minutes * (1000 * 60))/ 1000;

        String hoursText = hours < 10 ? "0" + hours : hours + "";
        String minutesText = minutes < 10 ? "0" + minutes : minutes + "";
        String secondsText = seconds < 10 ? "0" + seconds : seconds + "";
        // The hour field is left out when it is zero: 3,725,000 ms prints "01:02:05", while 65,000
        // ms prints "01:05"; 100 or more hours prints unpadded in full.
        if (hours > 0)
            return hoursText + ":" + minutesText + ":" + secondsText;
        return minutesText + ":" + secondsText;

    }


    public static String dateToWeek(String datetime, String pattern) {

        SimpleDateFormat f = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails the Calendar keeps the current time, so today's weekday is
            // returned.
            cal.setTime(f.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return WEEK_DAYS[w];
    }

    public static String dateToWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return WEEK_DAYS[w];
    }

    public static int getAPM(long time) {

        Calendar mCalendar= Calendar.getInstance();
        mCalendar.setTimeInMillis(time);
        // Returns Calendar.AM (0) before noon and Calendar.PM (1) from noon on, in the default
        // time zone.
        return mCalendar.get(Calendar.AM_PM);
    }

    public static boolean isToday(Date time){
        if(null!=time){
            return isSameDay(time,new Date());
        }
        return false;
    }

    public static boolean isSameDay(Date data1,Date data2){
        if(null!=data1 && null!=data2) {
            // Comparing yyyyMMdd strings ignores the time of day, so two dates match when they
            // fall on the same local calendar date.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            return format.format(data1).equals(format.format(data2));
        }
        return false;
    }

    public static String formatDateToMD(String date){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat format1 = new SimpleDateFormat("MM-dd");
        String fd="";
        try {
              // Expects an eight-digit yyyyMMdd string and rewrites it as MM-dd; on parse failure
              // the empty string is returned.
              Date  d= format.parse(date);
             fd = format1.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fd;
    }

    public static String getDistanceDate(int distance, String pattern){
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date newDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(newDate);
        // Subtracts distance days from today and Calendar rolls over month and year boundaries, so
        // distance 1 yields yesterday and -2 yields two days ahead.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE)-distance);
        newDate = cal.getTime();
        return format.format(newDate);
    }


    public static void fixSystemTime() {
        SystemUtil.getHostIP("NetworkUtils.getIpAddressByWifi()");
        // Only acts when the current clock is below a fixed epoch-millisecond threshold.
        if (System.currentTimeMillis() < 1601481600000L) {
            // The network read runs on the RxJava io scheduler, so this method returns at once and
            // the clock may be set later.
            Single.create((SingleOnSubscribe<Long>) emitter -> {
                        URL url = null;
                        try {
                            url = new URL("http://www.baidu.com");
                            URLConnection uc = url.openConnection();//生成连接对象
                            uc.connect();
                            // getDate reads the response Date header and gives 0 when it is
                            // missing, which fails the threshold check below and leaves the clock
                            // alone.
                            long ld = uc.getDate();
                            if (ld > 1601481600000L) {
                                SystemClock.setCurrentTimeMillis(ld);
                            }
                            // The emitted value goes to an empty success handler; connection
                            // failures are printed by the error handler.
                            emitter.onSuccess(ld);
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
            ).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(ld -> { }, Throwable::printStackTrace);
        }
    }
}
