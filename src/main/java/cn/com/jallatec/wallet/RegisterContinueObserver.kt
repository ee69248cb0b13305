/*
 * Cancels a suspended registration continuation when the owner resumes after the user has left it,
 * unless a request is loading. The hasJumped and isLoading flags are shared Ref objects that other
 * code mutates. RegisterContinueLambda sets isLoading.
 */
package cn.com.jallatec.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

internal class RegisterContinueObserver(
    private val hasJumped: Ref.BooleanRef,
    private val continuation: CancellableContinuation<SSRegisterModelVO>,
    private val isLoading: Ref.BooleanRef
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // 检查：Activity 重新获得焦点 && 刚才跳出去过 && 协程还在等待 && 当前不在加载中
        if (event == Lifecycle.Event.ON_RESUME && hasJumped.element && continuation.isActive && !isLoading.element) {
            // 取消等待中的协程
            continuation.cancel()
        }
    }
}
