/*
 * Groups small stateless helpers: BigDecimal-based money and number formatting, dp and sp to pixel
 * conversion from the display metrics, a connectivity check, and checks for blank strings, image
 * URLs and phone numbers.
 */
package com.zentetec.mapleleaftrip.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 通用工具：金额格式化、尺寸换算、网络与格式判断
 */
public class CommonUtils {

    /**
     * 金额格式化：保留两位小数（四舍五入），去掉末尾的 0，整数不带小数点。
     * "12.50" -> "12.5"，"3.00" -> "3"；不是数字时原样返回，空值返回 "0"。
     */
    public static String formatMoney(String money) {
        // Only the exact lowercase "null" counts as empty here, while isEmpty below also accepts
        // "NULL" and surrounding blanks.
        if (money == null || money.trim().length() == 0 || "null".equals(money)) {
            return "0";
        }
        try {
            // "12.345" rounds to 12.35. "100.00" strips to 1E+2, which toPlainString prints as
            // "100" rather than "1E+2".
            BigDecimal b = new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
            // "0.001" rounds to zero and is answered as "0" directly, since stripping zeros from
            // zero may keep its scale.
            if (b.signum() == 0) {
                return "0";
            }
            return b.toPlainString();
        } catch (NumberFormatException e) {
            // So "¥12" comes back unchanged, and callers can get text that isn't a number.
            return money;
        }
    }

    public static String formatMoney(double money) {
        // Double.toString can give exponent form such as "1.0E7"; BigDecimal parses it, so this
        // prints "10000000".
        return formatMoney(Double.toString(money));
    }

    /**
     * 数字转字符串，整数去掉小数部分：2.0 -> "2"，1.5 -> "1.5"
     */
    public static String doubleTrans(double num) {
        // A whole value prints without ".0", so 2.0 gives "2"; other values go through the decimal
        // string with trailing zeros removed.
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return new BigDecimal(Double.toString(num)).stripTrailingZeros().toPlainString();
    }

    /**
     * 一位数前面补 0：5 -> "05"，12 -> "12"
     */
    public static String getStringFInt(int value) {
        // Negatives are not padded: -5 gives "-5".
        if (value >= 0 && value < 10) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network; isConnected also needs the
        // link to be up, not just available.
        return info != null && info.isConnected();
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding, with scaledDensity, which also follows the user's font size setting.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 是否是网络图片地址
     */
    public static boolean isImgUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String u = url.trim().toLowerCase();
        // Only the scheme is checked, ignoring case; the path need not look like an image.
        return u.startsWith("http://") || u.startsWith("https://");
    }

    /**
     * 空串、只有空白或 "null" 都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // The input is trimmed; the pattern needs 1, then a digit from 3 to 9, then exactly nine
        // more digits.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone.trim());
    }
}
