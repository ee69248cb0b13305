package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCurrencyFormatVO

/**
 * Formatting helpers the SDK screens and config loader share. Only the members called so far.
 */
object ErrorMessageFormatter {

    /**
     * The wallet's currency format: the first one the server sent, or null before any config.
     */
    @JvmStatic
    fun currencyFormat(): SSCurrencyFormatVO? =
        SessionStore.getInstance().getCurrencyFormats()?.firstOrNull()?.let { SSCurrencyFormatVO(it) }

    /**
     * Formats an amount with the separators of the given format, without the currency symbol.
     */
    @JvmStatic
    fun formatAmount(amount: String?, format: SSCurrencyFormatVO?): String? =
        AmountFormatter().formatAmount(amount, format, false)
}
