package cn.com.jallatec.wallet

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import cn.com.jallatec.core.entity.PayInfo
import cn.com.jallatec.core.entity.PayResult
import cn.com.jallatec.core.entity.PayStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the step-2 pay status. msg is always empty and orderId
 * always comes from payInfo.
 */
class InAppPurchaseV2Step2Callback(
    private val continuation: Continuation<PayResult>,
    private val payInfo: PayInfo,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        // No result data means the payment was cancelled
        val result = activityResult.data?.let { it.getSerializableExtra("payStatus") as PayStatus } ?: PayStatus.Cancel
        continuation.resume(
            PayResult(
            payStatus = result,
            msg = "",
            orderId = payInfo.orderId,
        )
        )
    }
}
