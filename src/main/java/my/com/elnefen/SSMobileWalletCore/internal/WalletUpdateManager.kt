/*
 * Runs a profile update on one background thread and returns its outcome to an SSWalletSdkListener
 * via SharedHandler.runOnUiThread. updateProfile submits doUpdateProfile to the executor. That
 * step checks walletId, then either reports a validation error through WalletSdkController or
 * starts ProfileBarcodeManager's fetch with a ProfileUpdateListener. The listener's callbacks come
 * back through notifyResponse and notifyError to dispatchResponse and dispatchError. One instance
 * is kept in the companion, created lazily by Holder with double-checked locking; stop cancels the
 * last task submitted.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert
import java.util.concurrent.Executors
import java.util.concurrent.Future

internal class WalletUpdateManager {

    /**
     * A single-thread executor runs submitted updates one at a time, in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Holds only the most recent submission, so stop can cancel that task but not earlier ones.
     */
    private var pendingTask: Future<*>? = null

    init {
        // Only a single instance may exist; it is created through getInstance()
        Assert.assertTrue(StringDecoder.copyValueOf("", 84), instance == null)
    }

    companion object {
        private const val emptyString = ""
        private const val defaultString = ""
        private var holder: Holder? = null

        fun peekInstance(): WalletUpdateManager? {
            return instance
        }

        /**
         * Written only through setInstance; Holder reads and writes it while holding a lock on the
         * class object.
         */
        private var instance: WalletUpdateManager? = null

        fun setInstance(walletUpdateManager: WalletUpdateManager?) {
            instance = walletUpdateManager
        }

        /**
         * Creates the Holder once, when the companion is first initialised and before getInstance
         * can use it.
         */
        init {
            try {
                holder = Holder()
            } catch (e: WalletUpdateException) {
            }
        }

        @JvmStatic
        fun getInstance(): WalletUpdateManager? {
            return try {
                // holder is non-null after companion init, so this returns the existing manager or
                // a newly created one.
                holder!!.getInstance()
            } catch (e: WalletUpdateException) {
                null
            }
        }

        /**
         * manager is force-unwrapped, so a null manager raises NullPointerException rather than
         * reaching dispatchError.
         */
        internal fun notifyError(manager: WalletUpdateManager?, e: SSError?, walletSdkListener: SSWalletSdkListener?) {
            try {
                manager!!.dispatchError(e, walletSdkListener)
            } catch (e: WalletUpdateException) {
            }
        }

        internal fun notifyResponse(manager: WalletUpdateManager?, responseVO: SSResponseVO?, walletSdkListener: SSWalletSdkListener?) {
            try {
                manager!!.dispatchResponse(responseVO, walletSdkListener)
            } catch (e: WalletUpdateException) {
            }
        }

        private fun deliverError(listener: SSWalletSdkListener?, e: SSError?) {
            try {
                listener!!.onError(e)
            } catch (e: WalletUpdateException) {
            }
        }

        private fun deliverResponse(listener: SSWalletSdkListener?, responseVO: SSResponseVO?) {
            try {
                listener!!.onResponseCompleted(responseVO)
            } catch (e: WalletUpdateException) {
            }
        }

        /**
         * Runs on the executor thread, not the caller's thread.
         */
        private fun doUpdateProfile(ssUpdateProfileModelVO: SSUpdateProfileModelVO, walletSdkListener: SSWalletSdkListener, context: Context, manager: WalletUpdateManager) {
            try {
                if (ContextProvider.getLogger()?.isDebugEnabled == true) {
                    ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 22))
                }
                // Collects text for each missing field. Only walletId is checked, so the string is
                // empty whenever walletId is set.
                var validationErrorStr = "" + (if (StringFormatUtil.isEmptyString(ssUpdateProfileModelVO.walletId)) StringDecoder.copyValueOf("", 124) else "")
                if (!StringFormatUtil.isEmptyString(validationErrorStr)) {
                    // Drop the trailing separator after the last missing field
                    validationErrorStr = validationErrorStr.substring(0, validationErrorStr.length - 2)
                    validationErrorStr = "" + validationErrorStr
                    WalletSdkController.getInstance()
                            .handleError(SSError(StringDecoder.copyValueOf("", 39), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 62), null, null, null, validationErrorStr), walletSdkListener)
                } else {
                    // Valid input goes to the barcode fetch. ProfileUpdateListener carries both
                    // the caller's listener and this manager, so the result comes back through
                    // this manager's dispatch methods.
                    ProfileBarcodeManager.sharedInstance.fetchProfileBarcode(context, ssUpdateProfileModelVO, ProfileUpdateListener(walletSdkListener, manager))

                }
            } catch (e: WalletUpdateException) {
            }
        }
    }

    private class Holder {

        fun getInstance(): WalletUpdateManager {
            // The unlocked read skips locking once an instance exists. The second read inside the
            // lock stops two threads that both saw null from each creating one.
            if (peekInstance() == null) {
                synchronized(WalletUpdateManager::class.java) {
                    if (peekInstance() == null) {
                        setInstance(WalletUpdateManager())
                    }
                }
            }
            return peekInstance()!!
        }

    }

    fun stop() {
        CoreLogProvider.getLogger()?.verbose(StringDecoder.copyValueOf("", 32))
        // cancel(true) interrupts the executor thread if the task is running; a task that already
        // finished is not affected.
        pendingTask?.cancel(true)
        release()
    }

    private fun release() {}

    fun updateProfile(context: Context, ssUpdateProfileModelVO: SSUpdateProfileModelVO, walletSdkListener: SSWalletSdkListener) {
        try {
            // Returns at once; the work runs later on the executor thread, and the Future is kept
            // so stop can cancel it.
            pendingTask = executor.submit { doUpdateProfile(ssUpdateProfileModelVO, walletSdkListener, context, this) }
        } catch (e: WalletUpdateException) {
        }
    }

    private fun dispatchError(e: SSError?, walletSdkListener: SSWalletSdkListener?) {
        // The error is logged only when a logger exists and error logging is enabled, before
        // delivery is posted.
        if (ContextProvider.getLogger()?.isErrorEnabled == true) {
            ContextProvider.getLogger()?.error(ErrorMessageFormatter.formatError(e?.code, e?.message))
        }
        // Delivery goes through SharedHandler.runOnUiThread, so the listener's onError is not
        // called on the executor thread.
        SharedHandler.runOnUiThread { deliverError(walletSdkListener, e) }
    }

    private fun dispatchResponse(responseVO: SSResponseVO?, walletSdkListener: SSWalletSdkListener?) {
        try {
            SharedHandler.runOnUiThread { deliverResponse(walletSdkListener, responseVO) }
        } catch (e: WalletUpdateException) {
        }
    }


}
