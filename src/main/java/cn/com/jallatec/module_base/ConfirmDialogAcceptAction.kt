/*
 * Dismisses the confirm dialog, then resumes the waiting coroutine with true, so the suspended
 * caller receives the acceptance result.
 */
package cn.com.jallatec.module_base

import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 关闭dialog并发射true
 */
internal class ConfirmDialogAcceptAction(private val dialog: DefaultConfirmDialog, private val emitter: Continuation<Boolean>) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        emitter.resume(true)
    }
}
