/*
 * Turns an activity result into a PayResult with the returned payStatus extra, an empty msg and
 * payInfo's order id, and resumes the waiting coroutine with it.
 */
package cn.com.jallatec.wallet

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import cn.com.jallatec.core.entity.PayInfo
import cn.com.jallatec.core.entity.PayResult
import cn.com.jallatec.core.entity.PayStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class InAppPurchaseV2Step3Callback(
    private val continuation: Continuation<PayResult>,
    private val payInfo: PayInfo,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        // Result data must be present: a null intent throws NullPointerException before the
        // resume, unlike the step-2 callback, which falls back to Cancel.
        val result = activityResult.data!!.getSerializableExtra("payStatus") as PayStatus
        continuation.resume(
            PayResult(
            payStatus = result,
            msg = "",
            orderId = payInfo.orderId,
        )
        )
    }
}
