/*
 * Checks two things about MyDateUtils. It reformats a server timestamp from one pattern into
 * another and names its weekday, and input it cannot read gives an empty string rather than an
 * exception.
 */
package com.zentetec.mapleleaftrip.mvp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Order, cancel and renewal screens split a server time into date, clock time and weekday. */
public class MyDateUtilsTest {

    private static final String SERVER = "yyyy-MM-dd HH:mm:ss";

    @Test
    public void splitsAServerTimeIntoDateTimeAndWeekday() {
        assertEquals("12月13日", MyDateUtils.str2str("2026-12-13 09:05:00", SERVER, "MM月dd日"));
        assertEquals("09:05", MyDateUtils.str2str("2026-12-13 09:05:00", SERVER, "HH:mm"));
        // Both results come from the same timestamp: the clock time has no effect on the weekday
        // label.
        assertEquals("周日", MyDateUtils.str2week("2026-12-13 09:05:00", SERVER));
        assertEquals("周六", MyDateUtils.str2week("2026-12-19 18:00:00", SERVER));

        // A null string, or one lacking the time part that the source pattern requires, gives ""
        // rather than a partial result.
        assertEquals("", MyDateUtils.str2str(null, SERVER, "HH:mm"));
        assertEquals("", MyDateUtils.str2str("2026-12-13", SERVER, "HH:mm"));
        assertEquals("", MyDateUtils.str2week("", SERVER));
    }
}
