package com.cyrarix.beatlemusicplayer.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Wall-clock values and date conversions as Strings. Digits are always ASCII (Locale.US), since
 * callers parse the results with Integer.valueOf.
 */
public class DateUtility {

    /**
     * Day of the month, "1" to "31".
     */
    public static String getCurrentDay() {
        return format("d");
    }

    /**
     * Hour of the day, "00" to "23".
     */
    public static String getCurrentHr24() {
        return format("HH");
    }

    public static String getCurrentMinutes() {
        return format("mm");
    }

    public static String getCurrentSeconds() {
        return format("ss");
    }

    /**
     * Formats a time in milliseconds with the given SimpleDateFormat pattern.
     */
    public static String getDateFromMiliseconds(long miliseconds, String dateFormat) {
        return new SimpleDateFormat(dateFormat, Locale.US).format(new Date(miliseconds));
    }

    /**
     * Parses a date written in the given pattern back to milliseconds; 0 when it does not parse.
     */
    public static long getMilisecondsFromString(String date, String dateFormat) {
        try {
            return new SimpleDateFormat(dateFormat, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
