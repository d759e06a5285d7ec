/*
 * Checks two helpers. DateUtils' month bounds come back as epoch-second strings and are formatted
 * here in the default time zone. NoFastClickUtils.isFastClick must return false for a second call
 * made within a second.
 */
package com.ixleto.juyouim.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The month range of the red-packet list and the one-a-second rule of the withdrawal. */
public class UtilsTest {

    private static String monthRange(String day) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(day);
        // Seconds × 1000 give the millis Date expects.
        return format.format(new Date(Long.parseLong(DateUtils.getSupportBeginDayofMonth(date)) * 1000L)) + " / "
                + format.format(new Date(Long.parseLong(DateUtils.getSupportEndDayofMonth(date)) * 1000L));
    }

    @Test
    public void aMonthRunsFromItsFirstToItsLastSecond() throws Exception {
        // 2024 is a leap year, so February ends on the 29th.
        assertEquals("2024-02-01 00:00:00 / 2024-02-29 23:59:59", monthRange("2024-02-29"));
        assertEquals("2026-12-01 00:00:00 / 2026-12-31 23:59:59", monthRange("2026-12-01"));
    }

    @Test
    public void aSecondTrueComesOnlyASecondLater() throws Exception {
        // The first call is true only if no call came in the last second, including one made by
        // another test.
        assertTrue(NoFastClickUtils.isFastClick());
        assertFalse(NoFastClickUtils.isFastClick());
        Thread.sleep(1000);
        assertTrue(NoFastClickUtils.isFastClick());
    }
}
