package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError

/**
 * The REST service layer as the error dialog sees it: after a logout or a session that timed out,
 * flush drops the secure session of the core's service handler, so the next request starts a new
 * one.
 */
class RestfulService private constructor() {

    fun flush() {
        try {
            WalletCoreInitializer.getServiceHandler()?.disconnectService()
        } catch (e: SSError) {
            WalletCoreInitializer.getCoreLogger()?.error(e.message)
        }
    }

    companion object {
        private val instance = RestfulService()

        @JvmStatic
        fun getInstance(): RestfulService = instance
    }
}
