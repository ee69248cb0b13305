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

    /**
     * Argument checks of the SDK's public calls: each throws NullPointerException for a null
     * argument, which the callers catch and report as a missing parameter.
     */
    object ParameterLoader {

        @JvmStatic
        fun validateParameter(value: Any?) {
            if (value == null) throw NullPointerException()
        }

        @JvmStatic
        fun check(value: Any?) = validateParameter(value)

        @JvmStatic
        fun checkParam(value: Any?) = validateParameter(value)

        @JvmStatic
        fun checkNotNull(value: Any?) = validateParameter(value)

        @JvmStatic
        fun validate(value: Any?) = validateParameter(value)
    }
}
