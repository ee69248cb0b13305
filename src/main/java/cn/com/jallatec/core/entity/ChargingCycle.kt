package cn.com.jallatec.core.entity

enum class ChargingCycle(val value: Int) {
    SINGLE(1),
    CYCLE(2);

    companion object {
        /**
         * Get the associated ChargingCycle based on the integer value
         */
        fun fromValue(value: Int): ChargingCycle {
            // Any value other than 1, such as 0 or 5, maps to CYCLE.
            return if (value == 1) SINGLE else CYCLE
        }
    }
}
