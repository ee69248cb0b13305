/*
 * Receives the tapped view and its Agreement item from ClickAgreementSpan.
 */
package cn.com.jallatec.module_base.util

import android.view.View
import cn.com.jallatec.module_base.entity.Agreement

interface SpanAgreementUserCallBack {
    fun onClick(view: View, userModel: Agreement)
}
