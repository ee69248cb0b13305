/*
 * Reads boolean flags and one string setting from a Configuration kept in a companion-object
 * field, so each new ConfigReader replaces the configuration seen by every existing instance. Each
 * flag getter looks up its key with getBoolean and yields false when no configuration is set or
 * the lookup throws WalletUpdateException. readStringSetting returns null in those same cases.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.configuration.Configuration

class ConfigReader(configuration: Configuration?) {

    companion object InstanceHolder {
        /**
         * Every constructor call sets this, including a call with null, which turns every flag off
         * and the string setting to null until the next reader is built.
         */
        private var configuration: Configuration? = null
    }

    init {
        InstanceHolder.configuration = configuration
    }

    /** Whether the SDK's screens may be captured; SSCustomUIAppBaseActivity marks them secure when not. Allowed unless configured. */
    val isScreenCaptureAllowed: Boolean
        get() = configuration?.optBoolean("screenCaptureAllowed", true) ?: true

    /**
     * Unlike isScreenCaptureAllowed, which defaults to true, the flag getters default to false
     * when the configuration is absent.
     */
    fun isFirstFlagEnabled(): Boolean {
        return try {
            configuration?.getBoolean(StringDecoder.copyValueOf("", 115)) ?: false
        } catch (ignored: WalletUpdateException) {
            false
        }
    }

    fun isSecondFlagEnabled(): Boolean {
        return try {
            configuration?.getBoolean(StringDecoder.copyValueOf("", 92)) ?: false
        } catch (ignored: WalletUpdateException) {
            false
        }
    }

    fun isThirdFlagEnabled(): Boolean {
        return try {
            configuration?.getBoolean(StringDecoder.copyValueOf("", 3)) ?: false
        } catch (ignored: WalletUpdateException) {
            false
        }
    }

    fun isFourthFlagEnabled(): Boolean {
        return try {
            configuration?.getBoolean(StringDecoder.copyValueOf("", 33)) ?: false
        } catch (ignored: WalletUpdateException) {
            false
        }
    }

    fun isFifthFlagEnabled(): Boolean {
        return try {
            configuration?.getBoolean(StringDecoder.copyValueOf("", 25)) ?: false
        } catch (ignored: WalletUpdateException) {
            false
        }
    }

    fun isSixthFlagEnabled(): Boolean {
        return try {
            configuration?.getBoolean(StringDecoder.copyValueOf("", 15)) ?: false
        } catch (ignored: WalletUpdateException) {
            false
        }
    }

    fun isSeventhFlagEnabled(): Boolean {
        return try {
            configuration?.getBoolean(StringDecoder.copyValueOf("", 107)) ?: false
        } catch (ignored: WalletUpdateException) {
            false
        }
    }

    /**
     * Returns the configured string as it is, possibly null, and also null when no configuration
     * is set or the lookup throws WalletUpdateException.
     */
    fun readStringSetting(): String? {
        return try {
            val value: String? = configuration?.getString(StringDecoder.copyValueOf("", 71))
            value
        } catch (ignored: WalletUpdateException) {
            null
        }
    }
}
