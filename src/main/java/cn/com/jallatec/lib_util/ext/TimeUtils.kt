/*
 * Converts between epoch-millisecond timestamps, calendar fields and formatted strings, and
 * computes day boundaries, day or month offsets and relative descriptions. Everything lives in the
 * companion of an otherwise empty class, so callers use TimeUtils.x or import the extensions. Each
 * field reader builds a fresh Calendar in the default zone and locale, and the current-time
 * helpers feed System.currentTimeMillis() into those same readers. Months are 1-based for callers
 * and are converted to and from Calendar's 0-based MONTH at each read and build. The tail
 * re-exposes the extensions under separate JVM names for static-style callers.
 */
package cn.com.jallatec.lib_util.ext

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtils {

    companion object {

        /**
         * Indexed directly by Calendar.MONTH, so entry 0 is the first month; it must keep exactly
         * 12 entries. The labels are used as they stand by getDateMonthForEn and the English
         * formatters.
         */
        val monthList = listOf("Jan","Feb","Mar","Apr","May","Jun","July","Aug","Sept","Oct","Nov","Dec")

        /**
         * 获取当前时间戳
         */
        fun getCurTime(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Every getCur* reads the clock anew, so several of them combined come from separate
         * instants.
         */
        fun getCurYear(): Int {
            return getCurTime().getDateYear()
        }

        fun getCurMonth(): Int {
            return getCurTime().getDateMonth()
        }

        fun getCurDay(): Int {
            return getCurTime().getDateDay()
        }

        fun getCurHour(): Int {
            return getCurTime().getDateHour()
        }

        fun getCurMinute(): Int {
            return getCurTime().getDateMinute()
        }

        fun getCurSecond(): Int {
            return getCurTime().getDateSecond()
        }

        /**
         * 根据时间戳求出“日”
         */
        fun Long.getDateDay(): Int {
            // Calendar.getInstance uses the default time zone, so one timestamp yields different
            // fields on devices set to different zones.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this
            return calendar.get(Calendar.DAY_OF_MONTH)
        }

        /**
         * 根据时间戳求出“小时”
         */
        fun Long.getDateHour(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this
            return calendar.get(Calendar.HOUR_OF_DAY)
        }

        /**
         * 根据时间戳求出“分钟”
         */
        fun Long.getDateMinute(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this
            return calendar.get(Calendar.MINUTE)
        }

        /**
         * 根据时间戳求出“秒”
         */
        fun Long.getDateSecond(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this
            return calendar.get(Calendar.SECOND)
        }

        /**
         * 根据时间戳求出“年”
         */
        fun Long.getDateYear(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this
            return calendar.get(Calendar.YEAR)
        }

        /**
         * 根据时间戳求出“月”
         */
        fun Long.getDateMonth(): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this
            // Calendar.MONTH runs 0..11; adding 1 gives 1..12.
            return calendar.get(Calendar.MONTH) + 1
        }

        /**
         * 根据时间戳求出英文的“月”
         */
        fun Long.getDateMonthForEn(): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this
            // The 0-based month goes straight into monthList, with no +1.
            return monthList[calendar.get(Calendar.MONTH)]
        }

        /**
         * 合并 年 月 日
         */
        fun getDateFromYMD(
            year: Int = getCurYear(),
            month: Int = getCurMonth(),
            day: Int = getCurDay(),
            startOfDay: Boolean = true
        ): Long {
            // startOfDay picks 00:00:00 or 23:59:59 on that date; with all defaults the date is
            // today.
            return if (startOfDay) {
                getDateFromYMDHMS(year, month, day, 0,0,0)
            } else {
                getDateFromYMDHMS(year, month, day, 23,59,59)
            }
        }

        /**
         * 合并 年 月 日 时 分 秒
         */
        fun getDateFromYMDHMS(
            year: Int = getCurYear(),
            month: Int = getCurMonth(),
            day: Int = getCurDay(),
            hour: Int = getCurHour(),
            minute: Int = getCurMinute(),
            second: Int = getCurSecond()
        ): Long {
            val calendar = Calendar.getInstance()
            // month - 1 converts to Calendar's 0-based month. Calendar is lenient by default, so
            // out-of-range values roll over: month 13 gives the first month of year + 1, and day 0
            // gives the last day of the previous month.
            calendar.set(year, month - 1, day, hour, minute, second)
            // set(...) keeps the current time's milliseconds, so they are zeroed to land on an
            // exact second.
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        fun Long.toDateStr(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
            val date = Date(this)
            // Uses the default zone and locale. A new formatter per call means no
            // SimpleDateFormat, which is not thread-safe, is shared between threads.
            val format = SimpleDateFormat(pattern)
            return format.format(date)
        }


        fun  String.toDateLong(pattern: String = "yyyy-MM-dd HH:mm:ss") : Long {
            val format = SimpleDateFormat(pattern)
            var date: Date? = Date()
            // Parse exceptions are printed and not rethrown; 0 comes only when parse returns null.
            try {
                date = format.parse(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return date?.time ?: 0
        }

        /**
         * 获取当前时间偏移若干天后那一天的开始或者结束
         */
        fun dayTimeInMillis(dayStart: Boolean = true, offset: Int = 0): Long {
            val calendar = Calendar.getInstance()
            // Adding to DAY_OF_MONTH carries across month and year ends, so offset -1 on the 1st
            // gives the previous month's last day.
            if (offset != 0) {
                calendar.add(Calendar.DAY_OF_MONTH, offset)
            }
            // The end of day is 23:59:59.000, so the last 999 ms of the day fall after it.
            if (dayStart) {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MILLISECOND, 0)
            }
            return calendar.timeInMillis
        }

        /**
         * 获取当前时间相隔当天日期
         */
        fun getNextDate(offset: Int): Long {
            val calendar = Calendar.getInstance()
            // Starts from today's midnight and then shifts, so the result is always a midnight,
            // offset days away.
            calendar.time = Date(getDateFromYMD(getCurYear(), getCurMonth(), getCurDay()))
            calendar.add(Calendar.DAY_OF_MONTH, offset)
            return calendar.timeInMillis
        }

        /**
         * 获取当前时间偏移若干月后那一天的开始或者结束
         */
        fun getOffsetTime(offset: Int, dayStart: Boolean = true): Long {
            val calendar = Calendar.getInstance()
            // Calendar.add on MONTH clamps the day when the target month is shorter: the 31st plus
            // one month gives that month's last day.
            calendar.add(Calendar.MONTH, offset)
            if (dayStart) {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MILLISECOND, 0)
            }
            return calendar.timeInMillis
        }

        /**
         * 传入一个时间戳并且设置为整天的开始或者结束
         */
        fun Long.getNextDayWithOrigin(offset: Int = 0, startOfDay: Boolean = true): Long {
            val calendar = Calendar.getInstance()
            // Same as dayTimeInMillis, but anchored at this timestamp instead of now.
            calendar.time = Date(this)
            if (offset != 0) {
                calendar.add(Calendar.DAY_OF_MONTH, offset)
            }
            if (startOfDay) {
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MILLISECOND, 0)
            }
            return calendar.timeInMillis
        }

        /**
         * 传入一个时间戳并且偏移指定天数
         */
        fun Long.getNextDay(offset: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.time = Date(this)
            calendar.add(Calendar.DAY_OF_MONTH, offset)
            return calendar.timeInMillis
        }

        /**
         * 获取指定年份和月份对应天数
         */
        fun getDaysOfMonth(year: Int, month: Int): Int {
            val calendar = Calendar.getInstance()
            // Day 1 is set first because the calendar still holds today's day: on the 31st, asking
            // for month 2 would otherwise resolve into the third month. For example, year 2024 and
            // month 2 give 29.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        /**
         * 获取当前是周几
         */
        fun getCurWeek(): Int {
            return getCurTime().getDateWeek()
        }

        /**
         * 此日期 是周几
         */
        fun Long.getDateWeek(): Int {
            val calendar = Calendar.getInstance()
            calendar.time = Date(this)
            // Calendar numbering: 1 is Sunday through 7 is Saturday.
            return calendar.get(Calendar.DAY_OF_WEEK)
        }

        /**
         * 此日期 是否是今天
         */
        fun Long.isToday(): Boolean {
            // Compares year, month and day in the default zone, so any time within today's
            // calendar day counts.
            return getDateYear() == getCurYear() && getDateMonth() == getCurMonth() && getDateDay() == getCurDay()
        }

        /**
         * 此日期 是否是昨天
         */
        fun Long.isYesterday(): Boolean {
            // Subtracts one calendar day, so month and year boundaries are handled before the
            // fields are compared.
            val yesterday = getCurTime().getNextDay(-1)
            return getDateYear() == yesterday.getDateYear()
                    && getDateMonth() == yesterday.getDateMonth()
                    && getDateDay() == yesterday.getDateDay()
        }

        fun String.conversionScheduleDate(): String {
            // Reads the input as yyyy-MM-dd and returns "dd Mon yyyy" with a zero-padded day, e.g.
            // day 5 of the third month gives "05 Mar" followed by the year.
            val dateLong = this.toDateLong("yyyy-MM-dd")
            return dateLong.getDateDay().formatZero() + " ${dateLong.getDateMonthForEn()} ${dateLong.getDateYear()}"
        }

        /**
         * 格式化时间
         */
        fun Long.formatDateEN(withTime: Boolean = false): String {

            // The day is left unpadded while hour and minute are padded: day 5 at 9:07 gives
            // "5-Mar-<year> 09:07".
            val day = getDateDay()
            val month = getDateMonthForEn()
            val year = getDateYear()
            val hour = getDateHour().formatZero()
            val minute = getDateMinute().formatZero()

            return run {
                if (withTime) {
                    "$day-$month-$year $hour:$minute"
                } else {
                    "$day-$month-$year"
                }
            }
        }

        //格式化分钟和小时为两位数
        fun Int.formatZero(): String {
            // Pads values below 10 to two characters: 7 gives "07", and 12 stays "12".
            return if (this < 10) {
                "0$this"
            } else {
                "$this"
            }
        }

        /**
         * 格式化起止时间，同一天时只显示一次日期
         */
        fun formatTimestamps(startMillis: Long, endMillis: Long): String {
            // The dates are compared as dd/MM/yyyy strings in the default zone, so "same day"
            // means the same local calendar day.
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val dateSdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val timeDateSdf = SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault())
            val startDate = Date(startMillis)
            val endDate = Date(endMillis)

            val startDay = dateSdf.format(startDate)
            val endDay = dateSdf.format(endDate)

            // For the same day the result is "HH:mm-HH:mm dd/MM/yyyy", with no spaces around the
            // dash. Otherwise each end gets its own date, joined by " - ".
            return if (startDay == endDay) {
                val startDateStr = sdf.format(startDate)
                val endDateStr = sdf.format(endDate)
                "$startDateStr" + "-" + "$endDateStr" + " " + startDay
            } else {
                val startDateStr = timeDateSdf.format(startDate)
                val endDateStr = timeDateSdf.format(endDate)
                "$startDateStr" + " - " + "$endDateStr"
            }

        }

        fun Long.restTimeToHm(): String {
            // Division truncates toward zero, and minutes are not wrapped into hours: 3,725,000 ms
            // ahead gives 3725 s and "62:05". A past timestamp gives negative parts.
            val rest = (this - getCurTime()) / 1000 // 剩余秒数
            val min = rest / 60
            val sec = rest % 60
            val df = DecimalFormat("00")
            return df.format(min) + ":" + df.format(sec)
        }

        /**
         * 将时间戳转化为当前app时区时间
         */
        @Throws(ParseException::class)
        fun Long.toLocalDate(): Long {
            //将传入的时间戳转换为utc时区时间
            val source: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS")
            source.setTimeZone(TimeZone.getTimeZone("UTC"))
            // Renders this as default-zone wall-clock text and reads that text back as UTC. In a
            // UTC+8 zone, this moves the instant forward 8 h.
            val date = source.parse(this.toDateStr(pattern = "yyyyMMddHHmmssSSS")) ?: return 0L

            //将utc时间转换为app本地时间
            val target: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS")
            target.setTimeZone(TimeZone.getDefault())
            // Formatting in the default zone and parsing back in the default zone cancel each
            // other out. The net result is this plus the default zone's offset, e.g. t + 8 h in
            // UTC+8.
            return target.format(date.time).toDateLong(pattern = "yyyyMMddHHmmssSSS")
        }



        /**
         * 将时间戳转化为指定时区时间
         */
        @Throws(ParseException::class)
        fun Long.toCustomDate(timeZoneInt: Int): Long {
            //将传入的时间戳转换为utc时区时间
            val source: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS")
            source.setTimeZone(TimeZone.getTimeZone("UTC"))
            val date = source.parse(this.toDateStr(pattern = "yyyyMMddHHmmssSSS")) ?: return 0L

            //将utc时间转换为指定时区本地时间
            val targetTimeZone = "GMT${if (timeZoneInt >= 0) {"+"} else {""}}$timeZoneInt"
            val target: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS")
            target.setTimeZone(TimeZone.getTimeZone(targetTimeZone))
            return target.format(date.time).toDateLong(pattern = "yyyyMMddHHmmssSSS")
        }

        /**
         * 将时间戳转化为utc本地时间
         */
        fun Long.toUTCDate(): Long {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(this)
            // Subtracts the zone offset plus the DST offset in effect at that instant. In UTC+8
            // without DST, that is 28,800,000 ms.
            calendar.add(Calendar.MILLISECOND, -(calendar[Calendar.ZONE_OFFSET] + calendar[Calendar.DST_OFFSET]))
            return calendar.timeInMillis
        }

        /**
         * 将时间戳转为相对时间描述
         */
        fun Long.discoverTime(): String {
            val curtime = getCurTime()
            // Elapsed milliseconds. A future timestamp makes this negative, so it falls into "Just
            // Now".
            val time = curtime - this

            return when {
                time < 1000 * 60 -> {
                    "Just Now"
                }
                // Minutes are floored: 90,000 ms gives "1 minute ago", and 150,000 ms gives "2
                // minutes ago".
                time in 1000 * 60 until 1000 * 60 * 60 -> {
                    val minute = time / (1000 * 60)
                    if(minute == 1L) "$minute minute ago" else "$minute minutes ago"
                }
                // Hours are floored the same way: 7,300,000 ms gives "2 hours ago".
                time in 1000 * 60 * 60 until 1000 * 60 * 60 * 24 -> {
                    val hour = time / (1000 * 60 * 60)
                    if(hour == 1L) "$hour hour ago" else "$hour hours ago"
                }
                // From one day on, the result is "day Mon" within the current year; older years,
                // and anything else, get the year appended.
                time >= 1000 * 60 * 60 * 24 && getDateYear() == getCurYear() -> {
                    "${getDateDay()} ${getDateMonthForEn()}"
                }
                else -> {
                    "${getDateDay()} ${getDateMonthForEn()} ${getDateYear()}"
                }
            }
        }
    

        /*
         * Callers also read the current date as properties and call the extensions above in the
         * static form, TimeUtils.toDateStr(time, pattern); these forward to them.
         */
        @get:JvmName("curTimeValue")
        val curTime: Long get() = getCurTime()
        /**
         * Each property getter gets its own JVM name because the default name, e.g. getCurYear(),
         * would clash with the function of that name.
         */
        @get:JvmName("curYearValue")
        val curYear: Int get() = getCurYear()
        @get:JvmName("curMonthValue")
        val curMonth: Int get() = getCurMonth()
        @get:JvmName("curDayValue")
        val curDay: Int get() = getCurDay()
        @get:JvmName("curWeekValue")
        val curWeek: Int get() = getCurWeek()

        /**
         * The extension Long.getDateDay() also compiles to a static getDateDay(long), so each
         * forwarder needs a different JVM name. Kotlin still picks the receiver form or the
         * argument form by the call shape.
         */
        @JvmName("dateDayOf")
        fun getDateDay(time: Long): Int = time.getDateDay()
        @JvmName("dateHourOf")
        fun getDateHour(time: Long): Int = time.getDateHour()
        @JvmName("dateMinuteOf")
        fun getDateMinute(time: Long): Int = time.getDateMinute()
        @JvmName("dateYearOf")
        fun getDateYear(time: Long): Int = time.getDateYear()
        @JvmName("dateMonthOf")
        fun getDateMonth(time: Long): Int = time.getDateMonth()
        @JvmName("dateMonthForEnOf")
        fun getDateMonthForEn(time: Long): String = time.getDateMonthForEn()
        @JvmName("dateWeekOf")
        fun getDateWeek(time: Long): Int = time.getDateWeek()
        @JvmName("isTodayOf")
        fun isToday(time: Long): Boolean = time.isToday()
        @JvmName("nextDayOf")
        fun getNextDay(time: Long, offset: Int): Long = time.getNextDay(offset)
        /**
         * Keeps the extension's defaults, so omitting the arguments gives the start of the given
         * day.
         */
        @JvmName("nextDayWithOriginOf")
        fun getNextDayWithOrigin(time: Long, offset: Int = 0, startOfDay: Boolean = true): Long =
            time.getNextDayWithOrigin(offset, startOfDay)
        @JvmName("toDateStrOf")
        fun toDateStr(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String = time.toDateStr(pattern)
        @JvmName("toDateLongOf")
        fun toDateLong(date: String, pattern: String = "yyyy-MM-dd HH:mm:ss"): Long = date.toDateLong(pattern)
        @JvmName("formatDateENOf")
        fun formatDateEN(time: Long, withTime: Boolean = false): String = time.formatDateEN(withTime)
        @JvmName("discoverTimeOf")
        fun discoverTime(time: Long): String = time.discoverTime()
        @JvmName("conversionScheduleDateOf")
        fun conversionScheduleDate(date: String): String = date.conversionScheduleDate()
    }
}
