/*
 * Checks that DateUtil.str2Long reads a date-only string when its flag is false and a date with
 * hours and minutes when it is true. It also checks that a string not matching the flag, or null,
 * gives 0.
 */
package com.daltavel.datepickerlibrary.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The long-rental calendar reads its dates through str2Long, with or without a clock time. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void readsDatesWithOrWithoutTheClockTime() {
        Calendar c = Calendar.getInstance();
        // clear zeroes every field, milliseconds included, so the expected value is exact.
        c.clear();
        c.set(2026, Calendar.DECEMBER, 1);
        assertEquals(c.getTimeInMillis(), DateUtil.str2Long("2026-12-01", false));
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 30);
        assertEquals(c.getTimeInMillis(), DateUtil.str2Long("2026-12-01 09:30", true));
        assertEquals(0, DateUtil.str2Long("2026-12-01", true));
        assertEquals(0, DateUtil.str2Long(null, false));
    }
}
