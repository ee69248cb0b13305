/*
 * Runs wallet sync requests in the background and returns their outcomes on the UI thread.
 * getInstance lazily creates one shared manager with double-checked locking. syncWallet wraps the
 * wallet id in an SSSyncDataModelVO and queues doSync on a single-thread executor, so requests run
 * one at a time in submission order. doSync hands the work to SyncDataManager with a
 * SyncCallbackAdapter, which calls back into reportResponse or reportError, and those post to the
 * listener through SharedHandler.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSyncDataModelVO
import org.junit.Assert

internal class SyncRequestManager {
    companion object SyncRequestManagerFactory {
        private var instance: SyncRequestManager? = null
        private const val EMPTY_STRING = ""

        @JvmStatic
        fun getInstance(): SyncRequestManager {
            if (instance == null) {
                synchronized(SyncRequestManager::class.java) {
                    if (instance == null) {
                        instance = SyncRequestManager()
                    }
                }
            }
            return instance!!
        }

        private fun dispatchError(listener: SSWalletSdkListener, error: SSError?) {
            listener.onError(error)
        }

        private fun dispatchResponse(listener: SSWalletSdkListener, response: SSResponseVO?) {
            listener.onResponseCompleted(response)
        }

    }

    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Holds only the latest submitted task, since each syncWallet call replaces it. So stop can
     * cancel only that one, and earlier queued tasks still run.
     */
    private var pendingTask: Future<*>? = null

    init {
        // Throws AssertionError if another manager is constructed once the singleton exists, so
        // creation must go through getInstance.
        Assert.assertTrue(StringDecoder.copyValueOf("", 67), instance == null)
    }

    fun stop() {
        if (SdkRuntime.logger != null) SdkRuntime.logger!!.verbose(StringDecoder.copyValueOf("", 121))
        if (pendingTask != null) {
            // Cancelling with true interrupts the worker thread if the task is already running.
            pendingTask!!.cancel(true)
        }
        release()
    }

    fun syncWallet(context: Context, walletId: String, listener: SSWalletSdkListener) {
        if (SdkRuntime.logger != null && SdkRuntime.logger!!.isInfoEnabled) {
            if (SdkRuntime.logger != null) SdkRuntime.logger!!.info(StringDecoder.copyValueOf("", 45))
        }
        val requestVO = SSSyncDataModelVO()
        requestVO.walletId = walletId
        pendingTask = executor.submit(
            Runnable {
                doSync(
                    context,
                    requestVO,
                    listener,
                    this
                )
            })
    }

    internal fun reportError(error: SSError?, listener: SSWalletSdkListener) {
        if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
            if (SdkRuntime.logger != null) SdkRuntime.logger!!.error(
                ErrorMessageFormatter.ParameterLoader.format(error?.code, error?.message)
            )
        }
        // Logging happens on the calling thread, while delivery to the listener is posted to the
        // UI thread.
        SharedHandler.runOnUiThread { dispatchError(listener, error) }
    }

    internal fun reportResponse(response: SSResponseVO?, listener: SSWalletSdkListener) {
        SharedHandler.runOnUiThread { dispatchResponse(listener, response) }
    }

    private fun release() {

    }
}

private fun doSync(
    context: Context,
    requestVO: SSSyncDataModelVO,
    listener: SSWalletSdkListener,
    manager: SyncRequestManager
) {
    SyncDataManager.getInstance().syncUserData(
        context,
        requestVO,
        SyncCallbackAdapter(listener, manager)
    )
}
