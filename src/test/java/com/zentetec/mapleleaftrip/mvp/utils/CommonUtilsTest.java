/*
 * Pins two CommonUtils formatters with plain JUnit and no Android runtime. getTime turns a second
 * count into a zero-padded clock string, and doubleTrans prints a double with no trailing ".0".
 */
package com.zentetec.mapleleaftrip.mvp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The renewal screens: the payment countdown and the day count they show. */
public class CommonUtilsTest {

    @Test
    public void formatsTheCountdownAsMinutesOrHours() {
        assertEquals("00:05", CommonUtils.getTime(5));
        assertEquals("00:45", CommonUtils.getTime(45));
        // 307 seconds is 5 minutes 7 seconds, so below an hour the result is MM:SS with both
        // fields padded to two digits.
        assertEquals("05:07", CommonUtils.getTime(307));
        assertEquals("05:30", CommonUtils.getTime(330));
        assertEquals("12:04", CommonUtils.getTime(724));
        assertEquals("12:34", CommonUtils.getTime(754));
        // From 3600 seconds on, an hours field is put in front: 3725 is 1 hour, 2 minutes and 5
        // seconds.
        assertEquals("01:02:05", CommonUtils.getTime(3725));
        assertEquals("01:00:15", CommonUtils.getTime(3615));
        assertEquals("01:10:05", CommonUtils.getTime(4205));
        assertEquals("01:12:34", CommonUtils.getTime(4354));
        assertEquals("10:00:00", CommonUtils.getTime(36000));
        assertEquals("10:00:15", CommonUtils.getTime(36015));
        assertEquals("10:10:05", CommonUtils.getTime(36605));
        // Hours are neither capped nor wrapped at two digits: 360610 is 100 hours, 10 minutes and
        // 10 seconds.
        assertEquals("100:10:10", CommonUtils.getTime(360610));
    }

    @Test
    public void showsWholeDaysWithoutDecimals() {
        assertEquals("2", CommonUtils.doubleTrans(2.0));
        assertEquals("1.5", CommonUtils.doubleTrans(1.5));
        // As a double, 0.1 + 0.2 is 0.30000000000000004, so an expected "0.3" here, and "3" for
        // 2.9999999999 below, means the value is rounded before its decimals are dropped.
        assertEquals("0.3", CommonUtils.doubleTrans(0.1 + 0.2));
        assertEquals("3", CommonUtils.doubleTrans(2.9999999999));
    }
}
