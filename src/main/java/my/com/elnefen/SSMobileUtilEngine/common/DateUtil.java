package my.com.elnefen.SSMobileUtilEngine.common;

import java.util.Locale;
import java.util.TimeZone;

import my.com.elnefen.SSMobileUtilEngine.internal.DateHelper;

/**
 * Date and time utility functions.
 *
 * <p>This class delegates to {@link DateHelper}.
 */
public final class DateUtil
{
	/**
	 * Private constructor to prevent instantiation.
	 */
    private DateUtil()
    {
    }

    /**
     * Default time format.
     */
    public static final String TIME_FORMAT     = "";

    /**
     * Default date format: {@code yyyy-MM-dd}
     */
    public static final String DATE_FORMAT     = "yyyy-MM-dd";

    /**
     * Default date-time format: {@code yyyy-MM-dd HH:mm:ss}
     */
    public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses a date-time string using the default date-time pattern.
     *
     * @param date date-time string to parse.
     * @return epoch millis
     */
    public static final Long format(String date)
    {
    	return DateHelper.parseDateToMillis(date);
    }

    /**
     * Parses a date-time string using a custom pattern.
     *
     * @param date    date-time string to parse.
     * @param pattern date pattern to use.
     * @return epoch millis, or {@code null} on error
     */
    public static final Long format(String date, String pattern)
    {
        try
        {
            return DateHelper.parseDateToMillis(date, pattern);
        }
        catch (DateUtilException kexcp)
        {
            return null;
        }
    }

    /**
     * Parses a date-time string using a custom pattern and locale.
     *
     * @param date    date-time string to parse.
     * @param pattern date pattern to use.
     * @param locale  locale to apply.
     * @return epoch millis, or {@code null} on error
     */
    public static final Long format(String date, String pattern, Locale locale)
    {
        try
        {
            return DateHelper.parseDateToMillis(date, pattern, locale);
        }
        catch (DateUtilException kexcp)
        {
            return null;
        }
    }

    /**
     * Parses a date-time string using a custom pattern and time zone.
     *
     * @param date     date-time string to parse.
     * @param pattern  date pattern to use.
     * @param timeZone time zone to apply.
     * @return epoch millis, or {@code null} on error
     */
    public static final Long format(String date, String pattern, TimeZone timeZone)
    {
        try
        {
            return DateHelper.parseDateToMillis(date, pattern, timeZone);
        }
        catch (DateUtilException kexcp)
        {
            return null;
        }
    }

    /**
     * Parses a date-time string using a custom pattern, locale, and time zone.
     *
     * @param date     date-time string to parse.
     * @param pattern  date pattern to use.
     * @param locale   locale to apply.
     * @param timeZone time zone to apply.
     * @return epoch millis, or {@code null} on error
     */
    public static final Long format(String date, String pattern, Locale locale, TimeZone timeZone)
    {
        try
        {
            return DateHelper.parseDateToMillis(date, pattern, locale, timeZone);
        }
        catch (DateUtilException kexcp)
        {
            return null;
        }
    }

    /**
     * Formats an epoch value into a date-time string using the default format.
     *
     * @param epochMillis epoch millis to format.
     * @return formatted date-time string
     */
    public static final String format(long epochMillis)
    {
    	return DateHelper.formatDate(epochMillis);
    }

    /**
     * Formats an epoch value into a date-time string using a custom date pattern.
     *
     * @param epochMillis epoch millis to format.
     * @param datePattern date-time pattern to use.
     * @return formatted date-time string, or {@code null} on error
     */
    public static final String format(long epochMillis, String datePattern)
    {
        try
        {
            return DateHelper.formatDate(epochMillis, datePattern);
        }
        catch (DateUtilException kexcp)
        {
            return null;
        }
    }

    /**
     * Formats the given epoch value into a date-time string using a custom date pattern and locale.
     *
     * @param epochMillis the epoch to format.
     * @param datePattern the date-time pattern to use.
     * @param locale      the locale to apply.
     * @return the formatted date-time string, or {@code null} on error
     */
    public static final String format(long epochMillis, String datePattern, Locale locale)
    {
        try
        {
            return DateHelper.formatDate(epochMillis, datePattern, locale);
        }
        catch (DateUtilException kexcp)
        {
            return null;
        }
    }

    /**
     * Formats the given epoch value into a date-time string using a custom date pattern, locale and timezone.
     *
     * @param epochMillis the epoch to format.
     * @param datePattern the date-time pattern to use.
     * @param locale      the locale to apply.
     * @param timeZone    the time zone to apply.
     * @return the formatted date-time string, or {@code null} on error
     */
    public static final String format(long epochMillis, String datePattern, Locale locale, TimeZone timeZone)
    {
        try
        {
            return DateHelper.formatDate(epochMillis, datePattern, locale, timeZone);
        }
        catch (DateUtilException kexcp)
        {
            return null;
        }
    }
    
    /**
     * Validates whether the input string matches the provided date format.
     *
     * @param inputDate  date text to validate.
     * @param dateFormat date pattern to validate against.
     * @return {@code true} if the input matches the pattern, {@code false} otherwise
     */
    public static final boolean checkDateFormat(String inputDate, String dateFormat)
    {
        try
        {
            return DateHelper.isValidDate(inputDate, dateFormat);
        }
        catch (DateUtilException kexcp)
        {
            return false;
        }
    }

    /**
     * Returns a TimeZone instance with the specified raw offset (in minutes).
     *
     * @param rawOffsetMinutes offset from UTC in minutes
     * @return a TimeZone with the given raw offset
     */
    public static final TimeZone getTimeZoneWithRawOffsetInMinutes(int rawOffsetMinutes)
    {
    	return DateHelper.getTimeZoneWithOffset(rawOffsetMinutes);
    }
    
    /**
     * Determines whether the given date has expired.
     *
     * @param dateStr the date string to evaluate
     * @param format  the date format used for parsing
     * @return {@code true} if the date is expired, otherwise {@code false}
     */
    public static final boolean isDateExpired(String dateStr, String format)
    {
        try
        {
            return DateHelper.isDateInPast(dateStr, format);
        }
        catch (DateUtilException kexcp)
        {
            return false;
        }
    }

    /**
     * Returns today's epoch time in milliseconds normalized to the beginning of the day.
     *
     * @return start-of-day epoch millis
     */
    public static final long todayDatetime()
    {
        return DateHelper.getStartOfDayMillis();
    }

    /**
     * Returns the duration in minutes between two dates.
     *
     * @param earlierInclusive earlier date
     * @param laterExclusive later date
     * @param format date pattern of both dates
     *
     * @return total number of minutes
     */
    public static final long durationInMinutes(String earlierInclusive, String laterExclusive, String format)
    {
        try
        {
            return DateHelper.minutesBetween(earlierInclusive, laterExclusive, format);
        }
        catch (DateUtilException kexcp)
        {
            return 0;
        }
    }

    /**
     * Returns the current date as a string.
     *
     * @return current date string
     */
    public static final String getCurrentDateInString()
    {
        return DateHelper.getCurrentDateTime();
    }

    /**
     * Returns the current time as a string.
     *
     * @return current time string
     */
    public static final String getCurrentTimeInString()
    {
        return DateHelper.getCurrentDate();
    }
}
