/*
 * Static helpers that divide two doubles with BigDecimal and half-up rounding, render a count of
 * seconds as clock text, encode a Bitmap as PNG bytes, build timestamp-suffixed transaction
 * strings, and print a double without a trailing ".0" when it is whole.
 */
package com.zentetec.mapleleaftrip.mvp.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Locale;

public class CommonUtils {
    //除法保留位数
    public static double div(double v1,double v2,int scale){
        // Going through Double.toString keeps the short decimal form, so 0.1 stays exactly 0.1.
        // Example: div(10, 3, 2) gives 3.333… rounded half up to 3.33. A v2 of 0 makes divide
        // throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /*时间转化*/
    public static String getTime(long mSeconds){
        // The argument is a count of seconds. Under 60 the result is "00:ss", under 3600 it is
        // "mm:ss", and from 3600 up it is "hh:mm:ss", each part padded to two digits.
        String s = "";
        if (mSeconds < 10){
            s = "00:0"+mSeconds;
        }else if (mSeconds < 60 ){
            s = "00:"+mSeconds;
        }else if (mSeconds < 3600){
            long minute = mSeconds/60;
            long last_second = mSeconds-minute*60;
            if (minute < 10){
                if (last_second <10){
                    s = "0"+minute+":0"+last_second;
                }else {
                    s = "0"+minute+":"+last_second;
                }
            }else {
                if (last_second <10){
                    s = ""+minute+":0"+last_second;
                }else {
                    s = ""+minute+":"+last_second;
                }
            }
        }else {
            // Example: 3725 gives hour 1 with 125 left over, so minute 2 and second 5, and the
            // result is "01:02:05". Hours above 99 simply print wider.
            long hour = mSeconds/3600;
            long middle_second = mSeconds-hour*3600;
            long minute = middle_second/60;
            long last_second = middle_second-minute*60;
            if (hour <10){
                if (minute < 10){
                    if (last_second <10){
                        s = "0"+hour+":0"+minute+":0"+last_second;
                    }else {
                        s = "0"+hour+":0"+minute+":"+last_second;
                    }
                }else {
                    if (last_second <10){
                        s = "0"+hour+":"+minute+":0"+last_second;
                    }else {
                        s = "0"+hour+":"+minute+":"+last_second;
                    }
                }
            }else {
                if (minute < 10){
                    if (last_second <10){
                        s = ""+hour+":0"+minute+":0"+last_second;
                    }else {
                        s = ""+hour+":0"+minute+":"+last_second;
                    }
                }else {
                    if (last_second <10){
                        s = ""+hour+":"+minute+":0"+last_second;
                    }else {
                        s = ""+hour+":"+minute+":"+last_second;
                    }
                }
            }
        }
        return s;
    }
    /**
     * bitmap转byte[]
     * */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output. When
        // needRecycle is true the caller must not touch bmp after this call, because it is
        // recycled once its pixels are in the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close. Closing a ByteArrayOutputStream does nothing, so
        // the catch below only logs.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /*生成带时间戳的交易标识 */
    public static String buildTransaction(final String type) {
        // A null type gives the bare millisecond count. Otherwise the millisecond count is
        // appended directly to type, for example "img" followed by the millis, so two calls in the
        // same millisecond with the same type match.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 数字转字符串，整数去掉小数部分
     */
    public static String doubleTrans(double num) {
        try {
            // Rounding to six decimals first removes float noise, so 2.0000000001 gives "2" and
            // 1.5 gives "1.5". Locale.US keeps a '.' separator that parseDouble can read back.
            double num2= Double.parseDouble(String.format(Locale.US, "%.6f", num));
            // num2 is whole when rounding leaves it unchanged, and the long cast then drops the
            // ".0": 3.0 gives "3".
            if (Math.round(num2) - num2 == 0) {
                return String.valueOf((long) num2);
            }
            return String.valueOf(num2);
        } catch (Exception e) {
            e.printStackTrace();
            return num + "";
        }
    }
}
