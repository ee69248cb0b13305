package cn.com.jallatec.core.entity

enum class ChargingTarget(val value: Int) {
    SOC(1),
    END_TIME(2);

    companion object {
        /**
         * Get the associated ChargingTarget based on the integer value
         */
        fun fromValue(value: Int): ChargingTarget {
            // Any value other than 1, such as 0 or 9, maps to END_TIME.
            return if (value == 1) SOC else END_TIME
        }
    }
}
