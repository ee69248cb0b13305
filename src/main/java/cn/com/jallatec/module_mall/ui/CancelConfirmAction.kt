/*
 * Handles the cancel choice of a confirm dialog by closing the dialog and then resuming the
 * waiting coroutine.
 */
package cn.com.jallatec.module_mall.ui

import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import kotlin.coroutines.Continuation

internal class CancelConfirmAction(
    private val dialog: DefaultConfirmDialog,
    private val emitter: Continuation<Boolean>
): () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // Returning false tells the suspended caller the user declined.
        emitter.resumeWith(Result.success(false))
    }
}
