/*
 * Assigns each day of the week a string code that is a power of two, giving each day its own bit,
 * and maps codes back to days.
 */
package cn.com.jallatec.core.entity

/**
 * 星期
 * */
enum class DayOfWeek(val value: String) {
    MONDAY("1"),
    TUESDAY("2"),
    WEDNESDAY("4"),
    THURSDAY("8"),
    FRIDAY("16"),
    SATURDAY("32"),
    SUNDAY("64");

    companion object {
        /**
         * 星期映射
         * */
        fun fromValue(value: String): DayOfWeek {
            // Any code not listed, such as "3", falls back to MONDAY.
            return when (value) {
                "1" -> MONDAY
                "2" -> TUESDAY
                "4" -> WEDNESDAY
                "8" -> THURSDAY
                "16" -> FRIDAY
                "32" -> SATURDAY
                "64" -> SUNDAY
                else -> MONDAY
            }
        }
    }
}
