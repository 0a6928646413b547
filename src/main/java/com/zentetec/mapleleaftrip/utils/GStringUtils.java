/*
 * Checks whether a string is null, empty or the literal text "null".
 */
package com.zentetec.mapleleaftrip.utils;

/**
 * 字符串判断
 */
public class GStringUtils {

    /**
     * null、"" 和 "null" 都算空
     */
    public static boolean isEmpty(String str) {
        // Stricter than CommonUtils.isEmpty: there is no trimming and the match is case-sensitive,
        // so " " and "NULL" are not empty here.
        return str == null || str.length() == 0 || "null".equals(str);
    }
}
