/*
 * Maps each command to the integer code used in JSON.
 */
package cn.com.jallatec.core.entity

enum class ServiceCommand(val value: Int) {
    OPEN(0),
    CLOSE(20);

    companion object {

        /**
         * Any code not listed also becomes CLOSE; for example, 7 gives CLOSE.
         */
        fun fromValue(value: Int): ServiceCommand = when(value) {
            OPEN.value -> OPEN
            CLOSE.value -> CLOSE
            else -> CLOSE
        }
    }
}
