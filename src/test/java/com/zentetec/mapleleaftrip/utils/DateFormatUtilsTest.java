package com.zentetec.mapleleaftrip.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rental day count and time order that the order and renewal screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilsTest {

    @Test
    public void countsWholeRentalDaysAndOrdersTimes() {
        assertEquals(2, DateFormatUtils.getTimeExpendDay("2026-12-01 10:00", "2026-12-03 10:00"));
        assertEquals(1, DateFormatUtils.getTimeExpendDay("2026-12-01 10:00", "2026-12-03 09:59"));
        assertEquals(90, DateFormatUtils.getTimeExpend("2026-12-01 10:00", "2026-12-01 11:30"));
        assertEquals(3, DateFormatUtils.timeCompare("2026-12-01 10:00", "2026-12-01 11:30"));
        assertEquals(1, DateFormatUtils.timeCompare("2026-12-01 11:30", "2026-12-01 10:00"));
        assertEquals("周二", DateFormatUtils.getWeek("2026-12-15"));
    }
}
