/*
 * Converts between epoch milliseconds, Date and Calendar values and date-time strings in a few
 * fixed patterns, and derives day, hour and minute differences, weekday labels, comparison codes
 * and shifted times from them. Many string inputs pass through str2Long or getTimeMillis, which
 * return 0 instead of throwing when parsing fails, so callers get a zero timestamp rather than an
 * exception. The hasHms flag and the Xg variants choose among the three pattern constants through
 * getFormatPattern and getFormatPatternXg. Formatters and calendars are created inside each call,
 * so no state is shared and no call order is needed. Only parseServerTime sets a time zone;
 * everything else uses the default zone.
 */
package com.zentetec.mapleleaftrip.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 *  时间格式化工具
 *
 */
public class DateFormatUtils {

    /**
     * Date-only pattern, chosen by getFormatPattern when hasHms is false.
     */
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    /**
     * Slash-separated pattern to the minute, used only by the Xg variants.
     */
    private static final String DATE_FORMAT_PATTERN_YMDHM = "yyyy/MM/dd HH:mm";
    /**
     * Dash-separated pattern to the minute, chosen when hasHms is true; its shape matches the
     * strings that getTimeMillis and the compare methods expect.
     */
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * 根据时间毫秒数 格式化时间
     */
    public static String long2Str(long milliseconds, boolean hasHms) {
        // With hasHms false only the date part is written and the time of day is dropped.
        return long2Str(milliseconds, getFormatPattern(hasHms));
    }

    public static String long2StrXg(long milliseconds) {
        return long2Str(milliseconds, getFormatPatternXg());
    }

    /**
     * 根据时间毫秒数 格式化时间
     */
    private static String long2Str(long milliseconds, String format) {
        // Locale.CHINA is fixed so that the digits and separators come out the same whatever the
        // device locale is.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        return formatter.format(new Date(milliseconds));
    }
    /**
     * 将格式化的时间 转换为时间毫秒数
     */
    public static long str2Long(String str, boolean hasHms) {
        return str2Long(str, getFormatPattern(hasHms));
    }

    public static long str2LongXg(String str) {
        return str2Long(str, getFormatPatternXg());
    }

    /**
     * 将格式化的时间 转换为时间毫秒数
     */
    private static long str2Long(String str, String format) {
        // Stays 0 when parsing fails, so a bad or null string comes back as timestamp 0 and is not
        // reported.
        long timeStamp = 0L;
        // Throwable is caught, so the NullPointerException that SimpleDateFormat.parse throws on a
        // null string is swallowed as well.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
            Date date = formatter.parse(str);
            timeStamp = date.getTime();
        } catch (Throwable ignored) {
        }
        return timeStamp;
    }

    /**
     * 计算天数差
     * @param startTime
     * @param endTime
     * @param format
     * @return
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        //时间毫秒换算参数
        long nd = 1000 * 24 * 60 * 60;
        // Hour, minute and second divisors; together with nd they split diff into day, hour,
        // minute and second parts.
        long nh = 1000 * 60 * 60;
        long nm = 1000 * 60;
        long ns = 1000;
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long day = 0;
        try {
            // 获得两个时间的毫秒时间差异
            long diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // Integer division truncates toward zero, so a negative diff shorter than one day also
            // gives day 0.
            day = (diff / nd);// 计算差多少天
            long hour = (diff % nd / nh);// 计算差多少小时
            long min = (diff % nd % nh / nm);// 计算差多少分钟
            long sec = (diff % nd % nh % nm / ns);// 计算差多少秒
            // Any leftover part of a day rounds the count up. For example, 2 days 2 hours gives
            // day 2 and hour 2, which becomes 3; exactly 2 days stays 2. A diff under one day in
            // either direction becomes 1, and a negative diff of a full day or more becomes 0.
            if (day >= 1) {
                if (hour > 0 || min > 0 || sec > 0) {
                    day += 1;
                }
            } else if (day == 0) {
                day = 1;
            } else {
                day = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns 0, the same result as an end time that is a full day or more
            // before the start.
            return 0;
        }
        return day;
    }

    /**
     * 获取两个日期之间的所有日期（包含首尾）
     * @param date1
     * @param date2
     * @return
     */
    public static List<Date> getBetweenDates(Date date1, Date date2) {
        List<Date> dates = new ArrayList<Date>();
        // The first element is always date1 and the last is always date2, so equal or same-day
        // inputs produce a list with two entries, and a date1 later than date2 gives just those
        // two.
        dates.add(date1);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Intermediate entries keep date1's time of day. For example, date1 at 09:00 on day D and
        // date2 at 08:00 on D+3 give D, D+1, D+2, then date2. With date2 at 10:00 on D+3, the
        // candidate at 09:00 that day is skipped because it falls on the same day as date2.
        cal1.add(Calendar.DAY_OF_YEAR, 1);
        while (cal1.before(cal2) && !isSameDay(cal1, cal2)) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DAY_OF_YEAR, 1);
        }

        dates.add(date2);
        return dates;
    }

    /**
     * 获取两时间差几天前或者几天后
     * @param date 开始时间
     * @param date2 结束时间
     * @return 结果
     */
    public static String getDistanceTime(long date, long date2) {
        long nd=1000*24*60*60;//毫秒数
        long nh=1000*60*60;
        String timeDiff="";
        //差多少
        long diff;
        // Equal values fall into the else branch, but their zero diff then ends at "刚刚".
        if(date<date2){
            //date是过去时，date2是现在时。
            diff=date2-date;
            timeDiff="前";
        }else{
            //date是现在时，date2是过去时，
            diff=date-date2;
            timeDiff="后";
        }
        // Only the largest non-zero unit is reported, and lower units are dropped. For example, a
        // 90-minute gap gives day 0, hour 1, and the result is "1小时前"; a 59-second gap has min 0
        // and gives "刚刚".
        long day= diff / nd;//计算差多少天
        long hour=diff/nh-day*24;//计算差多少小时
        long min=diff/(60*1000)-day*24*60-60*hour;//计算差多少分钟
        long sec=diff/1000;//计算差多少秒
        if(day!=0){
            return day+"天"+timeDiff;
        }
        if(hour!=0){
            return hour+"小时"+timeDiff;
        }
        if(min!=0){
            return min+"分钟"+timeDiff;
        }
        return "刚刚";
    }

    /**
     * 将服务器传过来字符串时间转化为Date类
     *
     * @param time
     * @return
     */
    public static Date parseServerTime(String time, String format) {
        // An empty or null format falls back to a pattern that includes seconds.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        // Parsing is pinned to GMT+8, so the returned instant does not depend on the device's
        // zone.
        TimeZone zone = TimeZone.getTimeZone("GMT+8:00");
        sdf.setTimeZone(zone);
        Date date = null;
        try {
            // Any parse failure, including a null time, leaves date null, so callers must
            // null-check the result.
            date = sdf.parse(time);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 获取两个时间相差的分钟数
     *
     * @param start
     * @param end
     * @return
     */
    public static long getTimeExpend(String start, String end) {
        // Both strings must be in yyyy-MM-dd HH:mm form; an unparsable or null string counts as
        // timestamp 0.
        long startStamp = getTimeMillis(start);
        long endStamp = getTimeMillis(end);

        //两个时间差，单位为毫秒
        long min = endStamp - startStamp;

        //计算差多少小时
        long m = min / 3600000;

        //计算差多少分钟
        long f = (min - m * 3600000) / 60000;

        // Returns the total difference in minutes. For example, a 2 h 30 min gap gives 150. An end
        // before the start gives a negative value, truncated toward zero.
        return min / 60000;
    }

    /**
     * 获取两个时间相差的小时数
     *
     * @param start
     * @param end
     * @return
     */
    public static long getTimeExpendHour(String start, String end) {

        long startStamp = getTimeMillis(start);
        long endStamp = getTimeMillis(end);

        //两个时间差，单位为毫秒
        long min = endStamp - startStamp;

        //计算差多少小时
        long m = min / 3600000;

        //计算差多少分钟
        long f = (min - m * 3600000) / 60000;

        // Whole hours only, truncated toward zero: a 2 h 59 min gap gives 2.
        return m;
    }
    /**
     * 获取两个时间相差的天数
     *
     * @param start
     * @param end
     * @return
     */
    public static long getTimeExpendDay(String start, String end) {

        long startStamp = getTimeMillis(start);
        long endStamp = getTimeMillis(end);

        //两个时间差，单位为毫秒
        long min = endStamp - startStamp;

        //计算差多少小时
        long m = min / 3600000;

        //计算差多少分钟
        long f = (min - m * 3600000) / 60000;

        //计算差多少天
        long d = m / 24;

        // Whole days come from whole hours divided by 24, so 47 hours gives 1 and 48 hours gives
        // 2.
        return d;
    }

    /**
     * 获取两个时间相差的天数
     *
     * @param start
     * @param end
     * @return
     */
    public static long getTimeExpendDay2(String start, String end) {
        // Same calculation as getTimeExpendDay, but the inputs are date-only strings parsed to
        // midnight, so the times of day do not count.
        long startStamp = getTimeMillis2(start);
        long endStamp = getTimeMillis2(end);
        //两个时间差，单位为毫秒
        long min = endStamp - startStamp;
        //计算差多少小时
        long m = min / 3600000;
        //计算差多少分钟
        long f = (min - m * 3600000) / 60000;
        //计算差多少天
        long d = m / 24;
        return d;
    }

    /**
     * 将字符串时间转化为时间戳
     *
     * @param s 字符串时间
     * @return
     */
    public static long getTimeMillis(String s) {

        // No locale or zone is set, so the default ones are used; the pattern matches
        // DATE_FORMAT_PATTERN_YMD_HM.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long milliseconds = 0;

        // A null or unparsable string yields 0 and does not throw.
        if (s != null) {
            try {
                milliseconds = sdf.parse(s).getTime();
            } catch (ParseException e) {
            }
        }

        return milliseconds;
    }


    /**
     * 将字符串时间转化为时间戳
     *
     * @param s 字符串时间
     * @return
     */
    public static long getTimeMillis2(String s) {

        // Date-only counterpart of getTimeMillis: the result is midnight of that day in the
        // default zone, or 0 on failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long milliseconds = 0;

        if (s != null) {
            try {
                milliseconds = sdf.parse(s).getTime();
            } catch (ParseException e) {
            }
        }

        return milliseconds;
    }

    /**
     * 获取星期几
     *
     * @return
     */
    public static String getWeek(String timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar1 = null;
        try {
            calendar1 = Calendar.getInstance();
            calendar1.setTime(formatter.parse(timestamp));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String week = "";
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the checks below map
        // each value to its label.
        int mWay = calendar1.get(Calendar.DAY_OF_WEEK);
        if (mWay == 1) {
            week += "周日";
        }
        if (mWay == 2) {
            week =week+ "周一";
        }
        if (mWay == 3) {
            week+= "周二";
        }
        if (mWay == 4) {
            week+= "周三";
        }
        if (mWay == 5) {
            week +="周四";
        }
        if (mWay == 6) {
            week += "周五";
        }
        if (mWay == 7) {
            week += "周六";
        }
        return week;
    }

    /**
     * 判断是否是同一天
     *
     * @param s1 yyyy-MM-dd HH:mm
     * @param s2 yyyy-MM-dd HH:mm
     * @return
     */
    public static boolean isSameData(String s1, String s2) {
        boolean isSama = false;
        try {
            java.util.Calendar cal1 = java.util.Calendar.getInstance();
            java.util.Calendar cal2 = java.util.Calendar.getInstance();
            String lid_time1;
            String lid_time2;
            SimpleDateFormat dateFormat1;
            SimpleDateFormat dateFormat2;
            // The pattern has two spaces; it is used both to format and to reparse the same value,
            // so the round trip still matches.
            dateFormat1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            dateFormat2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            // The inputs are parsed with the single-space yyyy-MM-dd HH:mm pattern through
            // str2Long, so a failed parse becomes timestamp 0 rather than an exception.
            lid_time1 = dateFormat1.format(str2Long(s1,true));
            lid_time2 = dateFormat2.format(str2Long(s2,true));
            Date date1 = dateFormat1.parse(lid_time1);
            Date date2 = dateFormat2.parse(lid_time2);
            cal1.setTime(date1);
            cal2.setTime(date2);
            // Only the calendar day is compared, so different hours on the same date return true.
            isSama = isSameDay(cal1, cal2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSama;
    }

    /**
     * 判断是否是同一天
     *
     * @param cal1
     * @param cal2
     * @return
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // ERA, YEAR and DAY_OF_YEAR together pick out one calendar day; both calendars are
            // read in their own zones.
            if (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                    cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 时间比较大小
     *
     * @param lastCubeTime     yyyy-MM-dd HH:mm
     * @param lastCubeNextTime yyyy-MM-dd HH:mm
     * @return 0：表示时间不合法  1：下次回放时间小于上次回放时间  2：相等  3：大于
     */
    public static int timeCompare(String lastCubeTime, String lastCubeNextTime) {
        // Result codes: 0 for failure, 1 when the second time is earlier, 2 when equal, 3 when
        // later.
        int isWhatTime = 0;
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date_old = null;
        Date date_new = null;
        try {
            // A string that cannot be parsed becomes timestamp 0 inside str2Long and is compared
            // as that value, so code 0 here only comes from an exception in the format and reparse
            // step.
            date_old = dateFormat.parse(dateFormat.format(str2Long(lastCubeTime,true)));
            date_new = dateFormat.parse(dateFormat.format(str2Long(lastCubeNextTime,true)));

            if (date_new.getTime() >= date_old.getTime()) {
                if (date_new.getTime() == date_old.getTime()) {
                    isWhatTime = 2;
                } else if (date_new.getTime() > date_old.getTime()) {
                    isWhatTime = 3;
                }
            } else {
                isWhatTime = 1;
            }
        } catch (Exception e) {
            return isWhatTime = 0;
        }

        return isWhatTime;
    }

    /**
     * 时间比较大小
     *
     * @param lastCubeTime     yyyy-MM-dd HH:mm:ss
     * @param lastCubeNextTime yyyy-MM-dd HH:mm:ss
     * @return 0：表示时间不合法  1：下次回放时间小于上次回放时间  2：相等  3：大于
     */
    public static int timeCompareYMDHMS(String lastCubeTime, String lastCubeNextTime) {
        int isWhatTime = 0;
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date_old = null;
        Date date_new = null;
        try {
            // Both inputs go through str2Long with the seconds pattern before the seconds format is
            // applied.
            date_old = dateFormat.parse(dateFormat.format(str2Long(lastCubeTime, "yyyy-MM-dd HH:mm:ss")));
            date_new = dateFormat.parse(dateFormat.format(str2Long(lastCubeNextTime, "yyyy-MM-dd HH:mm:ss")));

            if (date_new.getTime() >= date_old.getTime()) {
                if (date_new.getTime() == date_old.getTime()) {
                    isWhatTime = 2;
                } else if (date_new.getTime() > date_old.getTime()) {
                    isWhatTime = 3;
                }
            } else {
                isWhatTime = 1;
            }
        } catch (Exception e) {
            return isWhatTime = 0;
        }

        return isWhatTime;
    }

    /**
     * 时间比较大小，只比较时分
     *
     * @param lastCubeTime     yyyy-MM-dd HH:mm
     * @param lastCubeNextTime yyyy-MM-dd HH:mm
     * @return 0：表示时间不合法  1：下次回放时间小于上次回放时间  2：相等  3：大于
     */
    public static int timeCompareHM(String lastCubeTime, String lastCubeNextTime) {
        int isWhatTime = 0;
        SimpleDateFormat dateFormat;
        // Only hours and minutes survive the format and reparse step, so both values land on the
        // same base day and only the time of day is compared; for example, 23:00 against 08:00 on
        // a later date returns 1.
        dateFormat = new SimpleDateFormat("HH:mm");
        Date date_old = null;
        Date date_new = null;
        try {
            date_old = dateFormat.parse(dateFormat.format(str2Long(lastCubeTime,true)));
            date_new = dateFormat.parse(dateFormat.format(str2Long(lastCubeNextTime,true)));

            if (date_new.getTime() >= date_old.getTime()) {
                if (date_new.getTime() == date_old.getTime()) {
                    isWhatTime = 2;
                } else if (date_new.getTime() > date_old.getTime()) {
                    isWhatTime = 3;
                }
            } else {
                isWhatTime = 1;
            }
        } catch (Exception e) {
            return isWhatTime = 0;
        }

        return isWhatTime;
    }


    /**
     * 日期加减法
     *
     * @param date
     * @param num
     * @return
     */
    public static String getaddTime(String date, int num) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        Date date2 = new Date(str2Long(date, true));
        c.setTime(date2);
        //在日历的天数上增加num天。
        int day = num;
        // Calendar.DATE rolls over month and year ends, and a negative num moves the date
        // backwards.
        c.add(Calendar.DATE, day);

        return sdf.format(c.getTime());

    }

    /**
     * 日期加
     *
     * @param date
     * @param num
     * @return
     */
    public static String getaddTime_Hour(String date, int num) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        Date date2 = new Date(str2Long(date, true));
        c.setTime(date2);
        //在日历的小时上增加num小时。
        int hour = num;
        // Adding hours rolls over into the next or previous day as needed.
        c.add(Calendar.HOUR_OF_DAY, hour);
        return sdf.format(c.getTime());

    }

    /**
     * 日期减
     *
     * @param date
     * @param num
     * @return
     */
    public static String getcutTime_Hour(String date, int num) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        Date date2 = new Date(str2Long(date, true));
        c.setTime(date2);
        //在日历的小时上减去num小时。
        int hour = -num;
        c.add(Calendar.HOUR_OF_DAY, hour);
        return sdf.format(c.getTime());

    }

    /**
     * 获取系统当前时间
     *
     * @return String
     */
    public static String getNowTime() {

        // The result is to the minute, with no seconds, in the same pattern that str2Long(s, true)
        // parses.
        java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        String nowTime = df.format(new java.util.Date(System.currentTimeMillis()));
        return nowTime;
    }

    /**
     * 获取当前时间加3小时后的时间，分钟向上取整到刻钟
     *
     * @return string
     */
    public static String nowDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The target instant is three hours after now.
        long t = new Date(System.currentTimeMillis()).getTime() + 1000 * 60 * 60 * 3;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, 1);

        Date date = new Date(t);
        // setTime replaces whatever the add call above put into the calendar, so the result starts
        // from t.
        calendar.setTime(date);
        int min = calendar.get(Calendar.MINUTE);
        // Minutes round up to the next quarter hour. For example, 10:07 becomes 10:15 and 10:50
        // becomes 11:00 (the hour add rolls over the day when needed). Minutes of exactly 0, 15,
        // 30 or 45 are left unchanged, and seconds are ignored because they are not formatted.
        if (min > 0 && min < 15) {
            calendar.set(Calendar.MINUTE, 15);
        } else if (min > 15 && min < 30) {
            calendar.set(Calendar.MINUTE, 30);
        } else if (min > 30 && min < 45) {
            calendar.set(Calendar.MINUTE, 45);
        } else if (min > 45) {
            calendar.set(Calendar.MINUTE, 00);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        String nowTime = df.format(calendar.getTime());
        return nowTime;

    }

    /**
     * 获取系统当前时间
     *
     * @return String
     */
    public static String getNowTime2() {

        java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String nowTime = df.format(new java.util.Date(System.currentTimeMillis()));
        return nowTime;
    }
    /**
     * 将服务器传过来的时间去掉秒，只取年月日时分
     * @param originalDateTime
     * @return
     */
    public static String convertToHourMinute(String originalDateTime) {
        // Null or empty input returns an empty string before any parsing is done.
        if (originalDateTime == null || originalDateTime.isEmpty()) {
            return "";
        }

        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Date date = originalFormat.parse(originalDateTime);
            return targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Input without seconds, or in any other shape, fails to parse and is returned
            // unchanged.
            return originalDateTime; // 解析失败时返回原始字符串
        }
    }

    private static String getFormatPattern(boolean hasHms) {
        return hasHms ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
    private static String getFormatPatternXg() {
        return DATE_FORMAT_PATTERN_YMDHM;
    }
    public static String weekFormat(int what){
       String week;
        // Subtracting 1 lines the input up with Calendar.DAY_OF_WEEK values: 1 gives "周日" and 7
        // gives "周六", and any value outside 1 to 7 gives an empty string.
        switch (what-1){

            case 0: week = "周日"  ; break;
            case 1: week = "周一"  ; break;
            case 2: week = "周二";  break;
            case 3: week = "周三";  break;
            case 4: week = "周四";  break;
            case 5: week = "周五";  break;
            case 6: week = "周六";  break;

            default: week = "";  break;

        }
        return week;
    }
}
