/*
 * Handles the OK choice of a confirm dialog by closing the dialog and then resuming the waiting
 * coroutine.
 */
package cn.com.jallatec.module_mall.ui

import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import kotlin.coroutines.Continuation

internal class OkConfirmAction(
    private val dialog: DefaultConfirmDialog,
    private val emitter: Continuation<Boolean>
): () -> Unit  {
    override fun invoke() {
        dialog.dismiss()
        // Returning true tells the suspended caller the user accepted, the opposite of the cancel
        // action.
        emitter.resumeWith(Result.success(true))
    }
}
