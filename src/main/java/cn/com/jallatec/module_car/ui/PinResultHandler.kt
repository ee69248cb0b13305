/*
 * Resumes the suspended caller with the PIN dialog's true or false result, then always dismisses
 * that dialog, even when no caller is still waiting.
 */
package cn.com.jallatec.module_car.ui

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PinResultHandler(
    private val emitter: CancellableContinuation<Boolean>,
    private val pinFragment: PinFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // A continuation that was cancelled or already resumed is not resumed again.
        if (emitter.isActive) {
            emitter.resume(result)
        }
        pinFragment.dismiss()
    }
}
