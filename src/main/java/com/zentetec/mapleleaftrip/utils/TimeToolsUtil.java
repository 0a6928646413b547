package com.zentetec.mapleleaftrip.utils;

/**
 * 倒计时显示
 */
public class TimeToolsUtil {

    /**
     * 秒数转 "HH:mm:ss"，小时不封顶：3725 -> "01:02:05"
     */
    public static String timeConversion(int time) {
        if (time < 0) {
            time = 0;
        }
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }
}
