package cn.com.jallatec.lib_util.ext

/**
 * The values of the date and time wheels, as the texts they show: days of a month of 28 to 31
 * days, months 1-12, years from 1900 (a wheel's year index is year - 1900), hours and minutes from
 * 0 (a wheel's index is the hour or minute itself).
 */
object DateTime {
    val dayDate_28: List<String> = (1..28).map { it.toString() }
    val dayDate_29: List<String> = (1..29).map { it.toString() }
    val dayDate_30: List<String> = (1..30).map { it.toString() }
    val dayDate_31: List<String> = (1..31).map { it.toString() }
    val monthDate: List<String> = (1..12).map { it.toString() }
    val yearDate: List<String> = (1900..2100).map { it.toString() }
    val hourDate: List<String> = (0..23).map { "%02d".format(it) }
    val minuteDate: List<String> = (0..59).map { "%02d".format(it) }
}
