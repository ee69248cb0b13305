/*
 * Formats and parses dates using SimpleDateFormat patterns and Android's DateFormat and DateUtils.
 * It also finds day, week and month boundaries with Calendar and builds relative "time ago"
 * labels. getUpdateTime uses getTimesmorning, getWeekStartTime, getYear and the formatting helpers
 * to choose a label based on how old a timestamp is. Several boundary methods format a date with a
 * date-only pattern and parse it back to drop the time of day. Every method builds its own
 * formatter or Calendar, so no state is shared between calls, and results follow the device's
 * default time zone.
 */
package cn.com.jallatec.module_base.util;

import android.content.Context;
import android.text.format.DateFormat;

import cn.com.jallatec.module_base.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public final static String DATE_FORMAT = "yyyy-MM-dd HH:mm";// 时间格式

    public final static String DATE_FORMAT_EN = "hh:mma dd/MM/yyyy";// 英文时间格式

    public static final String DATE_FORMAT1 = "yyyy-MM-dd hh:mm:ss";

    public static final String DATE_FORMAT2 = "yyyyMMddHHmmss";

    /**
     * These spans are products of int literals; the largest, twoDay, is 172800000 and fits in an
     * int before it is widened to long.
     */
    public static final long minute = 60 * 1000;

    public static final long hour = 60 * 60 * 1000;

    public static final long oneDay = 24 * 60 * 60 * 1000;

    public static final long twoDay = 2 * 24 * 60 * 60 * 1000;

    public static final int TIME_MAIN = 1;

    public static final int TIME_CONTROL = 2;

    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getStringToday() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT2);
        return formatter.format(currentTime);
    }

    /**
     * 2017/03/22 11:18
     * 获取系统当前时间拼接
     *
     * @return
     */
    public static String getCurrentTimeUk() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return formatter.format(currentTime);
    }

    public static String getAfterWeekTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return formatter.format(date);
    }

    public static String getAfterWeekTimeUK(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return formatter.format(date);
    }

    /**
     * 字符串转换成日期
     *
     * @param str
     * @return date
     */
    public static String StringToDate(String str) {

        // Returns epoch milliseconds as a decimal string, or null when the text does not match the
        // pattern (the stack trace is printed).
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date == null ? null : String.valueOf(date.getTime());
    }

    public static final String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Null or empty input, or text that fails to parse, gives null rather than an exception.
     */
    public static final Date parse(String string, String pattern) {
        if (string == null || "".equals(string))
            return null;

        SimpleDateFormat df = new SimpleDateFormat(pattern);
        try {
            return df.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatTime(long time, String pattern) {
        // Uses Android's DateFormat in the default locale; formatTimeLanguage below uses
        // SimpleDateFormat with an explicit locale instead.
        return DateFormat.format(pattern, time).toString();
    }

    public static String formatTimeLanguage(long time, String pattern, Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        return simpleDateFormat.format(time);
    }

    /**
     * 字符串转时间戳
     *
     * @param date
     * @return
     * @throws ParseException
     */
    public static long string2Long(String date) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Unlike parse, a mismatch here propagates as ParseException to the caller.
        Date d = dateFormat.parse(date);
        return d.getTime();
    }

    /**
     * 取得当前日期
     *
     * @param type
     * @return
     */
    public static String getCurrentDate(String type) {
        Calendar ca = Calendar.getInstance();
        // Adding 0 days leaves the calendar unchanged, so the result is the current moment.
        ca.add(Calendar.DATE, 0);
        Date mydate = ca.getTime();
        SimpleDateFormat format = new SimpleDateFormat(type);
        return format.format(mydate);
    }

    public static String translate(Context context, Date d) {
        // Future times get an absolute date and time. Times up to one minute old get the "just
        // now" string. Anything older gets the framework's relative string, with resolution in
        // seconds and a switch to dates after one day.
        if (d.getTime() > System.currentTimeMillis()) {
            return android.text.format.DateUtils.formatDateTime(context, d.getTime(),
                    android.text.format.DateUtils.FORMAT_ABBREV_ALL
                            | android.text.format.DateUtils.FORMAT_SHOW_DATE
                            | android.text.format.DateUtils.FORMAT_SHOW_YEAR
                            | android.text.format.DateUtils.FORMAT_SHOW_TIME).toString();
        } else if (System.currentTimeMillis() - d.getTime() <= minute) {// 1分钟以内
            return context.getString(R.string.justnow);
        } else {
            return android.text.format.DateUtils.getRelativeDateTimeString(context, d.getTime(),
                    android.text.format.DateUtils.SECOND_IN_MILLIS, android.text.format.DateUtils.DAY_IN_MILLIS,
                    android.text.format.DateUtils.FORMAT_ABBREV_ALL).toString();
        }
    }

    public static boolean isToday(Date d) {
        return android.text.format.DateUtils.isToday(d.getTime());
    }

    public static boolean isYesterday(Date d) {
        // Shifting the time forward by one day and testing for today detects yesterday; for
        // example, 23:00 yesterday plus 24 hours is 23:00 today.
        return android.text.format.DateUtils.isToday(d.getTime() + oneDay);
    }

    public static String formatTime(Context context, long time, Locale locale) {

        // MMM gives the abbreviated month name in the given locale.
        return formatTimeLanguage(time, "yyyy-MMM-dd", locale);
    }

    public static String formatTimeMinute(Context context, long time) {
        return android.text.format.DateUtils.formatDateTime(context, time,
                android.text.format.DateUtils.FORMAT_ABBREV_ALL
                        | android.text.format.DateUtils.FORMAT_SHOW_DATE
                        | android.text.format.DateUtils.FORMAT_SHOW_YEAR
                        | android.text.format.DateUtils.FORMAT_SHOW_TIME).toString();
    }

    public static String getStartOfTheDay(long timeMillion) {
        String day = "yyyy/MM/dd";

        // Formatting to "yyyy/MM/dd" and parsing back yields local midnight of the same day.
        Date current = new Date(timeMillion);
        String resultDay = format(current, day);
        Date date = parse(resultDay, day);
        return formatTime(date.getTime(), "yyyy/MM/dd kk:mm:ss");
    }

    public static String getStartTime(long timeMillion, String day) {
        String from = "yyyy年MM月dd日";

        Date current = new Date(timeMillion);
        String resultDay = format(current, from);
        // Truncates to midnight the same way as getStartOfTheDay, but formats with the Chinese
        // year/month/day pattern plus hour and minute.
        Date date = parse(resultDay, from);
        return formatTime(date.getTime(), from + " kk:mm");
    }

    public static String formatTime(long time) {
        return formatTime(time, "yyyy.MM.dd HH:mm");
    }

    public static String getFenceStartTime(long time) {
        return formatTime(time, "yyyy/MM/dd HH:mm");
    }
    /**
     * 2017/03/16 11:18
     * @param time
     * @return
     */
    public static String getFenceStartTimeUk(long time) {
        return formatTime(time, "yyyy/MM/dd HH:mm");
    }

    public static String getFenceListStartTime(long time) {
        return formatTime(time, "yyyy/MM/dd HH:mm");
    }

    /**
     * 围栏时间不显示年份
     * 08/12 12:21
     * @param time
     * @param locale
     * @return
     */
    public static String getFenceTimeUnYear(long time, Locale locale) {
        return formatTime(time, "MM/dd HH:mm");
    }

    public static String getEndOfTheDay(long timeMillion) {
        String day = "yyyy/MM/dd";

        Date current = new Date(timeMillion);

        String resultDay = format(current, day);

        Date date = parse(resultDay, day);
        // 86399999 ms after midnight is 23:59:59.999, so the result shows the last second of that
        // day.
        long resultTime = 24 * 3600 * 1000 - 1;
        return formatTime(date.getTime() + resultTime, "yyyy/MM/dd kk:mm:ss");
    }

    /**
     * Only hours modulo 24 and minutes are shown. For example, 90061000 ms is 90061 s, which is
     * 1501 min, which is 25 h 1 min, giving "01:01".
     */
    public static String getFormattedTimeSpan(long duration) {
        long second = duration / 1000;
        long ss = second % 60;
        long min = second / 60;
        long mm = min % 60;
        long hour = min / 60;
        long hh = hour % 24;
        long day = hour / 24;
        return String.format("%02d:%02d", hh, mm);
    }

    /**
     * long时间转2017
     * @param time
     * @param locale
     * @return
     */
    public static String getYear(long time, Locale locale) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy", locale);
        return formatter.format(date);

    }

    /**
     * long时间转03
     * @param time
     * @param locale
     * @return
     */
    public static String getMonth(long time, Locale locale) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("MM", locale);
        return formatter.format(date);

    }

    public static String getDayOfMonth(long time, Locale locale) {
        Date date = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("dd", locale);
        return formatter.format(date);

    }

    public static int getCurrentMonthDay(int startDay, int weeks) {
        Calendar calendar = Calendar.getInstance();
        // 使用set方法直接进行设置
        calendar.set(Calendar.DAY_OF_MONTH, startDay);
        // roll wraps inside the current month without changing the month. For example, starting at
        // day 3 and rolling back 5 in a 30-day month gives 28.
        calendar.roll(Calendar.DAY_OF_MONTH, -weeks);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取对应月份的天数
     *
     * @param year
     * @param month
     * @return
     */
    public static int getDaysByYearMonth(int year, int month, Locale locale) {
        Calendar calendar = Calendar.getInstance(locale);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Starting from day 1, rolling back one day wraps to the month's last day without changing
        // the month; for February 2024 this gives 29.
        calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    public static String getDayOfWeekByDate(String date) {
        // "-1" is returned when parsing or formatting throws. Otherwise the result is the short
        // weekday name in the default locale.
        String dayOfweek = "-1";
        try {
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = myFormatter.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("E");
            String str = formatter.format(myDate);
            dayOfweek = str;

        } catch (Exception e) {
            System.out.println("错误!");
        }
        return dayOfweek;
    }

    /**
     * @param n
     * @param locale
     * @return int
     */
    public static int getDayBeforeMonth(int n, long times, Locale locale) {

        // Adds the lengths of two earlier months; n only matters in the general branch. For
        // example, a time in May with n = 2 gives April plus March, 30 + 31 = 61.
        int n_year = Integer.parseInt(getYear(times, locale));
        int n_month = Integer.parseInt(getMonth(times, locale));
        int n_day = 0;
        // January and February fall back into the previous year, so they are handled separately
        // instead of subtracting from the month number.
        if (n_month == 1) {
            n_year = n_year - 1;
            n_month = 12;
            n_day = getDaysByYearMonth(n_year, n_month, locale) + getDaysByYearMonth(n_year, n_month - 1, locale);
        } else if (n_month == 2) {
            n_month = n_month - 1;
            n_day = getDaysByYearMonth(n_year, n_month, locale) + getDaysByYearMonth(n_year - 1, 12, locale);
        } else {
            n_day = getDaysByYearMonth(n_year, n_month - 1, locale) + getDaysByYearMonth(n_year, n_month - n, locale);
        }
        return n_day;
    }

    public static String getUpdateTime(Context context, long time, Locale locale) {
        // Passing -1 matches neither type 1 nor type 2, so older-year times use "dd/MM/yyyy
        // HH:mm".
        return getUpdateTime(context, time, -1, locale);
    }

    public static String getUpdateTime(Context context, long time, int type, Locale locale) {

        // The default label covers differenceTime <= 0 (times at or after now), which skips every
        // branch below.
        String updateTime = context.getString(R.string.justnow);
        long current = System.currentTimeMillis();
        long differenceTime = current - time;
        if (differenceTime > 0) {
            if (differenceTime <= minute) {
                return context.getString(R.string.justnow);
            } else if (differenceTime <= hour) {
                // Whole minutes are truncated; for example, 150000 ms gives 2.
                int minutes = (int) (differenceTime / minute);
                return minutes + context.getString(R.string.minutes_ago);
            } else {
                // Times before today's midnight but on or after this week's Monday show the
                // weekday and time. Earlier times show a date, and the year rule and type decide
                // whether the time is included.
                if (time < getTimesmorning(locale)) {
                    if (time >= getWeekStartTime(locale)) {
                        return formatTimeLanguage(time, "E HH:mm", locale);
                    } else {
                        String currentYear = getYear(current, locale);
                        String resultYear = getYear(time, locale);
                        if (currentYear.equals(resultYear)) {
                            updateTime = formatTime(time, "dd/MM/yyyy");
                        } else {
                            if (1 == type) {
                                updateTime = formatTime(time, "dd/MM/yyyy");
                            } else if (2 == type) {
                                updateTime = formatTimeLanguage(time, "MMM d, yyyy", locale)
                                        + "\n" + formatTime(time, "HH:mm");
                            } else {
                                updateTime = formatTime(time, "dd/MM/yyyy HH:mm");
                            }

                        }
                    }

                } else {
                    // Times since local midnight get the "today" string followed by the time.
                    updateTime = context.getString(R.string.today) + formatTime((time), " HH:mm");
                }

            }
        }

        return updateTime;
    }

    public static long getTimesmorning(Locale locale) {
        Calendar cal = Calendar.getInstance(locale);
        // Clearing hour, minute, second and millisecond leaves today's local midnight.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long getWeekStartTime(Locale locale) {
        String format = "yyyy/MM/dd";

        long startDateTime = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, locale);
        Calendar cal = Calendar.getInstance(locale);

        // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7. Mapping Sunday to 7 makes Monday day 1, so
        // subtracting value - 1 days reaches Monday; for example, Wednesday gives 4 - 1 = 3 and
        // goes back 2 days.
        int value = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (value == 0) {
            value = 7;
        }
        cal.add(Calendar.DATE, -value + 1);

        String startDate = simpleDateFormat.format(cal.getTime());
        try {
            // The pattern is date-only, so parsing stops before the appended " 00:00" and yields
            // Monday's local midnight; on failure startDateTime stays 0.
            Date date = simpleDateFormat.parse(startDate + " 00:00");
            startDateTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDateTime;
    }

    public static String getEnDateTime(Date date) {
        // The English locale keeps the AM/PM marker from "a" in English regardless of the device
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT_EN, Locale.ENGLISH);
        return formatter.format(date);
    }
}
