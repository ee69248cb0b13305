package my.com.elnefen.SSMobileWalletCore.common

import my.com.elnefen.SSMobileUtilEngine.exception.SSError

/**
 * The SDK's request checks name the signed-in customer's state CustomerManager; SessionStore keeps
 * it: the wallet id the session belongs to (fCardID), whether SMS is enabled and whether the risk
 * profile assessment lets the profile proceed.
 */
class CustomerManager private constructor() {

    /** The wallet id of the stored session. */
    val fCardID: String?
        @Throws(SSError::class)
        get() = SessionStore.getInstance().getWalletId()

    @Throws(SSError::class)
    fun isSmsEnabled(): Boolean = SessionStore.getInstance().isSmsEnabled()

    fun isRiskProfileAssessmentPassed(): Boolean = SessionStore.getInstance().isRiskProfileAssessmentCleared()

    companion object {
        @JvmStatic
        val instance: CustomerManager = CustomerManager()
    }
}
