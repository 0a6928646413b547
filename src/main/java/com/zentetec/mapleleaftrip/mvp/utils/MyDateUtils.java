/*
 * Converts date text between patterns, or to a weekday label, and returns "" when parsing fails
 * for any reason.
 */
package com.zentetec.mapleleaftrip.mvp.utils;

import com.zentetec.mapleleaftrip.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyDateUtils {


    /**
     * 按formatStart解析日期字符串，转为formatEnd格式
     */
    public static String str2str(String str,String formatStart,String formatEnd){
        try {
            // The input is parsed with Locale.CHINA, but the output formatter uses the device
            // default locale. A null str or text that does not match formatStart lands in the
            // catch and yields "".
            SimpleDateFormat sdf = new SimpleDateFormat(formatStart,Locale.CHINA);
            Date date2 = sdf.parse(str);
            long time = date2.getTime();
            Date date = new Date(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatEnd);
            return simpleDateFormat.format(date);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 日期字符串转为星期
     */
    public static String str2week(String str,String formatStart){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStart,Locale.CHINA);
            Date date2 = sdf.parse(str);
            long time = date2.getTime();
            Date date = new Date(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar uses the default time zone, and DAY_OF_WEEK runs from 1 for Sunday to 7 for
            // Saturday before weekFormat turns it into a label.
            return DateFormatUtils.weekFormat(cal.get(Calendar.DAY_OF_WEEK));
        } catch (Throwable e) {
            return "";
        }
    }
}
