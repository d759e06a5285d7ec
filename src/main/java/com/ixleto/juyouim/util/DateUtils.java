package com.ixleto.juyouim.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * The first moment of date's month, local time, as epoch seconds.
     */
    public static String getSupportBeginDayofMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Any moment of the month becomes day 1 at 00:00:00.000, local time.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Milliseconds to seconds; the division is exact because the milliseconds were zeroed.
        return String.valueOf(calendar.getTimeInMillis() / 1000);
    }

    /**
     * The last second of date's month, local time, as epoch seconds.
     */
    public static String getSupportEndDayofMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Starting from the month's first moment, adding a month lands on day 1 of the next month.
        // One second less gives 23:59:59 on the last day, whether the month has 28 or 31 days.
        calendar.setTime(new Date(Long.parseLong(getSupportBeginDayofMonth(date)) * 1000L));
        calendar.add(Calendar.MONTH, 1);
        return String.valueOf(calendar.getTimeInMillis() / 1000 - 1);
    }
}
