/*
 * Pins the DateFormatUtils helpers under Robolectric with fixed date strings, mostly in the
 * yyyy-MM-dd HH:mm form the pickers use. It covers whole-day and whole-hour differences,
 * rounded-up charged days, shifts by days and hours, server-time parsing, and round trips between
 * strings and milliseconds. Each helper's handling of reversed, empty or unparsable input is
 * pinned next to its normal cases.
 */
package com.zentetec.mapleleaftrip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rental day count and time order that the order and renewal screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilsTest {

    /**
     * Passed to dateDiff, which takes its pattern as an argument, unlike the other helpers here.
     */
    private static final String YMD_HM = "yyyy-MM-dd HH:mm";

    @Test
    public void countsWholeRentalDaysAndOrdersTimes() {
        assertEquals(2, DateFormatUtils.getTimeExpendDay("2026-12-01 10:00", "2026-12-03 10:00"));
        // One minute short of two full days counts as 1, because getTimeExpendDay drops the
        // partial day, unlike dateDiff below.
        assertEquals(1, DateFormatUtils.getTimeExpendDay("2026-12-01 10:00", "2026-12-03 09:59"));
        // getTimeExpend returns minutes: 10:00 to 11:30 is 90.
        assertEquals(90, DateFormatUtils.getTimeExpend("2026-12-01 10:00", "2026-12-01 11:30"));
        // timeCompare gives 3 when the first time is earlier and 1 when it is later. The equal
        // case is not pinned here.
        assertEquals(3, DateFormatUtils.timeCompare("2026-12-01 10:00", "2026-12-01 11:30"));
        assertEquals(1, DateFormatUtils.timeCompare("2026-12-01 11:30", "2026-12-01 10:00"));
        // The 15th of that December is a Tuesday. getWeek takes a date with no clock time.
        assertEquals("周二", DateFormatUtils.getWeek("2026-12-15"));
    }

    /** The "共N天" label of the date pickers and car lists: a started day counts as a whole one. */
    @Test
    public void chargedDaysRoundAStartedDayUp() {
        // 25 hours apart is one full day plus a started one, so 2 days are charged.
        assertEquals(2, DateFormatUtils.dateDiff("2026-12-01 10:00", "2026-12-02 11:00", YMD_HM));
        // Exactly 48 hours stays at 2: an exact multiple of a day is not rounded up.
        assertEquals(2, DateFormatUtils.dateDiff("2026-12-01 10:00", "2026-12-03 10:00", YMD_HM));
        // Two hours is still charged as one whole day.
        assertEquals(1, DateFormatUtils.dateDiff("2026-12-01 10:00", "2026-12-01 12:00", YMD_HM));
        // An end before the start gives 0 rather than a negative count, and so does the empty,
        // unparsable start below.
        assertEquals(0, DateFormatUtils.dateDiff("2026-12-04 10:00", "2026-12-01 10:00", YMD_HM));
        assertEquals(0, DateFormatUtils.dateDiff("", "2026-12-01 10:00", YMD_HM));
    }

    /** Early/late pick-up and return rules count whole hours; the renewal calendar counts dates. */
    @Test
    public void countsWholeHoursAndCalendarDays() {
        // One minute short of 24 hours gives 23, so partial hours are dropped.
        assertEquals(23, DateFormatUtils.getTimeExpendHour("2026-12-01 10:00", "2026-12-02 09:59"));
        // Unlike dateDiff, a reversed range gives a negative hour count here.
        assertEquals(-2, DateFormatUtils.getTimeExpendHour("2026-12-01 12:00", "2026-12-01 10:00"));
        // getTimeExpendDay2 counts calendar dates across a year end: the 31st to the 2nd is 2.
        assertEquals(2, DateFormatUtils.getTimeExpendDay2("2026-12-31", "2027-01-02"));
    }

    @Test
    public void sameDayIgnoresTheClockTime() {
        assertTrue(DateFormatUtils.isSameData("2026-12-01 00:00", "2026-12-01 23:59"));
        assertFalse(DateFormatUtils.isSameData("2026-12-01 23:59", "2026-12-02 00:00"));
        // The same month and day in another year is not the same day, so the year is compared as
        // well.
        assertFalse(DateFormatUtils.isSameData("2026-12-01 10:00", "2027-12-01 10:00"));
    }

    /** Renewal end times and the default return time move by days and hours across month/year ends. */
    @Test
    public void shiftsByDaysAndHoursAcrossBoundaries() {
        assertEquals("2027-01-01 10:00", DateFormatUtils.getaddTime("2026-12-31 10:00", 1));
        // A negative count moves backwards. That year is not a leap year, so one day before 1
        // March is 28 February.
        assertEquals("2026-02-28 10:00", DateFormatUtils.getaddTime("2026-03-01 10:00", -1));
        // Hour shifts roll over the date and the year, and getcutTime_Hour undoes getaddTime_Hour.
        assertEquals("2027-01-01 01:00", DateFormatUtils.getaddTime_Hour("2026-12-31 23:00", 2));
        assertEquals("2026-12-31 23:00", DateFormatUtils.getcutTime_Hour("2027-01-01 01:00", 2));
    }

    /** Server times come as yyyy-MM-dd HH:mm:ss in China time; screens show them to the minute. */
    @Test
    public void readsServerTimesAndShowsThemToTheMinute() {
        // Seconds are cut off, not rounded: 10:05:33 shows as 10:05, not 10:06.
        assertEquals("2026-12-01 10:05", DateFormatUtils.convertToHourMinute("2026-12-01 10:05:33"));
        // Text that does not parse as a time, such as 明天, comes back unchanged, while null becomes
        // an empty string.
        assertEquals("明天", DateFormatUtils.convertToHourMinute("明天"));
        assertEquals("", DateFormatUtils.convertToHourMinute(null));

        Date server = DateFormatUtils.parseServerTime("2026-12-01 10:05:33", null);
        // Date.UTC takes the year minus 1900 and a zero-based month. So (126, 11, 1, 2, 5, 33) is
        // 02:05:33 UTC on 1 December, which is 10:05:33 at UTC+8, even with a null second
        // argument.
        assertEquals(Date.UTC(126, 11, 1, 2, 5, 33), server.getTime());
        // A string with no date part gives null instead of throwing.
        assertNull(DateFormatUtils.parseServerTime("10:05", ""));

        // The boolean chooses whether the clock time is part of the pattern: with false, only the
        // date is printed.
        long picked = DateFormatUtils.str2Long("2026-12-01 10:05", true);
        assertEquals("2026-12-01 10:05", DateFormatUtils.long2Str(picked, true));
        assertEquals("2026-12-01", DateFormatUtils.long2Str(picked, false));
        // The Xg variants use slashes and must agree with the dashed form to the millisecond.
        assertEquals(picked, DateFormatUtils.str2LongXg("2026/12/01 10:05"));
        assertEquals("2026/12/01 10:05", DateFormatUtils.long2StrXg(picked));
        // A slashed string does not match the dashed pattern, and str2Long returns 0 instead of
        // throwing.
        assertEquals(0, DateFormatUtils.str2Long("2026/12/01 10:05", true));
    }

    /** The renewal calendar's days: each date from start to end once, whatever the clock times. */
    @Test
    public void listsEachDateOfARangeOnce() {
        Date start = new Date(DateFormatUtils.str2Long("2026-12-01 08:00", true));
        Date end = new Date(DateFormatUtils.str2Long("2026-12-03 10:00", true));
        java.util.List<Date> days = DateFormatUtils.getBetweenDates(start, end);
        // Three dates from the 1st to the 3rd: the start, one day in between, and the end.
        assertEquals(3, days.size());
        // Days in between keep the start's clock time, 08:00, not the end's.
        assertEquals("2026-12-02 08:00", DateFormatUtils.long2Str(days.get(1).getTime(), true));
        // The last element is the end itself with its 10:00 time, so an end later in the day than
        // the start still adds no extra date.
        assertEquals(end, days.get(2));
    }

    /** Calendar.DAY_OF_WEEK (1 = Sunday … 7 = Saturday) to the label shown beside each date. */
    @Test
    public void namesWeekdaysFromCalendarNumbers() {
        assertEquals("周日", DateFormatUtils.weekFormat(1));
        assertEquals("周三", DateFormatUtils.weekFormat(4));
        assertEquals("周六", DateFormatUtils.weekFormat(7));
        // Numbers outside 1 to 7 give an empty label.
        assertEquals("", DateFormatUtils.weekFormat(8));
    }
}
