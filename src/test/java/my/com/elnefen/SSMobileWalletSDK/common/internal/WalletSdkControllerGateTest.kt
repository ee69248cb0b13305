/*
 * Checks that a withdrawal task and a spending task, both given one recording listener, pass a
 * failure handed to their onError on to that listener. The main looper is drained before the
 * check, so a delivery posted to the main thread has arrived by then. The same SSError goes to
 * both tasks, and the listener must receive it twice, in call order.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.os.Looper
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A rule of the tasks WalletSdkController's gate (validateAndRun) hands a call to once it lets it through. */
@RunWith(RobolectricTestRunner::class)
class WalletSdkControllerGateTest {

    /** A task whose call failed hands the failure to its own listener, on the main thread. */
    @Test
    fun aFailedTaskReportsToItsOwnListener() {
        // A set-up Robolectric activity serves as the context both tasks take.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val received = mutableListOf<SSError?>()
        val listener = object : SSWalletSdkWithdrawalListener {
            override fun onSubmitRequest(request: String?, path: String?): String? = null
            override fun onResponseCompleted(response: SSResponseVO?) {}
            override fun onError(error: SSError?) {
                received += error
            }
            override fun shouldPerformOTPValidation(withdrawalModelVO: SSResponseVO?) {}
            override fun shouldPerformConfirmWithdrawal(withdrawalModelVO: SSWithdrawalModelVO?) {}
        }
        // One instance is shared by both tasks, so the list comparison holds whether SSError
        // compares by identity or by value.
        val failure = SSError("test", SSErrorType.SSErrorTypeBusiness, "503", null, "No wallet server", null, null)

        WithdrawalTask(listener, activity, SSWithdrawalModelVO()).onError(failure)
        SpendingTask(listener, SSSpendingModelVO(), activity).onError(failure)
        // Without draining the looper, callbacks posted to the main thread would not have run and
        // received could still be empty.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(failure, failure), received)
    }
}
