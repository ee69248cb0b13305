package cn.com.jallatec.module_wallet.ktx

import cn.com.jallatec.lib_util.ext.DateTime
import java.util.Calendar
import java.util.Locale

/**
 * A wallet time (epoch milliseconds as text, e.g. the last sync) the way the wallet screens show
 * times: hour unpadded, minutes padded, then day, month and year, e.g. "9:05 3 Dec 2026". Text that
 * is not a number is shown as it is.
 */
fun DateTime.toWalletTime(time: String): String {
    val millis = time.toLongOrNull() ?: return time
    val calendar = Calendar.getInstance().apply { timeInMillis = millis }
    return String.format(
        Locale.ENGLISH, "%d:%02d %d %tb %d",
        calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.DAY_OF_MONTH],
        calendar, calendar[Calendar.YEAR]
    )
}
