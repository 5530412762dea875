/*
 * Static helpers that turn minutes or milliseconds into zero-padded clock strings with Locale.US
 * digits, and read the current clock and calendar. MilliSeconds holds the unit sizes the
 * millisecond formatters divide by.
 */
package app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The Class TimeUtils.
 */
public class TimeUtils {

    /**
     * The Class MilliSeconds.
     */
    class MilliSeconds {
        
        /** The Constant ONE_SECOND. */
        static final int ONE_SECOND = 1000;
        
        /** The Constant ONE_MINUTE. */
        static final int ONE_MINUTE = ONE_SECOND * 60;
        
        /** The Constant ONE_HOUR. */
        static final int ONE_HOUR = ONE_MINUTE * 60;
    }

    /**
     * Returns the whole-minute part, rounded up only when the fraction reaches .995; e.g. 2.996
     * gives minutes 2 and sec (int)100.1 = 100, so "3", while 2.5 stays "2".
     */
    public static String formatDecimal(double dec) {
        double dtime = dec;

        int minutes = (int) dtime;
        dtime -= minutes;

        Double d = (dtime * 100);
        int sec = (int)(d + 0.5);

        if(sec >= 100) {
            sec -= 100;
            minutes += 1;
        }

        String min = minutes + "";

        return min;
    }

    /**
     * Same rounding as formatDecimal, returned as an int.
     */
    public static int formatDecimalToInt(double dec) {
        double dtime = dec;

        int minutes = (int) dtime;
        dtime -= minutes;

        Double d = (dtime * 100);
        int sec = (int)(d + 0.5);

        if(sec >= 100) {
            sec -= 100;
            minutes += 1;
        }

        return minutes;
    }

    /**
     * Txt format from milliseconds.
     *
     * @param millis the millis
     * @return the string
     */
    public static String formatHourTime(int millis) {

        // E.g. 3,725,000 ms gives 1 hour, 125,000 ms left, 2 minutes, 5,000 ms left, 5 seconds:
        // "01:02:05".
        long hours = millis / MilliSeconds.ONE_HOUR;
        int time = (int) (millis - hours * MilliSeconds.ONE_HOUR);
        long minutes = time / MilliSeconds.ONE_MINUTE;
        time = (int) (time - minutes * MilliSeconds.ONE_MINUTE);
        long seconds = time / MilliSeconds.ONE_SECOND;


        return String.format(Locale.US, "%02d:%02d:%02d",hours, minutes, seconds);
    }

    /**
     * Txt format from milliseconds.
     *
     * @param millis the millis
     * @return the string
     */
    public static String formatMinutesTime(int millis) {

        // Values under 1000 are taken as seconds and scaled, so 75 becomes 75,000 ms and prints
        // "01:15"; minutes are not capped, so 3,725,000 ms prints "62:05".
        if(millis < 1000) millis *= 1000;
        long minutes = millis / MilliSeconds.ONE_MINUTE;
        long seconds = (int) (millis - minutes * MilliSeconds.ONE_MINUTE) / MilliSeconds.ONE_SECOND;

        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String formatSecondsTime(int seconds) {
        return String.format(Locale.US, "%02d", seconds);
    }

    /**
     * Gets the current time.
     *
     * @return the current time
     */
    public static long getCurrentTime() {
        // Monotonic milliseconds from nanoTime, not wall-clock time; only differences between
        // calls are meaningful.
        return System.nanoTime()/1000000;
    }

    public static int getHourOfDay() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    public static int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    public static String formatDate(Date date, String format) {
        // A new formatter per call, in the default locale; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }
}
