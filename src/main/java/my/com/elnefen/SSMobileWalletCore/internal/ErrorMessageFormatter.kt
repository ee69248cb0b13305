package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CDCVMPinStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkConstant
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import android.content.Context
import io.card.payment.util.MobileServiceType
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.DeviceHelper
import my.com.elnefen.SSMobileAndroidUtilEngine.location.LocationProviderType
import my.com.elnefen.SSMobileAndroidUtilEngine.location.LocationServiceHandler
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IndustryType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.OccupationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.PurposeOfUsageType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DueDiligenceCheckType
import java.math.BigDecimal
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCurrencyFormatVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO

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
     * LocationJobListener hands over only the first error or wait notice.
     */
    @JvmStatic
    fun isHandlingLocation(): Boolean = handlingLocation

    @JvmStatic
    fun setHandlingLocation(handling: Boolean) {
        handlingLocation = handling
    }

    /**
     * Whether the card calls may run for this profile type: the profile types that may move money
     * (ProfileType.getValidMonetaryProfileTypes); any other gets the account threshold alert.
     */
    @JvmStatic
    fun isValidProfileType(profileType: ProfileType?): Boolean =
        ProfileType.getValidMonetaryProfileTypes()?.contains(profileType) == true

    /**
     * Whether each filled address line, the city and the state use only the characters the UAM
     * config allows (addressAllowedCharacterRegex), as the confirmation page checks its fields.
     */
    @JvmStatic
    fun isValidAddress(address: SSAddressVO?): Boolean {
        val regex = SessionStore.getInstance().getUamConfig()?.getAddressAllowedCharacterRegex()
            ?.takeIf { it.isNotBlank() }?.toRegex() ?: return true
        return listOf(address?.addressLine1, address?.addressLine2, address?.city, address?.state)
            .filter { !it.isNullOrEmpty() }
            .all { it!!.matches(regex) }
    }

    /**
     * The CDCVM PIN status of the wallet card list: blocked while the session holds the server's
     * web CDCVM block (stored just before by WalletCardListManager), active once a CDCVM is set up,
     * otherwise not determined.
     */
    @JvmStatic
    fun getCdcvmPinStatus(): CDCVMPinStatusType {
        val session = SessionStore.getInstance()
        return when {
            session.isBiometricEnabled() -> CDCVMPinStatusType.CDCVMPinStatusTypeBlocked
            session.isHceActive() -> CDCVMPinStatusType.CDCVMPinStatusTypeActive
            else -> CDCVMPinStatusType.CDCVMPinStatusTypeNotDetermined
        }
    }

    /** The formatter itself, for the callers that fetch it as an instance. */
    @JvmStatic
    fun getInstance(): ErrorMessageFormatter = this

    @JvmStatic
    fun formatError(code: String?, message: String?): String = format(code, message)

    /** Whether numbers of this identification type follow a fixed format the profile checks (NRIC); passport numbers do not. */
    @JvmStatic
    fun isIdFormatValidated(identificationTypeId: Int?): Boolean =
        identificationTypeId == IdentificationType.IdentificationTypeNRIC.id

    /**
     * The device's mobile services (Google, Huawei or neither) as DeviceHelper names them, which picks
     * the camera and location back ends.
     */
    @JvmStatic
    fun resolveServiceType(context: Context): MobileServiceType {
        val name = DeviceHelper.getMobileServiceType(context)
        return MobileServiceType.entries.firstOrNull { it.name == name } ?: MobileServiceType.UNKNOWN
    }

    @JvmStatic
    fun getMobileServiceType(context: Context): MobileServiceType = resolveServiceType(context)

    /** The wallet's ISO currency code (of [currencyFormat]). */
    @JvmStatic
    fun currencyCode(): String? = currencyFormat()?.isoCurrencyCode

    @JvmStatic
    fun currency(): String? = currencyCode()

    /** The argument checks, as the location listener fetches them. */
    @JvmStatic
    fun getParameterLoader(): ParameterLoader = ParameterLoader

    /** Hands a failed location look-up to the job that waits for the location. */
    @JvmStatic
    fun handleLocationError(parameterLoader: ParameterLoader, error: SSError, callback: LocationJobCallback) {
        callback.onError(error)
    }

    /** The status bar of an SDK screen in the design's colour, with dark or light icons as the design says. */
    @JvmStatic
    fun applyStatusBarStyle(activity: Activity, backgroundColor: Int?, lightAppearance: Boolean) {
        if (backgroundColor != null) {
            @Suppress("DEPRECATION")
            activity.window.statusBarColor = backgroundColor
        }
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = lightAppearance
    }

    /** A view's background colour (white when it has no plain colour). */
    @JvmStatic
    fun colorOf(view: View): Int = (view.background as? ColorDrawable)?.color ?: Color.WHITE

    /** Whether dark text reads better on [color] than light text. */
    @JvmStatic
    fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5

    /** A card number in groups of four; masked, only its last four digits show. */
    @JvmStatic
    fun formatCardNumber(cardNumber: String, masked: Boolean): String {
        val digits = cardNumber.filter { !it.isWhitespace() }
        val shown = if (masked) digits.mapIndexed { i, c -> if (i < digits.length - 4) '*' else c }.joinToString("") else digits
        return shown.chunked(4).joinToString(" ")
    }

    /** The address on one line, its filled parts joined by commas. */
    @JvmStatic
    fun formatAddress(address: SSAddressVO): String = ParameterLoader.formatAddress(address)

    /**
     * Whether a name to print on a card holds only letters, digits, spaces and the punctuation a
     * name or company may have.
     */
    @JvmStatic
    fun isOCCFormatentedAlphanumericSpecialchar(text: String): Boolean =
        text.all { it.isLetterOrDigit() || it == ' ' || it in ".,'-/&@()" }

    /**
     * The stop checks of WalletSdkController.validateAndRun: the same security and permission
     * checks ApiRequestHelper.runWorkflow makes before a call. True when the call must stop; the
     * callback has then been told why.
     */
    @JvmStatic
    fun isBlocked(callback: ApiCallback): Boolean = ParameterLoader.runSecurityCheck(callback)

    @JvmStatic
    fun isRestricted(callback: ApiCallback): Boolean = ParameterLoader.runPermissionCheck(callback)

    /** The calls that move money: they run only once the user's risk profile assessment is cleared. */
    @JvmStatic
    fun getLoginRequiredTypes(): Collection<WalletSdkApiType> = monetaryApiTypes

    private val monetaryApiTypes = listOf(
        WalletSdkApiType.WalletSdkApiTypePerformTopUp,
        WalletSdkApiType.WalletSdkApiTypePerformTopUpSupCard,
        WalletSdkApiType.WalletSdkApiTypePerformSpending,
        WalletSdkApiType.WalletSdkApiTypePerformSpendingQRRequest,
        WalletSdkApiType.WalletSdkApiTypePerformSpendingValidate,
        WalletSdkApiType.WalletSdkApiTypePerformSpendingValidateWithFees,
        WalletSdkApiType.WalletSdkApiTypePerformConfirmSpending,
        WalletSdkApiType.WalletSdkApiTypePerformInAppPurchase,
        WalletSdkApiType.WalletSdkApiTypePerformDirectSpending,
        WalletSdkApiType.WalletSdkApiTypePerformPreAuth,
        WalletSdkApiType.WalletSdkApiTypePerformPreAuthInitiate,
        WalletSdkApiType.WalletSdkApiTypePerformPayBillInit,
        WalletSdkApiType.WalletSdkApiTypePerformTransferP2P,
        WalletSdkApiType.WalletSdkApiTypePerformRequestP2P,
        WalletSdkApiType.WalletSdkApiTypePerformWithdrawal,
        WalletSdkApiType.WalletSdkApiTypePerformWithdrawalCheck,
        WalletSdkApiType.WalletSdkApiTypePerformConfirmWithdrawal,
        WalletSdkApiType.WalletSdkApiTypeDuitNowTransfer,
        WalletSdkApiType.WalletSdkApiTypeDuitNowTransferEnquiryWithFees,
    )

    /**
     * The go-ahead of a spending call: only a profile type that may move money goes on
     * (ProfileType.getValidMonetaryProfileTypes); any other is told the monetary action is not
     * allowed.
     */
    @JvmStatic
    fun notifyAllowed(callback: ApiCallback) {
        val profileType = try {
            SessionStore.getInstance().getUserProfile()?.walletProfileList?.firstOrNull()?.let {
                ProfileType.fromId(it.profileTypeId)
            }
        } catch (e: SSError) {
            null
        }
        if (ProfileType.getValidMonetaryProfileTypes()?.contains(profileType) == true) {
            callback.onSuccess()
        } else {
            callback.onError(SSError(SSMobileWalletSdkConstant.WALLET_ERROR_DOMAIN, SSErrorType.SSErrorTypeApplication,
                SSMobileWalletSdkConstant.SSMOBILEWALLETSDK_ERROR_CODE_MONETARY_ACTION_NOT_ALLOW, null, null, null, null))
        }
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

        private var permissionGranted = true

        /**
         * The device security check (AndroidDeviceUtil.checkDeviceRooted, which throws for a rooted
         * device) run before each SDK call. The outcome is kept as the session's rooted flag
         * (SessionStore.isRooted); a rooted device stops the call, reported to the callback. True when
         * the call must stop.
         */
        @JvmStatic
        fun runSecurityCheck(callback: ApiCallback): Boolean {
            val context = SdkRuntime.getAppContext() ?: return false
            val deviceRooted = try {
                AndroidDeviceUtil.checkDeviceRooted(context)
                false
            } catch (e: Exception) {
                true
            }
            SessionStore.getInstance().isRooted = deviceRooted
            if (deviceRooted) {
                callback.onError(SSError(SSMobileWalletSdkConstant.WALLET_ERROR_DOMAIN, SSErrorType.SSErrorTypeApplication,
                    SSMobileWalletSdkConstant.SSMOBILEWALLETSDK_ERROR_CODE_DEVICE_ROOTED, null, null, null, null))
            }
            return deviceRooted
        }

        /**
         * Stops an SDK call once the location permission has been refused (the permission broadcast
         * ApiRequestHelper receives sets the flag through [setPermissionGranted]); the callback is told.
         * True when the call must stop.
         */
        @JvmStatic
        fun runPermissionCheck(callback: ApiCallback): Boolean {
            if (!permissionGranted) {
                callback.onError(SSError(SSMobileWalletSdkConstant.WALLET_ERROR_DOMAIN, SSErrorType.SSErrorTypeApplication,
                    SSMobileWalletSdkConstant.SSMOBILEWALLETSDK_ERROR_CODE_LOCATION_PERMISSION_DISABLED, null, null, null, null))
                return true
            }
            return false
        }

        @JvmStatic
        fun setPermissionGranted(granted: Boolean) {
            permissionGranted = granted
        }

        /** Goes on with the call while the session holds an access token; without one the session has timed out. */
        @JvmStatic
        fun checkAccessToken(callback: ApiCallback) {
            val token = try {
                SessionStore.getInstance().getAccessToken()
            } catch (e: SSError) {
                callback.onError(e)
                return
            }
            if (token.isNullOrEmpty()) {
                callback.onError(SSError(SSMobileWalletSdkConstant.WALLET_ERROR_DOMAIN, SSErrorType.SSErrorTypeApplication,
                    SSMobileWalletSdkConstant.SSMOBILEWALLETSDK_ERROR_CODE_SESSION_TIMEOUT_EXCEPTION, null,
                    SdkRuntime.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_SERVICE_ERROR_SESSION_TIMEOUT), null, null))
            } else {
                callback.onSuccess()
            }
        }

        /**
         * Whether the wallet balance (the primary wallet card's balance, else the first card's) covers
         * the fee; an empty fee costs nothing.
         */
        @JvmStatic
        fun hasSufficientBalance(feeAmount: String?): Boolean {
            val fee = feeAmount?.toBigDecimalOrNull() ?: return true
            val cards = try {
                SessionStore.getInstance().getCardList()
            } catch (e: SSError) {
                null
            }
            val walletCard = cards?.firstOrNull { it.isPrimaryCard() } ?: cards?.firstOrNull()
            val balance = walletCard?.getCardBalance()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            return balance >= fee
        }

        private fun hasDueDiligenceCheck(type: DueDiligenceCheckType): Boolean = try {
            SessionStore.getInstance().getUserProfile()?.getDueDiligenceCheckList()
                ?.any { it.paramId == type.id } == true
        } catch (e: SSError) {
            false
        }

        /** The eKYC steps the server asks of the stored profile (its due diligence check list). */
        @JvmStatic
        fun isIdScanRequired(): Boolean = hasDueDiligenceCheck(DueDiligenceCheckType.DueDiligenceCheckTypeIdDoc)

        @JvmStatic
        fun isFaceScanRequired(profileType: ProfileType?): Boolean =
            hasDueDiligenceCheck(DueDiligenceCheckType.DueDiligenceCheckTypeFace)

        @JvmStatic
        fun isAdditionalInfoRequired(): Boolean = hasDueDiligenceCheck(DueDiligenceCheckType.DueDiligenceCheckTypeEddPartial)

        @JvmStatic
        fun isAdditionalInfoEddRequired(): Boolean = hasDueDiligenceCheck(DueDiligenceCheckType.DueDiligenceCheckTypeEddFull)

        /**
         * The message of an error that came without one. The SDK keeps no per-code text, so the
         * message names the code.
         */
        @JvmStatic
        fun format(code: String?): String = ErrorMessageFormatter.format(code, null)

        @JvmStatic
        fun formatError(code: String?, message: String?): String = ErrorMessageFormatter.format(code, message)

        /** A face photo made ready for upload (FormattingUtil's upload compression). */
        @JvmStatic
        fun prepareBitmap(bitmap: Bitmap): Bitmap = FormattingUtil.compressImageForUpload(bitmap)

        /**
         * The device's last known position as the location handler of its mobile services keeps it
         * (Google or Huawei location where present, else Android's); empty fields before any fix.
         */
        @JvmStatic
        fun getLocationInfo(): GeoLocationInfoDAO {
            val context = SdkRuntime.getAppContext()
            val providerType = when (context?.let { resolveServiceType(it) }) {
                MobileServiceType.GOOGLE_MOBILE_SERVICE -> LocationProviderType.LocationProviderTypeGoogle
                MobileServiceType.HUAWEI_MOBILE_SERVICE -> LocationProviderType.LocationProviderTypeHuawei
                else -> LocationProviderType.LocationProviderTypeAndroid
            }
            val handler = LocationServiceHandler.getInstance(providerType)
            return GeoLocationInfoDAO().apply {
                latitude = handler?.latitude
                longitude = handler?.longitude
                altitude = handler?.altitude
            }
        }

        @JvmStatic
        fun getLocation(): GeoLocationInfoDAO = getLocationInfo()

        @JvmStatic
        fun getGeoLocationInfo(): GeoLocationInfoDAO = getLocationInfo()

        @JvmStatic
        val geoLocation: GeoLocationInfoDAO
            @JvmName("currentGeoLocation") get() = getLocationInfo()

        /** The device's first non-loopback IP address, IPv4 or IPv6 as asked; null without a network. */
        @JvmStatic
        fun getDeviceIp(useIpv4: Boolean): String? = try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && (it is Inet4Address) == useIpv4 }
                ?.hostAddress?.substringBefore('%')
        } catch (e: SocketException) {
            null
        }

        @JvmStatic
        fun getLocalIpAddress(useIpv4: Boolean): String? = getDeviceIp(useIpv4)

        /** The occupations the profile screens offer, each with its id and display name. */
        @JvmStatic
        fun getOccupationList(context: Context): ArrayList<SSParameterVO> =
            OccupationType.entries.mapTo(ArrayList()) { parameterOf(it.id, context.getString(it.displayString)) }

        @JvmStatic
        fun getIndustryList(context: Context): ArrayList<SSParameterVO> =
            IndustryType.entries.mapTo(ArrayList()) { parameterOf(it.id, context.getString(it.displayString)) }

        @JvmStatic
        fun getPurposeOfUsageList(context: Context): ArrayList<SSParameterVO> =
            PurposeOfUsageType.entries.mapTo(ArrayList()) { parameterOf(it.id, context.getString(it.displayString)) }

        /** The states of the stored UAM configuration. */
        @JvmStatic
        val stateList: ArrayList<SSParameterVO>?
            @JvmName("currentStateList") get() = try {
                SessionStore.getInstance().getUamConfig()?.stateList?.mapTo(ArrayList()) { SSParameterVO(it) }
            } catch (e: SSError) {
                null
            }

        private fun parameterOf(id: Int, name: String): SSParameterVO = SSParameterVO().apply {
            paramId = id
            paramName = name
        }

        /** The address on one line, its filled parts joined by commas. */
        @JvmStatic
        fun formatAddress(address: SSAddressVO): String =
            listOf(address.addressLine1, address.addressLine2, address.postalCode, address.city, address.state)
                .filter { !it.isNullOrBlank() }.joinToString(", ")

        /** Whether an image is light on average, so that dark text reads better over it. */
        @JvmStatic
        fun isLightImage(drawable: Drawable): Boolean {
            val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            val pixels = IntArray(64)
            bitmap.getPixels(pixels, 0, 8, 0, 0, 8, 8)
            return pixels.map { ColorUtils.calculateLuminance(it) }.average() > 0.5
        }

        /** The log line of an error, as [ErrorMessageFormatter.format] builds it. */
        @JvmStatic
        fun format(code: String?, message: String?): String = ErrorMessageFormatter.format(code, message)

        /**
         * Whether the card's wallet account is suspended (the card is frozen): its settings rows are
         * shown inactive, as the card settings screen marks them.
         */
        @JvmStatic
        fun isCardInactive(card: SSWalletCardVO?): Boolean =
            card?.walletAccountStatusType == CardStatusType.CardStatusTypeSuspended
    }
}
