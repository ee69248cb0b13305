/*
 * Weekdays numbered 1 (Monday) to 7 (Sunday), each with a short label, plus lookups by name or
 * number that return null on no match.
 */
package com.eltera.acosdk.rvc.api

enum class DayOfWeek(
    val value: Int,
    val abbreviation: String
) {
    MONDAY(1, "Mon"),
    TUESDAY(2, "Tues"),
    WEDNESDAY(3, "Wed"),
    THURSDAY(4, "Thurs"),
    FRIDAY(5, "Fri"),
    SATURDAY(6, "Sat"),
    SUNDAY(7, "Sun");

    companion object {
        fun matchOfName(name: String): DayOfWeek? {
            // Uppercases first, so "friday" resolves to FRIDAY, while an abbreviation such as
            // "Fri" yields null.
            return runCatching { DayOfWeek.valueOf(name.uppercase()) }.getOrNull()
        }

        fun fromValue(value: Int): DayOfWeek? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
