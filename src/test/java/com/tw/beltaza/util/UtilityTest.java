/*
 * Exercises Utility's date helpers with dates built relative to today by the day helper, so the
 * results hold on any run date. Each test is plain input and output: strings or Dates go in, and a
 * boolean, a day count or a formatted string comes out.
 */
package com.tw.beltaza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The date rules behind membership expiry, class end, and the "today / yesterday" of notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    /**
     * Returns today shifted by offset days as yyyy-MM-dd in the default time zone. Calendar rolls
     * over month and year ends, so day(-60) gives a valid date.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void membershipIsCurrentOnlyWhileTheEndDateIsLater() {
        assertTrue(Utility.isUserDateOneBigger(day(1), day(0)));
        assertFalse(Utility.isUserDateOneBigger(day(0), day(0)));
        assertFalse(Utility.isUserDateOneBigger(day(-1), day(0)));
        // A string that is not a date gives false rather than an exception.
        assertFalse(Utility.isUserDateOneBigger("soon", day(0)));
        // An end time later on the same day still counts as later than that day with no time
        // given.
        assertTrue(Utility.isUserDateOneBigger(day(0) + " 23:59:59", day(0)));
    }

    @Test
    public void aClassEndsAfterItsLastDay() {
        assertFalse(Utility.isTodaybiggerEndDate(day(0)));
        assertTrue(Utility.isTodaybiggerEndDate(day(-1)));
    }

    @Test
    public void gapCountsCalendarDays() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = format.parse(day(0) + " 00:30:00");
        assertEquals(0, Utility.getGapCount(now, format.parse(day(0) + " 23:00:00")));
        // Only 31 minutes separate 23:59 yesterday from 00:30 today, yet the result is one day
        // back. The count is in calendar dates, measured from the first argument to the second.
        assertEquals(-1, Utility.getGapCount(now, format.parse(day(-1) + " 23:59:00")));
        // With the earlier date first the count is positive: 60 days from day(-60) to today. The
        // time of day does not change it, even though 10:00 is later than 00:30.
        assertEquals(60, Utility.getGapCount(format.parse(day(-60) + " 10:00:00"), now));
        // The fixed date shows the output format: dashes become slashes and the time is dropped.
        assertEquals("2024/03/05", Utility.parsePublishTime("2024-03-05 08:00:00"));
    }
}
