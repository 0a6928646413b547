/*
 * Lists the date patterns the app formats and parses with. DateUtil tries them in declaration
 * order, and addDay writes its result back in whichever pattern matched.
 */
package com.zentetec.mapleleaftrip.utils;

/**
 * 日期格式
 */
public enum DateStyle {
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_SS_EN("yyyy/MM/dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM_EN("yyyy/MM/dd HH:mm"),
    YYYY_MM_DD_EN("yyyy/MM/dd"),
    MM_DD_HH_MM("MM-dd HH:mm"),
    HH_MM("HH:mm");

    /**
     * A SimpleDateFormat pattern string.
     */
    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
