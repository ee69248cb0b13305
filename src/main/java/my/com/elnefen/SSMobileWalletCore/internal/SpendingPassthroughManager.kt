package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingPassthroughListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO

/**
 * The spending passthrough jobs of WalletSdkController: the payment with the SDK's design opens
 * the gateway page [SpendingPassthroughService] answers with, the status check reports what the
 * service returns. Both run on one background thread, like the other managers.
 */
internal class SpendingPassthroughManager private constructor() {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private var pendingTask: Future<*>? = null

    /** Sends the passthrough payment, then shows its gateway page; the page's outcome ends the job. */
    fun startWithDesign(
        activity: Activity,
        model: SSSpendingPassthroughModelVO,
        design: SSDesignVO,
        listener: SSWalletSdkSpendingPassthroughListener,
    ) {
        WalletSdkHolder.getInstance().design = design
        pendingTask = executor.submit {
            SpendingPassthroughService.sharedInstance.submitSpendingPassthrough(activity, model,
                ServiceListener(listener) { response ->
                    val gateway = response as SSSpendingPassthroughModelVO?
                    ActivityNavigator.getInstance().startWebView(gateway?.gatewayRequestUrl, null, null, null,
                        SpendingPassthroughCallback { result, _ -> notifyResponse(result, listener) }, null, null)
                })
        }
    }

    /** Asks for the status of a passthrough payment and reports it. */
    fun submitPassthrough(activity: Activity, model: SSSpendingPassthroughModelVO, listener: SSWalletSdkSpendingPassthroughListener) {
        pendingTask = executor.submit {
            SpendingPassthroughService.sharedInstance.checkSpendingStatus(activity, model,
                ServiceListener(listener) { response -> notifyResponse(response as SSSpendingPassthroughModelVO?, listener) })
        }
    }

    /** Stops a running passthrough job and closes its gateway page. */
    fun clearUi() {
        pendingTask?.cancel(true)
        ActivityNavigator.getInstance().finishTopUpWebViewActivity()
    }

    private fun notifyResponse(response: SSSpendingPassthroughModelVO?, listener: SSWalletSdkSpendingPassthroughListener) {
        SharedHandler.runOnUiThread { listener.onResponseCompleted(response) }
    }

    /** The service's answers handed to the job's listener; errors go to the controller's handler. */
    private class ServiceListener(
        private val listener: SSWalletSdkSpendingPassthroughListener,
        private val onResponse: (Any?) -> Unit,
    ) : BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: ServiceType?, textCode: String?, defaultText: String?): String? =
            listener.onSubmitRequest(defaultText, textCode)

        override fun onResult(serviceType: ServiceType?, responseObj: Any?) = onResponse(responseObj)

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            WalletSdkController.getInstance().handleError(error, listener)
        }
    }

    companion object {
        private var instance: SpendingPassthroughManager? = null

        @JvmStatic
        fun getInstance(): SpendingPassthroughManager =
            instance ?: synchronized(SpendingPassthroughManager::class.java) {
                instance ?: SpendingPassthroughManager().also { instance = it }
            }
    }
}
