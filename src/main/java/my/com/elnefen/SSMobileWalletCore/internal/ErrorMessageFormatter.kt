package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCurrencyFormatVO
import android.content.Context
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO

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

    /** The log line of an error: its code, then its message. */
    @JvmStatic
    fun format(code: String?, message: String?): String = listOfNotNull(code, message).joinToString(" ")

    /** The same log line as [format], as some callers name it. */
    @JvmStatic
    fun formatErrorLog(code: String?, message: String?): String = format(code, message)

    private var handlingLocation = false

    /**
     * Whether a location event is already being handled for the job waiting on the location:
     * LocationListener2 hands over only the first error or wait notice.
     */
    @JvmStatic
    fun isHandlingLocation(): Boolean = handlingLocation

    @JvmStatic
    fun setHandlingLocation(handling: Boolean) {
        handlingLocation = handling
    }

    /** The argument checks, as the location listener fetches them. */
    @JvmStatic
    fun getParameterLoader(): ParameterLoader = ParameterLoader

    /** Hands a failed location look-up to the job that waits for the location. */
    @JvmStatic
    fun handleLocationError(parameterLoader: ParameterLoader, error: SSError, callback: LocationCallback2) {
        callback.onError(error)
    }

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

        /** The log line of an error, as [ErrorMessageFormatter.format] builds it. */
        @JvmStatic
        fun format(code: String?, message: String?): String = ErrorMessageFormatter.format(code, message)

        /** The occupations a user can name (OccupationType), each with its display text. */
        @JvmStatic
        fun getOccupationList(context: Context): List<ParameterDAO> =
            SSMobileWalletCoreEnumType.OccupationType.values().map { ParameterDAO(it.id, context.getString(it.displayString)) }

        /** The industries a user can name (IndustryType), each with its display text. */
        @JvmStatic
        fun getIndustryList(context: Context): List<ParameterDAO> =
            SSMobileWalletCoreEnumType.IndustryType.values().map { ParameterDAO(it.id, context.getString(it.displayString)) }
    }
}
