/*
 * Parses the pickers' date strings into local-midnight Dates through one private parser, then
 * formats, counts and compares them. Every public helper falls back to a fixed value (the input
 * itself, today, "0", 0 or "") when parse gives null, so bad text never throws out of these
 * helpers. DatePopupWindow uses them for cell dates, the header texts and the values it reports.
 */
package com.daltavel.datepickerlibrary;

import com.daltavel.datepickerlibrary.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the date pickers. Dates come as "yyyy-M-d" or "yyyy-MM-dd" (zero padding is
 * optional); a time after the date, if any, is ignored.
 */
public class CalendarUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday comes first.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        String day = date.trim();
        // Cuts at the first space, so "2024-5-1 10:30" parses as the bare date; since the text is
        // trimmed, a leading space cannot cut it to nothing.
        int space = day.indexOf(' ');
        if (space > 0) {
            day = day.substring(0, space);
        }
        try {
            // Non-lenient, so "2024-2-30" or "2024-13-1" fails and yields null instead of rolling
            // into the next month; the single-letter M and d still accept two-digit fields.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            format.setLenient(false);
            return format.parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A full date for display, "2024-5-1" or "2024-05-01" → "05月01日"; text that is no date comes
     * back unchanged.
     */
    public static String FormatDateYMD(String date) {
        Date d = parse(date);
        return d == null ? date : new SimpleDateFormat("MM月dd日").format(d);
    }

    /**
     * "2024-5-1" → "2024-05-01", the form the pickers hand to their callers.
     */
    static String FormatDateYMDNumeric(String date) {
        Date d = parse(date);
        return d == null ? date : new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /**
     * The short form of the picker's header, "2024-5-1" → "5月1日"; text that is no date comes back
     * unchanged.
     */
    public static String FormatDateMD(String date) {
        Date d = parse(date);
        return d == null ? date : new SimpleDateFormat("M月d日").format(d);
    }

    /**
     * The date at midnight as a Calendar; today for text that is no date.
     */
    public static Calendar toDate(String date) {
        // With no date the calendar keeps the current time of day, not midnight.
        Calendar calendar = Calendar.getInstance();
        Date d = parse(date);
        if (d != null) {
            calendar.setTime(d);
        }
        return calendar;
    }

    /**
     * Whole days from the second date to the first ("0" where either is no date).
     */
    public static String getTwoDay(String sj1, String sj2) {
        Date d1 = parse(sj1);
        Date d2 = parse(sj2);
        if (d1 == null || d2 == null) {
            return "0";
        }
        // Rounded, so a daylight-saving hour does not lose a day.
        long day = Math.round((d1.getTime() - d2.getTime()) / (24 * 60 * 60 * 1000.0));
        // Example: sj1 "2024-5-3" and sj2 "2024-5-1" give "2"; a first date earlier than the
        // second gives a negative count.
        return day + "";
    }

    /**
     * Day of the week as Calendar counts it: 1 for Sunday up to 7 for Saturday (0 for no date).
     */
    public static int getWeekNoFormat(String date) {
        Date d = parse(date);
        if (d == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Chinese name of the weekday, "日" for Sunday up to "六" ("" for no date); callers put "周" before it.
     */
    public static String getWeekByFormat(String date) {
        int week = getWeekNoFormat(date);
        // Example: "2024-5-1" is a Wednesday, DAY_OF_WEEK 4, giving WEEK_NAMES[3] "三".
        return week == 0 ? "" : WEEK_NAMES[week - 1];
    }

    /**
     * Milliseconds of "yyyy-MM-dd HH:mm" (pickTime) or of "yyyy-M-d" at midnight.
     */
    public static long str2Long(String date, boolean pickTime) {
        if (pickTime) {
            // Only the pickTime branch goes through DateUtil; otherwise text that is no date gives
            // 0.
            return DateUtil.str2Long(date, true);
        }
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }
}
