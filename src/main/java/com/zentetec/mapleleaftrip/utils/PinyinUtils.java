package com.zentetec.mapleleaftrip.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（系统 ICU 的 Han-Latin 转换，去掉声调）
 */
public class PinyinUtils {
    private static Transliterator transliterator;

    private static synchronized Transliterator get() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    /**
     * 全拼，字与字之间不留空格："北京" -> "beijing"；非汉字原样保留
     */
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < inputString.length(); i++) {
            char c = inputString.charAt(i);
            if (isHan(c)) {
                sb.append(get().transliterate(String.valueOf(c)).trim());
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 首字母（小写）："北京" -> "bj"；非汉字原样保留
     */
    public static String getFirstSpell(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            if (isHan(c)) {
                String py = get().transliterate(String.valueOf(c)).trim();
                if (py.length() > 0) {
                    sb.append(py.charAt(0));
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }

    private static boolean isHan(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
