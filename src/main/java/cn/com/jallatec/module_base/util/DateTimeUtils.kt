/*
 * Date helpers that reformat date strings and convert between LocalDate, epoch milliseconds and
 * text, using the system default zone and English locale.
 */
package cn.com.jallatec.module_base.util

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateTimeUtils {

    /**
     * Blank input gives an empty string. If parsing or formatting throws, such as when toPattern
     * holds a time field a LocalDate lacks, the input comes back unchanged.
     */
    fun String.convertDate(fromPattern: String, toPattern: String): String {
        if (isBlank()) {
            return ""
        }
        try {
            val formatter = DateTimeFormatter.ofPattern(fromPattern, Locale.ENGLISH)
            val date = LocalDate.parse(this, formatter)
            return DateTimeFormatter.ofPattern(toPattern, Locale.ENGLISH).format(date)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return this
    }

    fun LocalDate.timestamp(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    fun Long.toDateStr(pattern: String = "yyyy-MM-dd HH:mm:ss"): String =
        DateTimeFormatter.ofPattern(
            pattern,
            Locale.ENGLISH
        ).format(
            Instant.ofEpochMilli(this)
                .atZone(ZoneId.systemDefault())
        )


}
