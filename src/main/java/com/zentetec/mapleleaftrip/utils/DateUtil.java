/*
 * Formats and parses dates with SimpleDateFormat under Locale.CHINA. It builds a new formatter per
 * call because SimpleDateFormat is not thread-safe. Parsing is strict: it rejects impossible dates
 * and leftover text. StringToDate and addDay try each DateStyle until one matches the whole
 * string. The time-of-day range check and the hours-until calculation both use the device's
 * default time zone.
 */
package com.zentetec.mapleleaftrip.utils;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：格式化、解析、时段判断
 */
public class DateUtil {

    /**
     * 判断某一时刻的钟点是否在 [开始时分, 结束时分] 之内。结束早于开始时表示跨过零点，
     * 例如 22:00 - 06:00。
     *
     * @param time        毫秒时间
     * @param beginHour   开始小时
     * @param beginMinute 开始分钟
     * @param endHour     结束小时
     * @param endMinute   结束分钟
     */
    public static boolean isCurrentInTimeScope(long time, int beginHour, int beginMinute, int endHour, int endMinute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Time of day in minutes since midnight: 23:30 gives 1410.
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int begin = beginHour * 60 + beginMinute;
        int end = endHour * 60 + endMinute;
        // For 22:00 to 06:00, begin is 1320 and end is 360, so the cross-midnight branch is taken.
        // 23:30 (1410) and 05:00 (300) fall inside, and 12:00 (720) does not. Both ends are
        // inclusive.
        if (begin <= end) {
            return now >= begin && now <= end;
        }
        // 跨天
        return now >= begin || now <= end;
    }

    /**
     * 当前时间到给定时间相差的小时数（两位小数，已过去为负数），用于统计取车时间间隔。
     * 解析不了时返回 ""。
     */
    public static String getTimeC(String time) {
        Date date = StringToDate(time);
        if (date == null) {
            return "";
        }
        // Positive when the given time is still ahead.
        long diff = date.getTime() - System.currentTimeMillis();
        // Milliseconds divided by 3,600,000, rounded half-up to two decimals. 90 minutes ahead is
        // 5,400,000 ms, giving "1.50"; 20 seconds ago gives "-0.01".
        return new BigDecimal(diff).divide(new BigDecimal(60 * 60 * 1000), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 字符串转日期，依次尝试各种常用格式，都不符合时返回 null
     */
    public static Date StringToDate(String date) {
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        String d = date.trim();
        // The first pattern that consumes the whole string wins.
        for (DateStyle style : DateStyle.values()) {
            Date result = parse(d, style.getValue());
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * 日期转字符串
     */
    public static String DateToString(Date date, DateStyle dateStyle) {
        if (date == null || dateStyle == null) {
            return null;
        }
        // Returns null, not "", for a null date or style.
        return new SimpleDateFormat(dateStyle.getValue(), Locale.CHINA).format(date);
    }

    /**
     * 给 "yyyy-MM-dd HH:mm" 这样的日期加上若干天，按原来的格式返回；解析不了时原样返回
     */
    public static String addDay(String date, int dayAmount) {
        if (date == null) {
            return null;
        }
        String d = date.trim();
        for (DateStyle style : DateStyle.values()) {
            Date parsed = parse(d, style.getValue());
            if (parsed != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parsed);
                // Calendar carries overflow into the month and year, so one day after a month's
                // last day is the next month's first; a negative amount goes back.
                calendar.add(Calendar.DAY_OF_MONTH, dayAmount);
                // The result keeps the matched pattern, so a date without seconds stays without
                // seconds.
                return DateToString(calendar.getTime(), style);
            }
        }
        // When nothing matches, the original untrimmed string comes back.
        return date;
    }

    // 整串都要符合格式，"2024-01-02 10:00" 不会被当成 "yyyy-MM-dd" 截断解析
    private static Date parse(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient, so a month 13 or a day 32 is rejected instead of rolled over into the next
        // month.
        format.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date result = format.parse(date, pos);
        // pos stops at the first character the pattern did not consume; stopping short of the full
        // length means trailing text.
        if (result == null || pos.getIndex() != date.length()) {
            return null;
        }
        return result;
    }
}
