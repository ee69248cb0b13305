/*
 * Moshi adapter that writes BigDecimal as a plain-notation string and reads it back from a string.
 * Text that cannot be parsed, such as "abc", becomes zero.
 */
package cn.com.jallatec.module_base.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    @ToJson
    fun toJson(decimal: BigDecimal): String {
        return decimal.toPlainString()
    }

    @FromJson
    fun fromJson(jsonString: String): BigDecimal {
        return try {
            BigDecimal(jsonString)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
    }
}
