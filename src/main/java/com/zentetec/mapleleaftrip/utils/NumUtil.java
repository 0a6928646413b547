/*
 * Stateless static helpers for display text. They cover fixed-decimal and grouped money
 * formatting, masking of phone numbers, names and ID numbers, a title derived from one ID digit,
 * phone and numeric checks, ten-thousand and hundred-million thresholds, and a span that shrinks
 * the end of a string. No method calls another except isNumber.
 */
package com.zentetec.mapleleaftrip.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumUtil {

    public static String NumberFormat(float val, int decimalCount) {
        // String.format uses the default locale, so the decimal separator follows it.
        // NumberFormatFloat formats with Locale.US so the text it parses always uses a '.' separator.
        return String.format("%." + decimalCount + "f", val);
    }

    /**
     * Rounds by formatting and parsing back: (3.14159f, 2) gives "3.14" and then the nearest float
     * to 3.14.
     */
    public static float NumberFormatFloat(float val, int decimalCount) {
        return Float.parseFloat(String.format(Locale.US, "%." + decimalCount + "f", val));
    }

    public static String getMoneyFormat(double money) {
        // Zero is special-cased because a pattern with no required integer digit would print it as
        // ".00"; other values are grouped, so 1234567.891 gives "1,234,567.89".
        if (money == 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("###,###,###,###.00");
        return df.format(money);
    }

    public static String getMoneyFormatNO00(double money) {
        if (money == 0) {
            return "0";
        }
        // Rounds to whole units with grouping, so 1234.6 gives "1,235".
        DecimalFormat df = new DecimalFormat("###,###,###,###");
        return df.format(money);
    }

    public static String getNewMoneyFormat(double money) {
        DecimalFormat df = new DecimalFormat("###,###,###,###.00");
        BigDecimal bigDecimal = new BigDecimal(money);
        //四舍五入保留小数点后两位数
        String s = String.format(Locale.US, "%.2f", money);
        double s1 = Double.parseDouble(s);

        if (s1 < 1) {
            return "0" + df.format(s1);
        } else {
            return df.format(s1);
        }
    }

    public static String getPointFormat(double money) {
        if (money == 0) {
            return "0.00";
        }
        // Like getMoneyFormat but without grouping: 1234.5 gives "1234.50".
        DecimalFormat df = new DecimalFormat("#########.00");
        return df.format(money);
    }

    public static String maskTelNum(String input) {
        // Keeps the first three characters and everything from index 7 on, so "12345678901" gives
        // "123****8901"; input shorter than 7 characters makes substring throw.
        String last = input.substring(7, input.length());
        String start = input.substring(0, 3);
        return start + "****" + last;
    }

    public static String maskName(String content) {
        String star = "";
        // Empty or null input is returned unchanged; otherwise every character but the last
        // becomes '*', so "abc" gives "**c".
        if ("".equals(content) || content == null) {
            return content;
        } else {
            for (int i = 0; i < content.length() - 1; i++)
                star += "*";
        }
        return star + content.substring(content.length() - 1, content.length());
    }

    public static String maskIdCard(String cardNo) {
        if (null != cardNo) {
            // An 18-character number keeps its first 6 and last 2 characters with 10 stars between
            // them, and a 15-character number keeps its first 6 and last 2 with 7 stars. Other
            // lengths are returned unchanged, and null gives "".
            if (cardNo.length() == 18) {
                return cardNo.substring(0, 6) + "**********" + cardNo.substring(16, cardNo.length());
            } else if (cardNo.length() == 15) {
                return cardNo.substring(0, 6) + "*******" + cardNo.substring(13, cardNo.length());
            } else return cardNo;
        } else {
            return "";
        }

    }

    public static String getSex(String id) {
        if (null != id) {
            if (id.length() == 18) {
                // Uses the 17th character of an 18-character ID or the last character of a
                // 15-character one: even gives "女士", odd gives "先生", other lengths give "". A
                // non-digit there makes parseInt throw.
                int integer = Integer.parseInt(id.substring(16, 17));
                if (integer % 2 == 0) {
                    return "女士";
                }
                return "先生";
            } else if (id.length() == 15) {
                int integer = Integer.parseInt(id.substring(14, 15));
                if (integer % 2 == 0) {
                    return "女士";
                }
                return "先生";
            }
            return "";
        } else {
            return "";
        }
    }

    public static double mul(double v1, double v2) {
        // Going through decimal strings avoids binary error: 0.1 * 3 as doubles is
        // 0.30000000000000004, but 0.1 times 3.0 as BigDecimal is 0.30, which returns 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static String numFormat(double num) {
        // Keeps up to two decimals and drops trailing zeros, so 2.50 gives "2.5" and 3.0 gives
        // "3".
        DecimalFormat format = new DecimalFormat("#.##");
        return format.format(num);
    }

    /**
     * 验证手机号是否合法
     *
     * @param mobiles 待验证的手机号
     * @return 合法：true   否则：false
     */
    public static boolean isMobileNum(String mobiles) {
        // Matches eleven digits starting with 13, 14, 15, 17 or 18; matches() requires the whole
        // string to fit.
        Pattern p = Pattern.compile("^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9])|(14[0-9]))\\d{8}");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 是否大于等于一万
     */
    public static boolean isWan(String num) {
        // Non-numeric text makes parseDouble throw rather than return false.
        if (Double.parseDouble(num) >= 10000) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isYi(String num){
        if(Double.parseDouble(num) >= 100000000) {
            return true;
        }
        return false;
    }

    /**
     * 转换成万
     */
    public static String addWan(String num) {
        // Divides as a float and rounds to two places, so "123456" gives "12.35".
        float myNum = Float.parseFloat(num) / 10000;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(myNum);
    }

    /**
     * 将TextView指定位置文字大小修改
     *
     * @param text 需要修改的文字
     * @param num  从末尾往前数需要缩小的文字个数
     */
    public static SpannableString changeTextSize(String text, int num) {
        SpannableString ss = new SpannableString(text);

        //设置末尾文字的相对大小
        ss.setSpan(new RelativeSizeSpan(0.65f), text.length() - num, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;

    }


    /**
     * 判断是否为 Number 类型
     */
    public static boolean isNumber(String str) {
        return isInteger(str) || isDouble(str);
    }

    /**
     * 是否是 int 或者是 Integer类型
     */
    public static boolean isInteger(String input) {
        // Accepts an optional sign; values outside the int range fail and return false.
        try {
            Integer.parseInt(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 判断是否是带小数点的 double 类型
     */
    public static boolean isDouble(String input) {
        boolean isDigit = false;
        try {
            Double.parseDouble(input);
            // A decimal point is required, so "5" and "1e5" parse but still return false.
            if (input.contains(".")) {
                isDigit = true;
            }
        } catch (NumberFormatException e) {
            isDigit = false;
        }
        return isDigit;
    }


}
