/*
 * Reads typed flags, strings and one integer from a Configuration, with each getter building its
 * key through StringDecoder.copyValueOf from an empty string and a number. The constructor stores
 * its argument in a companion field, so every reader shares whichever configuration the most
 * recently constructed reader received. A reader must therefore be constructed before any getter
 * runs. Each getter does the same thing: it looks the key up, and if the lookup throws
 * WalletNetworkException5 it returns a default instead (false, null or 0).
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.configuration.Configuration

/**
 * Holds no instance state of its own; passing null here clears the shared configuration for every
 * existing reader too.
 */
internal class SdkConfigReader(configuration: Configuration?) {

    init {
        // Writes the companion field rather than an instance field, so constructing a second
        // reader also changes what the first reader's getters return.
        Companion.configuration = configuration
    }

    /**
     * Returns the configured boolean, or false on WalletNetworkException5, so a failed lookup
     * reads as the setting being off. The !! throws if no non-null configuration has been stored
     * yet.
     */
    fun isSettingA(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 116))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    /**
     * Passes the same arguments to copyValueOf as isSettingN.
     */
    fun isSettingB(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 70))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingC(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 89))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    /**
     * String getters return null when the lookup throws WalletNetworkException5, even though the
     * value taken from getString is declared non-null, so callers must handle null.
     */
    fun getSettingStringD(): String? {
        val killSwitch: String = try {
            Companion.configuration!!.getString(StringDecoder.copyValueOf("", 34))
        } catch (e: WalletNetworkException5) {
            return null
        }
        return killSwitch
    }

    fun isSettingE(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 45))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingF(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 72))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingG(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 7))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingH(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 39))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingI(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 113))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingJ(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 118))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingK(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 111))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingL(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 60))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingM(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 9))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    /**
     * Passes the same arguments to copyValueOf as isSettingB.
     */
    fun isSettingN(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 70))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingO(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 81))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    fun isSettingP(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 35))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    /**
     * This is the only integer getter; a WalletNetworkException5 yields 0, which callers cannot
     * tell apart from a configured 0.
     */
    fun getIntegerSettingQ(): Int {
        val killSwitch = try {
            Companion.configuration!!.getInteger(StringDecoder.copyValueOf("", 122))
        } catch (e: WalletNetworkException5) {
            return 0
        }
        return killSwitch
    }

    fun getSettingStringR(): String? {
        val killSwitch: String = try {
            Companion.configuration!!.getString(StringDecoder.copyValueOf("", 63))
        } catch (e: WalletNetworkException5) {
            return null
        }
        return killSwitch
    }

    fun getSettingStringS(): String? {
        val killSwitch: String = try {
            Companion.configuration!!.getString(StringDecoder.copyValueOf("", 13))
        } catch (e: WalletNetworkException5) {
            return null
        }
        return killSwitch
    }

    fun getSettingStringT(): String? {
        val killSwitch: String = try {
            Companion.configuration!!.getString(StringDecoder.copyValueOf("", 37))
        } catch (e: WalletNetworkException5) {
            return null
        }
        return killSwitch
    }

    /**
     * A boolean getter like this one cannot tell a setting configured as false from a failed
     * lookup, because both return false.
     */
    fun isSettingU(): Boolean {
        val killSwitch = try {
            Companion.configuration!!.getBoolean(StringDecoder.copyValueOf("", 98))
        } catch (e: WalletNetworkException5) {
            return false
        }
        return killSwitch
    }

    /**
     * As with the other string getters, null here only means the lookup threw
     * WalletNetworkException5.
     */
    fun getSettingStringV(): String? {
        val killSwitch: String = try {
            Companion.configuration!!.getString(StringDecoder.copyValueOf("", 117))
        } catch (e: WalletNetworkException5) {
            return null
        }
        return killSwitch
    }

    /**
     * Only the constructor writes this private field, so the only way to change what the getters
     * read is to construct a new SdkConfigReader.
     */
    companion object {
        // Shared by all readers; replaced by the most recently constructed one.
        private var configuration: Configuration? = null
    }
}
