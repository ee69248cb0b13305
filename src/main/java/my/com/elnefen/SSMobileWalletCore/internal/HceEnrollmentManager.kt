/*
 * Builds an enrollment request from the caller's selected wallet card, hands it to
 * ServiceDispatcher with two callbacks, and turns the answer into a notification to the listener.
 * The URL resolver delegates to resolveMessage. The response callback copies the returned card id
 * into a new SSWalletCardModelVO before notifySuccess. The error callback stores the
 * showErrorDialog result with setError before notifyFailure. One instance is kept in the
 * companion's instance field and handed out by sharedInstance.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.provider.Settings
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import org.junit.Assert

/**
 * Sends HCE enrollment requests and reports the outcome to a listener.
 */
class HceEnrollmentManager : BaseServiceHandler() {
    /**
     * Runs on each construction; the assertion holds only while instance is still null, so
     * constructing a second object after sharedInstance has stored one throws an AssertionError.
     */
    init {
        // only one instance may be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 63), instance == null)
    }

    /**
     * Enrolls the selected wallet card for HCE.
     */
    fun enrollHce(
        context: Context, vo: SSWalletCardModelVO, b: ResultListener
    ) {
        try {
            super.initialize(context)
            val type = ServiceType.ServiceTypeEnrollHCE
            val dao = WalletCardModelDAO()
            val dao1 = WalletCardDAO()
            // Only the card id is copied into the request; the !! throws NullPointerException
            // before anything is dispatched if vo has no selected card.
            dao1.cardId = vo.selectedWalletCard!!.cardId
            dao.selectedWalletCard = dao1
            // Stores the Settings.Secure string found under the decoded key; getString returns
            // null if that setting does not exist.
            dao.setAndroidId(Settings.Secure.getString(context.contentResolver, StringDecoder.copyValueOf("", 33)))
            ServiceDispatcher.dispatchWithListener(context, type, dao, object : ServiceUrlResolver {
                override fun resolveServiceUrl(type: ServiceType?, s: String?, s1: String?): String? {
                    var s = s
                    try {
                        // A WalletSdkQrException from resolveMessage makes the resolver return
                        // null instead of a URL; otherwise the result of resolveMessage, not the
                        // incoming s, is returned.
                        s = resolveMessage(type, s, s1, b)
                    } catch (b: WalletSdkQrException) {
                        return null
                    }
                    return s
                }
            }, object : ResponseCallback {
                override fun onResult(type: ServiceType?, o: Any?) {
                    try {
                        // The base handler's onResult runs before the response is read; the cast
                        // expects a WalletCardModelDAO and throws ClassCastException for any other
                        // object.
                        super@HceEnrollmentManager.onResult(type, o)
                        val dao = o as WalletCardModelDAO
                        val vo = SSWalletCardModelVO()
                        val vo1 = SSWalletCardVO()
                        // As in the request, only the card id is passed back to the caller.
                        vo1.cardId = dao.selectedWalletCard!!.cardId
                        vo.selectedWalletCard = vo1
                        notifySuccess(type, vo, b)
                    } catch (b: WalletFaultUniform) {
                    }
                }

                override fun onError(type: ServiceType, e: SSError) {
                    try {
                        // The value from showErrorDialog is kept as this handler's error, so
                        // getError below and notifyFailure report that same error.
                        setError(showErrorDialog(type, e, b))
                        if (getError()!!.type === SSErrorType.SSErrorTypeBusiness) {
                        }
                        notifyFailure(type, getError(), b)
                    } catch (b: WalletFaultUniform) {
                    }
                }
            })
        } catch (z: CoreFault112) {
        }
    }

    companion object {
        private var instance: HceEnrollmentManager? = null

        /**
         * Returns the shared instance, creating it on first use.
         */
        @JvmStatic
        val sharedInstance: HceEnrollmentManager?
            get() {
                try {
                    if (instance == null) {
                        // This is double-checked creation: the outer null test skips locking once
                        // an instance exists. The inner test stops two threads that both saw null
                        // from building two instances, which would also trip the init assertion.
                        synchronized(HceEnrollmentManager::class.java) {
                            if (instance == null) {
                                instance = HceEnrollmentManager()
                            }
                        }
                    }
                    return instance!!
                } catch (z: CoreFault112) {
                }

                // Reached only when a CoreFault112 is caught, so callers of sharedInstance must
                // handle null.
                return null
            }
    }
}
