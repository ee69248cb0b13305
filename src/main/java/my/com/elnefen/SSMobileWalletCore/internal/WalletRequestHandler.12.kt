package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler : BaseRequestSender() {

    // ==================== Status / State Helpers ====================

    private fun isWalletActive(): Boolean = try {
        WalletSessionManager.getInstance().hasEncryptedToken()
    } catch (e: SSError) {
        false
    }

    private fun clearCredentials() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 49))
        try {
            WalletSessionManager.getInstance().saveLoginToken(null)
            WalletSessionManager.getInstance().setEkycVerified(false)
        } catch (e: SSError) { }
    }

    private fun clearPinState() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 60))
        try {
            WalletSessionManager.getInstance().saveStoredPin(null)
            WalletSessionManager.getInstance().setTermsAccepted(false)
        } catch (e: SSError) { }
    }

    private fun clearSecret() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 13))
        try {
            WalletSessionManager.getInstance().saveLastValue(null)
            WalletSessionManager.getInstance().setFirstLaunch(false)
        } catch (e: SSError) { }
    }

    private fun clearAuthState() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 114))
        try {
            WalletSessionManager.getInstance().saveSessionToken(null)
            WalletSessionManager.getInstance().setCardsLocked(false)
        } catch (e: SSError) { }
    }

    // ==================== Token Accessors ====================

    private fun getSessionToken(): String? = try {
        WalletSessionManager.getInstance().readStoredCredential()
    } catch (e: SSError) { null }

    private fun getRefreshToken(): String? = try {
        WalletSessionManager.getInstance().readStoredAuth()
    } catch (e: SSError) { null }

    // ==================== Misc Helpers ====================

    private fun clearPreferences() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 64))
        try {
            WalletSessionManager.getInstance().saveDeviceId(null)
            WalletSessionManager.getInstance().setCrmEnabled(false)
        } catch (e: SSError) { }
    }

    private fun storeDeviceId(d: String) {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 46), d)
        try {
            WalletSessionManager.getInstance().saveDeviceId(d)
        } catch (e: SSError) { }
    }

    // An error while reading the config counts as synced
    private fun isCdcvmSynced(): Boolean = try {
        WalletSessionManager.getInstance().uamConfig?.isCdcvmSynced == true
    } catch (e: SSError) { true }

    private fun getUserId(): String? = try {
        WalletSessionManager.getInstance().readStoredToken()
    } catch (e: SSError) { null }

    private fun getMobileNumber(): String? = try {
        WalletSessionManager.getInstance().readStoredKey()
    } catch (e: SSError) { null }

    private fun setSessionToken(t: String) {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 65), t)
        try {
            WalletSessionManager.getInstance().saveLoginToken(t)
        } catch (e: SSError) { }
    }
}
