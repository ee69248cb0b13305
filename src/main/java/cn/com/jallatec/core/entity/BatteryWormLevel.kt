/*
 * Two modes, each with an int code; fromValue maps 1 to ECON and any other code, such as 0 or 3,
 * to SPORT.
 */
package cn.com.jallatec.core.entity

enum class BatteryWormLevel(val value: Int) {
    ECON(1),
    SPORT(2);

    companion object {
        fun fromValue(value: Int) = when (value) {
            1 -> ECON
            else -> SPORT
        }
    }
}
