/*
 * Wraps a click action so that it runs at most once per intervalMillis, timed with
 * SystemClock.elapsedRealtime so that wall-clock changes have no effect.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.os.SystemClock
import android.view.View

// Ignores clicks that arrive within intervalMillis of the last handled click
class DebouncedClickListener(
        private var intervalMillis: Int = 1000,
        private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        try {
            // The comparison is >=, so with the default of 1000, a click exactly one second after
            // the last handled one still runs.
            if (SystemClock.elapsedRealtime() - lastClickTime >= intervalMillis) {
                lastClickTime = SystemClock.elapsedRealtime()
                action(v)
            }
        } catch (e: DebouncedClickException) {
        }
    }
}
