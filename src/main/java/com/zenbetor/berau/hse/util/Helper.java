/*
 * Static helpers used across the app: date and time formatting and parsing built on
 * SimpleDateFormat, Calendar and Android's DateFormat; Base64 conversion between image files,
 * Bitmaps and strings; and small Context utilities for preferences, the database path, the soft
 * keyboard and content URIs. The class holds no state, and each method creates its own formatter
 * or Calendar per call, so no formatter object is shared between threads. Several dd/MM/yyyy
 * parsers log bad input and use the current moment instead, while converTimeStringToDate returns
 * null. convertFileToBase64 and convertBase64ToBitmap are package-private and are called from
 * ImageHelper, which runs them off the main thread.
 */
package com.zenbetor.berau.hse.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class Helper {

    /**
     * Pattern letters follow SimpleDateFormat and are also passed to
     * android.text.format.DateFormat.format. convertLocalToServer converts dd/MM/yyyy text into
     * the yyyy-MM-dd form.
     */
    private static final String LOCAL_DATE_PATTERN = "dd/MM/yyyy";
    private static final String LOCAL_DATE_PATTERN_2 = "dd/MM/yyyy HH:mm";
    private static final String LOCAL_TIME_PATTERN = "HH:mm";
    private static final String SERVER_DATE_PATTERN = "yyyy-MM-dd";
    private static final String LOCAL_DATE_PATTERN_3 = "dd MMMM yyyy HH:mm a";
    /**
     * Name of the single private SharedPreferences file that getDefaultPreferences opens, so every
     * caller reads and writes the same store.
     */
    private static final String PREF_NAME = "hse_pref_name";

    public static SharedPreferences getDefaultPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns an absolute path ending in /master.db under the app-internal files directory; the
     * file itself is not created here.
     */
    public static String getDatabasePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/master.db";
    }

    /**
     * The view's window token picks the window whose keyboard is hidden; when the
     * InputMethodManager service is unavailable, nothing happens.
     */
    public static void hideVirtualKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Formats the current moment with any caller-supplied pattern in the default locale;
     * getTimeForTodayWithPatern behaves the same way.
     */
    public static String getDateForTodayWithPattern(String localPattern) {
        return new SimpleDateFormat(localPattern, Locale.getDefault()).format(new Date());
    }

    public static String getDateForToday() {
        return new SimpleDateFormat(LOCAL_DATE_PATTERN, Locale.getDefault())
                .format(new Date());
    }

    /**
     * Uses the date-and-time pattern, so the result looks like dd/MM/yyyy HH:mm rather than the
     * time alone.
     */
    public static String getTimeForToday() {
        return new SimpleDateFormat(LOCAL_DATE_PATTERN_2, Locale.getDefault())
                .format(new Date());
    }

    public static String getTimeForTodayWithPatern(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new Date());
    }
    /**
     * Formats an arbitrary Date; month and weekday names follow the default locale.
     */
    public static String getTimeWithPatern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(date);
    }

    /**
     * Moves to day 1 of the same month and keeps the time of day, e.g. the 17th at 09:30 becomes
     * the 1st at 09:30.
     */
    public static Date getFirstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Steps forward a month, sets its first day, then steps back one day, which lands on the last
     * day of the input's month for any month length. For example, the 31st of January becomes the
     * 28th or 29th of February, then the 1st of February, then the 31st of January. Time of day is
     * kept.
     */
    public static Date getLasDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    /**
     * Fixes Sunday as the week start, then sets the weekday to Sunday, which moves within that
     * Sunday-to-Saturday week; a Wednesday moves back three days. Time of day is kept.
     */
    public static Date getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return calendar.getTime();
    }

    /**
     * Same week rule as getFirstDayOfWeek but lands on Saturday, so a Wednesday moves forward
     * three days.
     */
    public static Date getLastDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return calendar.getTime();
    }

    /**
     * Parses only dd/MM/yyyy text, giving midnight of that day in the default time zone. On a
     * ParseException it prints the stack trace and returns null.
     */
    public static Date converTimeStringToDate(String date){
        SimpleDateFormat formatter1 = new SimpleDateFormat(LOCAL_DATE_PATTERN, Locale.getDefault());
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        Date dates = null;
        try {
            dates = formatter1.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dates;
    }

    /**
     * LOCAL_DATE_PATTERN_3 spells out the full month name in the default locale's language.
     */
    public static String convertDateToFormatDate(Date date){
        SimpleDateFormat formatter1 = new SimpleDateFormat(LOCAL_DATE_PATTERN_3, Locale.getDefault());

        return formatter1.format(date);
    }


    /**
     * Converts epoch milliseconds to text: the Calendar is set from the timestamp in the default
     * time zone, and Android's DateFormat.format renders it with the given pattern. The three
     * methods below repeat this with fixed patterns.
     */
    public static String convertTimestampToMyPattern(Long data, String pattern) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(data);
        return DateFormat.format(pattern, calendar).toString();
    }

    public static String convertTimestampToLocalDate(Long data) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(data);
        return DateFormat.format(LOCAL_DATE_PATTERN, calendar).toString();
    }

    public static String convertTimestampToReadableDate(Long data) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(data);
        return DateFormat.format(LOCAL_DATE_PATTERN_2, calendar).toString();
    }

    public static String convertTimestampToReadableDateWithPattern3(Long data) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(data);
        return DateFormat.format(LOCAL_DATE_PATTERN_3, calendar).toString();
    }

    /**
     * Adds time minutes to the orderCreated epoch milliseconds and returns the new epoch value,
     * e.g. 1,000 ms plus 2 minutes gives 121,000 ms; a negative time moves earlier.
     */
    public static long getTimeCountDown(Integer time, long orderCreated) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(orderCreated);
        calendar.add(Calendar.MINUTE, time);
        return calendar.getTimeInMillis();
    }

    /**
     * Reads yyyy-MM-dd'T'HH:mm:ss text and rewrites it as dd MMMM yyyy, dropping the time and
     * spelling out the month.
     */
    public static String convertStringToReadableString(String date) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat formatterForTextview =
                new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        Date dates = null;
        try {
            dates = formatter1.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatterForTextview.format(dates);
    }
    /**
     * General form of the method above: parses with patternBefore and formats with patternAfter,
     * e.g. yyyy-MM-dd input shown as dd/MM/yyyy. Both formatters use the default locale, so any
     * month names in the input must match it.
     */
    public static String convertStringToMyPattern(String date, String patternBefore, String patternAfter) {
        SimpleDateFormat formatter1 = new SimpleDateFormat(patternBefore, Locale.getDefault());
        SimpleDateFormat formatterForTextview =
                new SimpleDateFormat(patternAfter, Locale.getDefault());
        Date dates = null;
        try {
            dates = formatter1.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatterForTextview.format(dates);
    }

    /**
     * Parses dd/MM/yyyy to midnight of that day and returns its epoch milliseconds as a decimal
     * string. Unparseable input is logged and replaced by the current moment, so a number is
     * always returned.
     */
    public static String convertLocalToTimestamp(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(LOCAL_DATE_PATTERN, Locale.getDefault());
        Date fullDate;
        Calendar calendar = Calendar.getInstance();
        try {
            fullDate = dateFormat.parse(date);
        } catch (ParseException e) {
            fullDate = new Date();
            Timber.w(e);
        }

        calendar.setTime(fullDate);
        return String.valueOf(calendar.getTimeInMillis());
    }

    /**
     * Reorders DD/MM/YYYY into YYYY-MM-DD; if the input cannot be parsed, the failure is logged
     * and today's date is formatted instead.
     */
    public static String convertLocalToServer(String date) {
        SimpleDateFormat localFormat = new SimpleDateFormat(LOCAL_DATE_PATTERN, Locale.getDefault());
        SimpleDateFormat sourceFormat = new SimpleDateFormat(SERVER_DATE_PATTERN, Locale.getDefault());
        Date fullDate;
        try {
            fullDate = localFormat.parse(date);
        } catch (ParseException e) {
            fullDate = new Date();
            Timber.w(e);
        }

        return sourceFormat.format(fullDate);
    }

    /**
     * Returns a Calendar at midnight of the parsed dd/MM/yyyy day, or at the current moment if
     * parsing fails.
     */
    public static Calendar convertDateLocalToCalendar(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(LOCAL_DATE_PATTERN, Locale.getDefault());
        Date fullDate;
        Calendar calendar = Calendar.getInstance();
        try {
            fullDate = dateFormat.parse(date);
        } catch (ParseException e) {
            fullDate = new Date();
            Timber.w(e);
        }

        calendar.setTime(fullDate);
        return calendar;
    }

    /**
     * Parses HH:mm only, so the result's date fields are the parser's defaults rather than today's
     * date; only hour and minute are meaningful. Bad input yields the current moment.
     */
    public static Calendar convertTimeLocal(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(LOCAL_TIME_PATTERN, Locale.getDefault());
        Date fullDate;
        Calendar calendar = Calendar.getInstance();
        try {
            fullDate = dateFormat.parse(date);
        } catch (ParseException e) {
            fullDate = new Date();
            Timber.w(e);
        }

        calendar.setTime(fullDate);
        return calendar;
    }

    /**
     * Compresses the image behind uri through CompressHelper, reads the resulting file into a byte
     * array sized from its length, and returns Base64 with NO_WRAP, so the string has no line
     * breaks. Any I/O exception propagates to the caller; ImageHelper routes it to showError.
     */
    static String convertFileToBase64(Context context, Uri uri) throws Exception {
        File imgFile = new File(CompressHelper.compressImage(context, uri));
        // check size image

        FileInputStream fis;
        int size = (int) imgFile.length();
        byte[] bytes = new byte[size];

        // Logs the compressed size; see getFileSizeInKB for how these figures are rounded.
        Timber.i("DEVELOPER size image compresser 1 : " + getFileSizeInKB(imgFile) + " KB");
        Timber.i("DEVELOPER size image compresser 2 : " + getFileSizeInMB(imgFile) + " MB");

        BufferedInputStream buf;
        fis = new FileInputStream(imgFile);
        buf = new BufferedInputStream(fis);
        buf.read(bytes, 0, size);
        buf.close();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Decodes the Base64 text and writes the bytes to HSE/Images/temp.jpg on external storage,
     * creating the file if it is absent. The same file name is reused, so each call overwrites the
     * previous image.
     */
    public static File convertBase64ToFile(Context context, String encodedImage) throws Exception {
        byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT); //this will return the decoded byte array of our string
        File filePath = new File(android.os.Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/HSE/Images", "temp.jpg");
        if (!filePath.exists()) {
            filePath.createNewFile();
        }
        OutputStream outStream = null;
        outStream = new FileOutputStream(filePath);
        outStream.write(decodedString);
        outStream.close();
        return filePath;

    }

    /**
     * Malformed Base64 throws IllegalArgumentException.
     * decodeByteArray returns null when the bytes are not an image.
     */
    static Bitmap convertBase64ToBitmap(String encodedImage) throws Exception {
        //this will return the decoded byte array of our string
        byte[] decodedBytes = Base64.decode(encodedImage, Base64.DEFAULT);

        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Resolves a content Uri to a path. When the resolver returns no cursor, the Uri's own path is
     * used; otherwise the DATA column of the first row is read and the cursor is closed.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        String fileName;
        if (cursor == null) {
            fileName = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            fileName = cursor.getString(index);
            cursor.close();
        }

        return fileName;
    }

    /**
     * Returns the first endIndex characters; endIndex must lie between 0 and the string length, or
     * substring throws StringIndexOutOfBoundsException.
     */
    public static String getSubStringText(String baseString, Integer endIndex) {
        return baseString.substring(0, endIndex);
    }

    /**
     * file.length() / 1024 is long division done before the float conversion, so 1,536 bytes
     * reports 1.0, not 1.5.
     */
    public static String getFileSizeInKB(File file) {
        float f = (file.length() / 1024);
        return String.valueOf(f);
    }

    /**
     * Both divisions use long arithmetic, so any file under 1,048,576 bytes reports 0.0.
     */
    public static String getFileSizeInMB(File file) {
        float f = (file.length() / 1024 / 1024);
        return String.valueOf(f);
    }

}
