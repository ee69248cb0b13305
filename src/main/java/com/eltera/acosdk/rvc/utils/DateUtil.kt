/*
 * Turns clock-time strings into epoch milliseconds, pinning each time to today's date in the
 * system time zone and rolling it to the next day when needed.
 */
package com.eltera.acosdk.rvc.utils

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

object DateUtil {

    fun convertTimeRangeToTimestamp(startTime: String, endTime: String): Pair<Long, Long> {
        // 将时间字符串转换为 ZonedDateTime（包含日期和时区）
        val startZoned = convertTimeToZonedDateTime(startTime)
        var endZoned = convertTimeToZonedDateTime(endTime)

        // 检查开始时间是否大于结束时间，若是则结束时间加一天
        if (startZoned > endZoned) {
            // The range crosses midnight, so the end moves to the next day: "22:00" to "06:00"
            // gives today 22:00 and tomorrow 06:00. Equal times are not rolled.
            endZoned = endZoned.plusDays(1)
        }

        // 返回时间戳
        return Pair(startZoned.toInstant().toEpochMilli(), endZoned.toInstant().toEpochMilli())
    }

    /**
     * 将时间字符串 "HH:mm" 转换为 ZonedDateTime（包含当前日期）
     */
    private fun convertTimeToZonedDateTime(time: String): ZonedDateTime {
        // Throws DateTimeParseException if the text is not an ISO local time such as "08:30".
        val localTime = LocalTime.parse(time) // 解析时间字符串
        return ZonedDateTime.of(
            LocalDate.now(), // 使用当前日期
            localTime,       // 使用解析后的时间
            ZoneId.systemDefault() // 使用当前系统时区
        )
    }

    /**
     * 将 "HH:mm" 格式的时间转换为毫秒时间戳
     */
    fun convertTimeToTimestamp(time: String): Long {
        val zonedDateTime = convertTimeToZonedDateTime(time)

        // 如果时间大于当前时间，则返回 ZonedDateTime 的时间戳，否则加1天
        return if (zonedDateTime.isAfter(ZonedDateTime.now())) {
            // A time equal to or earlier than now falls to the else branch and is moved to
            // tomorrow.
            zonedDateTime.toInstant().toEpochMilli() // 返回时间戳
        } else {
            // 如果时间小于当前时间，则加一天
            zonedDateTime.plusDays(1).toInstant().toEpochMilli()
        }
    }
}
