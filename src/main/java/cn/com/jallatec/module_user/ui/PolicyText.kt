package cn.com.jallatec.module_user.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router

/**
 * [tip] with "Terms of Service" and "Privacy Notice" as green, not underlined links to their web
 * pages (types 1 and 0). Both exact English phrases must be in [tip]: if one is absent, indexOf
 * gives -1 and setSpan throws. 16 and 14 are the phrases' lengths.
 */
internal fun Fragment.policyText(tip: String): SpannableString {
    val text = SpannableString(tip)
    text.setSpan(webLink(1), text.indexOf("Terms of Service"), text.indexOf("Terms of Service") + 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(webLink(0), text.indexOf("Privacy Notice"), text.indexOf("Privacy Notice") + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text
}

private fun Fragment.webLink(type: Int) = object : ClickableSpan() {
    override fun onClick(widget: View) {
        Router.withApi(RouterService::class.java).toWeb(requireContext(), type)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = resources.getColor(R.color.base_green)
        ds.isUnderlineText = false
    }
}
