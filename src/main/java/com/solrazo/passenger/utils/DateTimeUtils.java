/*
 * Formats Calendar values into fixed display patterns, parses a few string timestamp shapes,
 * builds Calendars from millis or Dates, and supplies a Gson adapter for Date fields. Most display
 * formatters build a new SimpleDateFormat per call with Locale.UK, so they need no locking. Only
 * the two shared ISO formats are static, and the adapter guards each use of them with a
 * synchronized block. The "Upper" formatters pass their output through normalizeMeridiem so the
 * AM/PM marker comes out upper case whatever form the device produces.
 */
package com.solrazo.passenger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateTimeUtils {

    /**
     * The Z is quoted, so this matches only a literal trailing Z, and it relies on the static
     * block below to read the fields as UTC.
     */
    private static final SimpleDateFormat ISO_UTC_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
    /**
     * Writes and parses a numeric zone offset in place of Z, in the default time zone. The adapter
     * uses it for output and as its second parsing attempt.
     */
    private static final SimpleDateFormat ISO_OFFSET_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);

    static {
        // Without this, the literal 'Z' pattern would read times in the device zone and shift
        // every parsed UTC value by the local offset.
        ISO_UTC_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static Calendar now() {
        // Uses the device's default zone, which calendarFromMillis and calendarFromNullableMillis
        // inherit.
        return Calendar.getInstance(TimeZone.getDefault());
    }

    public static String formatLongDate(Calendar calendar) {
        return new SimpleDateFormat("dd MMMM yyyy", Locale.UK).format(calendar.getTime());
    }

    public static String formatTime(Calendar calendar) {
        return new SimpleDateFormat("hh:mm a", Locale.UK).format(calendar.getTime());
    }

    public static String formatShortDateTime(Calendar calendar) {
        return new SimpleDateFormat("MMM dd yyyy hh:mma", Locale.UK).format(calendar.getTime());
    }

    public static String formatFullDateTime(Calendar calendar) {
        return new SimpleDateFormat("dd MMMM yyyy, hh:mm aa", Locale.UK).format(calendar.getTime());
    }

    public static String formatTimeAmPm(Calendar calendar) {
        return new SimpleDateFormat("hh:mm aa", Locale.UK).format(calendar.getTime());
    }

    public static String formatIsoDateTime(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).format(calendar.getTime());
    }

    public static String formatDayMonthTime(Calendar calendar) {
        return new SimpleDateFormat("dd MMM, HH:mm", Locale.UK).format(calendar.getTime());
    }

    public static String formatShortDate(Calendar calendar) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.UK).format(calendar.getTime());
    }

    public static String formatDateWithTime(Calendar calendar) {
        return new SimpleDateFormat("dd MMM yyyy',' hh:mm aa", Locale.UK).format(calendar.getTime());
    }

    public static String formatDateTimeSpaced(Calendar calendar) {
        // Three y letters still print the full year in SimpleDateFormat.
        return new SimpleDateFormat("dd MMM yyy hh:mm a", Locale.UK).format(calendar.getTime());
    }

    public static String formatDateTimePipe(Calendar calendar) {
        return new SimpleDateFormat("dd MMM yyyy | hh:mm a", Locale.UK).format(calendar.getTime());
    }

    public static String formatDayMonthTimeUpper(Calendar calendar) {
        return normalizeMeridiem(new SimpleDateFormat("dd MMM, hh:mma", Locale.UK).format(calendar.getTime()));
    }

    public static String formatDateTimeUpper(Calendar calendar) {
        return normalizeMeridiem(new SimpleDateFormat("dd MMM yyyy, hh:mma", Locale.UK).format(calendar.getTime()));
    }

    public static String formatDayMonth(Calendar calendar) {
        return new SimpleDateFormat("dd MMM", Locale.UK).format(calendar.getTime());
    }

    public static String formatTimeUpper(Calendar calendar) {
        // For 21:30, hh:mma can give "09:30pm" or "09:30PM" depending on the locale data, and
        // normalizeMeridiem turns both into "09:30PM".
        return normalizeMeridiem(new SimpleDateFormat("hh:mma", Locale.UK).format(calendar.getTime()));
    }

    public static Date parseDateMillisString(String dateAsString) {
        // Requires milliseconds after a dot. A string without them fails to parse, and the method
        // then returns null.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK);
        Date date = null;
        try {
            date = sDateFormat.parse(dateAsString);
        } catch (ParseException p) {
            // intentionally blank
        }
        return date;
    }

    public static Calendar calendarFromMillis(long timeInMillis) {
        // Starting from now() keeps the default time zone and replaces only the instant.
        Calendar calendar = now();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    public static Calendar calendarFromDate(Date date){
        // Calendar.getInstance() also takes the default zone and locale, so the result matches
        // calendarFromMillis apart from the instant.
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar calendarFromNullableMillis(Long milliInUtc) {
        if (milliInUtc != null) {
            return calendarFromMillis(milliInUtc);
        }
        // A null value yields the current time, not an error.
        return now();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Only the first matching form is replaced, checked in the order am, pm, a.m., p.m. Because
     * "a.m." does not contain "am", it reaches its own branch.
     */
    private static String normalizeMeridiem(String time) {
        // Some devices return pm || am || a.m. || p.m.
        // This method is used to cater for all cases
        if (TextUtils.isEmpty(time)) {
            // Null or empty input is returned as is.
            return time;
        }
        if (time.contains("am")) {
            time = time.replace("am", "AM");
        } else if (time.contains("pm")) {
            time = time.replace("pm", "PM");
        } else if (time.contains("a.m.")) {
            time = time.replace("a.m.", "AM");
        } else if (time.contains("p.m.")) {
            time = time.replace("p.m.", "PM");
        }
        return time;
    }

    public static String formatEpochSecondsLocalized(String unixSecond, Context context) {
        // The string must be whole epoch seconds, or Long.parseLong throws NumberFormatException.
        // The value is then scaled by 1000 to millis.
        long epoch = Long.parseLong(unixSecond);
        Date date = new java.util.Date(epoch * 1000L);
        // the format of your date
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a",
                context.getApplicationContext().getResources().getConfiguration().locale);
        // give a timezone reference for formatting
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }

    public static long parseIsoMillis(String datePickedStamp) {
        // No locale or zone is given, so parsing uses the default locale and reads the fields in
        // the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        long millis = -1L;
        try {
            Date parsed = sdf.parse(datePickedStamp);
            millis = parsed.getTime();
        } catch (Exception e) {
            // Any exception during parsing, not only ParseException, makes the result -1, so
            // callers must treat -1 as failure.
            return millis;
        }
        return millis;
    }

    public static int daysUntil(long timestamp) {
        // The timestamp is in epoch seconds. Because of abs, a past instant counts the same as a
        // future one.
        long diff = Math.abs((timestamp * 1000L) - System.currentTimeMillis());
        // Whole days, rounded down.
        int days = (int) (diff / (TimeUnit.HOURS.toMillis(24)));
        // Whole hours left over after removing the full days.
        int hours= (int)  ((diff-(days * TimeUnit.HOURS.toMillis(24)))/ (TimeUnit.HOURS.toMillis(1)));
        // A partial day is rounded up only when days is non-zero and at least one whole hour is
        // left. For example, 3 days 5 hours gives 4, 3 days 40 minutes gives 3, and 20 hours gives
        // 0.
        if (days == 0) {
            days = 0;
        } else {
            if (hours == 0) {
                days = days ;
            } else{
                days+=1;
            }
        }

        return days;
    }

    public static String formatMillis(long timestamp, String pattern) {
        // The value is multiplied by 1000, so it is read as epoch seconds. The pattern is applied
        // in the default locale and zone.
        Date date = new java.util.Date(timestamp * 1000L);
        SimpleDateFormat sdf = new java.text.SimpleDateFormat(pattern);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }

    public static String formatTime24ToAmPm(String time){
        String finalTime = null;
        // H:mm accepts hours 0 to 23 without a leading zero, and K:mm a prints hours 0 to 11. In
        // an English locale, 13:05 becomes 1:05 PM and 0:30 becomes 0:30 AM.
        SimpleDateFormat _24hourSDF = new SimpleDateFormat("H:mm");
        SimpleDateFormat _12HourSDF = new SimpleDateFormat("K:mm a");
        Date _24hourDt = null;
        try {
            _24hourDt = _24hourSDF.parse(time);
            System.out.println(_24hourDt);
            finalTime=_12HourSDF.format(_24hourDt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns null when the input does not parse.
        return finalTime;

    }

    /**
     * Serializes Dates with the offset format and reads either form. It returns null for JSON null
     * or for a string that neither format accepts.
     */
    public static class GrabDateTypeAdapter extends TypeAdapter<Date> {

        @Override
        public void write(JsonWriter writer, Date date) throws IOException {
            writeDate(writer, date);
        }

        @Override
        public Date read(JsonReader reader) throws IOException {
            return readDate(reader);
        }

        public void writeDate(JsonWriter writer, Date value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }

            String dateFormatAsString;
            // SimpleDateFormat keeps mutable state, so the shared instance is locked for each use.
            synchronized (ISO_OFFSET_FORMAT) {
                dateFormatAsString = ISO_OFFSET_FORMAT.format(value);
            }
            writer.value(dateFormatAsString);
        }

        public Date readDate(JsonReader in) throws IOException {
            Date date = null;
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
            } else {
                String dateString = in.nextString();
                try {
                    // The literal-Z form is tried first. If it fails, the error is logged and the
                    // offset form is tried; a second failure is also logged and leaves date null.
                    synchronized (ISO_UTC_FORMAT) {
                        date = ISO_UTC_FORMAT.parse(dateString);
                    }
                } catch (ParseException e) {
                    Logger.logException(e);
                    try {
                        synchronized (ISO_OFFSET_FORMAT) {
                            date = ISO_OFFSET_FORMAT.parse(dateString);
                        }
                    } catch (ParseException e2) {
                        Logger.logException(e2);
                    }
                }
            }
            return date;
        }
    }
}
