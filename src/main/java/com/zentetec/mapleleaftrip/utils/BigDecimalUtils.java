/*
 * Does money arithmetic through BigDecimal with half-up rounding. Double inputs go through
 * Double.toString, so 2.675 is rounded as the decimal 2.675 and gives 2.68, not as its slightly
 * smaller binary value. String inputs go through toBig, which reads null, blank and "null" as zero
 * and strips currency signs and commas. Any other non-number makes these methods throw
 * NumberFormatException, except compare, which returns false.
 */
package com.zentetec.mapleleaftrip.utils;

import java.math.BigDecimal;

/**
 * 金额计算：全部经过 BigDecimal，避免 double 的精度误差
 */
public class BigDecimalUtils {

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double round(String v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return toBig(v).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 加法，结果保留 scale 位小数
     */
    public static String add(String v1, String v2, int scale) {
        // For example, add("¥10.005", "2", 2) computes 12.005, which rounds half-up to "12.01".
        // toPlainString keeps exponent notation out of the result.
        return toBig(v1).add(toBig(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 减法 v1 - v2，结果保留 scale 位小数
     */
    public static String sub(String v1, String v2, int scale) {
        return toBig(v1).subtract(toBig(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        // No rounding: the product keeps as many decimals as both factors together before it is
        // turned back into a double.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 乘法（不限位数）
     */
    public static double mul2(double v1, double v2) {
        // Same computation as mul.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * v1 是否大于 v2；任何一个不是数字时返回 false
     */
    public static boolean compare(String v1, String v2) {
        try {
            // Only trim is applied here, with no symbol stripping. So a null argument or text such
            // as "¥5" raises an exception, and the catch turns it into false.
            return new BigDecimal(v1.trim()).compareTo(new BigDecimal(v2.trim())) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    // 空串、null 按 0 计；"¥12.5" 之类带符号的文字去掉符号再算
    private static BigDecimal toBig(String v) {
        if (v == null) {
            return BigDecimal.ZERO;
        }
        // "￥1,200.50" becomes "1200.50"; both the half-width and full-width yuan signs are
        // removed.
        String s = v.replace("¥", "").replace("￥", "").replace(",", "").trim();
        if (s.length() == 0 || "null".equals(s)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(s);
    }
}
