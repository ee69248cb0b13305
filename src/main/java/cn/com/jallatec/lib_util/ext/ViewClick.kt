package cn.com.jallatec.lib_util.ext

import android.view.View

/**
 * Click listener that gets the view back with its own type.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(block: (T) -> Unit) {
    setOnClickListener { block(it as T) }
}

/**
 * Like click, but taps that come within [delay] ms of the last accepted tap on the same view
 * are dropped, so a quick double tap runs the block once.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(TRIGGER_LAST_TIME_KEY) as? Long ?: 0L
        if (now - last >= delay) {
            setTag(TRIGGER_LAST_TIME_KEY, now)
            block(it as T)
        }
    }
}

// A key of the app's own id range (0x7f......) so it never meets another tag key.
private const val TRIGGER_LAST_TIME_KEY = 0x7f0effff
