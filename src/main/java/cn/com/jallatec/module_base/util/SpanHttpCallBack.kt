/*
 * Receives the tapped view and the matched link text from ClickHttpSpan.
 */
package cn.com.jallatec.module_base.util

import android.view.View

interface SpanHttpCallBack {
    fun onClick(view: View, url: String)
}
