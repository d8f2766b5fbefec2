package com.zenbetor.berau.hse.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Date text conversions in the device's locale.
 */
public class DateFormatUtil {

    /** The date text read with pattern, in milliseconds; 0 when it does not parse. */
    public static long timeLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            Timber.w(e);
            return 0;
        }
    }

    /** A time in seconds (as the learning system sends them) written with pattern. */
    public static String longToString(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /** The date text read with oldPattern and written with newPattern; the text as is when it does not parse. */
    public static String formatDisplay(String date, String oldPattern, String newPattern) {
        try {
            Date parsed = new SimpleDateFormat(oldPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(newPattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            Timber.w(e);
            return date;
        }
    }
}
