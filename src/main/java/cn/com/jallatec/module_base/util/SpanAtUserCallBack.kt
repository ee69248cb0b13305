/*
 * Receives the tapped view and its At item from ClickAtUserSpan.
 */
package cn.com.jallatec.module_base.util

import android.view.View
import cn.com.jallatec.module_base.entity.At

interface SpanAtUserCallBack {
    fun onClick(view: View, userModel: At)
}
