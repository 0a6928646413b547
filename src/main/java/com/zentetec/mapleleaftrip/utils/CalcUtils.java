/*
 * Adds doubles exactly through their decimal strings and formats amounts for display: whole
 * numbers lose their decimal part, and other values keep two decimals.
 */
package com.zentetec.mapleleaftrip.utils;

import java.math.BigDecimal;

/**
 * 金额累加与显示
 */
public class CalcUtils {

    /**
     * 精确加法
     */
    public static double add(double v1, double v2) {
        // 0.1 + 0.2 gives 0.3 here, where plain double addition gives 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 整数去掉小数点显示，小数保留两位：100.0 -> "100"，99.9 -> "99.90"
     */
    public static String isIntAndDouble(double value) {
        BigDecimal b = new BigDecimal(Double.toString(value));
        // 100.0 strips to 1E+2 with scale -2, so it counts as whole and prints "100". 99.999 is
        // not whole and prints "100.00". Zero is checked by its sign because stripping zeros from
        // zero can leave its scale on some runtimes.
        if (b.signum() == 0 || b.stripTrailingZeros().scale() <= 0) {
            return b.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
