/*
 * Runs the wallet's auto pay requests (enrol, list enrolments, cancel an enrolment) one at a time
 * on a private worker thread, each through AutoPayManager's shared instance. Every call returns at
 * once after queueing its job. ServiceListener then carries the manager's outcome back to the
 * caller's SSWalletSdkListener: results are posted to the UI thread, and errors go to
 * WalletSdkController's handleError. The controller is a lazily made singleton reached through
 * getInstance.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO

/**
 * The auto pay jobs of WalletSdkController (enrol, list the enrolments, cancel one): each runs
 * [AutoPayManager]'s request on a background thread and hands its answer to the job's listener.
 */
class AutoPayController private constructor() {

    /**
     * There is one worker thread, so jobs run in the order they were submitted, and each job waits
     * while an earlier one runs.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Each submit overwrites this with the newest job's Future.
     */
    private var pendingTask: Future<*>? = null

    fun enroll(activity: Activity, model: SSAutoPayModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit { AutoPayManager.sharedInstance.enroll(activity, model, ServiceListener(listener)) }
    }

    fun getEnrollmentList(activity: Activity, model: SSAutoPayModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit { AutoPayManager.sharedInstance.getEnrollmentList(activity, model, ServiceListener(listener)) }
    }

    fun cancelEnrollment(activity: Activity, model: SSAutoPayModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit { AutoPayManager.sharedInstance.cancelEnrollment(activity, model, ServiceListener(listener)) }
    }

    /** The service's answers handed to the job's listener; errors go to the controller's handler. */
    private class ServiceListener(private val listener: SSWalletSdkListener) : BaseServiceHandler.ResultListener {
        /**
         * Asks the SDK listener for the text, handing it the default text first and the text code
         * second.
         */
        override fun resolveText(serviceType: ServiceType?, textCode: String?, defaultText: String?): String? =
            listener.onSubmitRequest(defaultText, textCode)

        override fun onResult(serviceType: ServiceType?, responseObj: Any?) {
            // A non-null answer that is not an SSResponseVO fails the cast inside the posted
            // block, on the UI thread.
            SharedHandler.runOnUiThread { listener.onResponseCompleted(responseObj as SSResponseVO?) }
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            // Errors are not posted; handleError runs on the thread that called onError.
            WalletSdkController.getInstance().handleError(error, listener)
        }
    }

    companion object {
        private var instance: AutoPayController? = null

        @JvmStatic
        fun getInstance(): AutoPayController =
            instance ?: synchronized(AutoPayController::class.java) {
                instance ?: AutoPayController().also { instance = it }
            }
    }
}
