/*
 * Converts date and time text to epoch milliseconds, compares clock times and whole-day spans, and
 * tests whether a moment falls inside a daily time window. Failures are reported as 0 instead of
 * exceptions, so callers must treat 0 as "could not parse".
 */
package com.daltavel.datepickerlibrary.util;

import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换类
 */
public class DateUtil {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * 时间比较    00:00
     * return 1  time1 > time2
     * return 2  time1 == time2
     * return 3  time1 < time2
     * return 0  解析失败
     **/
    public static int timeCompare(String time1, String time2) {
        int re = 0;
        // Both strings parse onto the same base day, so only hour and minute decide the order.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            final Date date1 = sdf.parse(time1);
            final Date date2 = sdf.parse(time2);

            if (date2.getTime() < date1.getTime()) {
                re = 1;
            } else if (date2.getTime() == date1.getTime()) {
                re = 2;
            } else if (date2.getTime() > date1.getTime()) {
                re = 3;
            }
        } catch (Exception e) {

        }
        return re;
    }

    /**
     * 校验当前时间是否在时间段内
     *
     * @param mDate       当前时间（毫秒）
     * @param startHour   开始小时
     * @param startMinute 开始分钟
     * @param endHour     结束小时
     * @param endMinute   结束分钟
     */
    public static boolean isCurrentInTimeScope(long mDate, int startHour, int startMinute, int endHour, int endMinute) {
        // Start and end are set on the calendar day of mDate; the seconds of mDate carry over into
        // both bounds.
        boolean result = false;
        final Time nowTime = new Time();
        nowTime.set(mDate);
        final Time beforTime = new Time();
        beforTime.set(mDate);
        beforTime.hour = startHour;
        beforTime.minute = startMinute;
        final Time afterTime = new Time();
        afterTime.set(mDate);
        afterTime.hour = endHour;
        afterTime.minute = endMinute;
        // An equal start and end also takes this branch, so every moment then matches.
        if (!beforTime.before(afterTime)) {
            //跨天：开始时间提前一天
            beforTime.set(beforTime.toMillis(true) - 86400000L);
            result = !nowTime.before(beforTime) && !nowTime.after(afterTime);
            final Time tmp = new Time();
            // Moving the start back to today catches the evening part of the window, so 23:00 is
            // at or after today 22:00 and gives true.
            tmp.set(beforTime.toMillis(true) + 86400000L);
            if (!nowTime.before(tmp)) {
                result = true;
            }
        } else {
            result = !nowTime.before(beforTime) && !nowTime.after(afterTime);
        }
        return result;
    }

    public static long str2Long(String str, boolean pickTime) {
        String format = getFormatPattern(pickTime);
        // Yields 0 on failure, the same value as the epoch itself.
        return str2Long(str, format);
    }

    private static long str2Long(String str, String format) {
        try {
            // Catching Throwable also covers a null string or a null parse result.
            SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINA);
            return df.parse(str).getTime();
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * 日期比较
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param pattern   日期格式
     * @return 相差天数，不足一天的部分按一天计，不足一天或解析失败返回 0
     */
    public static long dateDiff(String startDate, String endDate, String pattern) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            long diff = sdf.parse(endDate).getTime() - sdf.parse(startDate).getTime();
            // Integer division keeps whole days; hour, min and sec are the leftovers below one
            // day.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            // Spans under one day, including negative ones, give 0.
            if (day < 1) {
                return 0;
            }
            // Any remainder rounds up, so 2 days 3 hours gives 3 and exactly 1 day gives 1.
            if (hour > 0 || min > 0 || sec > 0) {
                day += 1;
            }
        } catch (ParseException e) {
            // After a parse failure day is still 0, which is returned.
            e.printStackTrace();
        }
        return day;
    }

    private static String getFormatPattern(boolean isTime) {
        String pattern = DATE_FORMAT_PATTERN_YMD;
        if (isTime)
            pattern = DATE_FORMAT_PATTERN_YMD_HM;
        return pattern;
    }

}
