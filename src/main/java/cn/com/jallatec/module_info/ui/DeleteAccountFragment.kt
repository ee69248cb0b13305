/*
 * Shows the first account-deletion screen. A tip text has its "Notice" word styled as a green
 * clickable span, confirm navigates to the delete_otp_account destination, and cancel closes the
 * host activity. Another button opens the login view through the router with argument 3.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DeleteAccountFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.route.RouterService
import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.Router

class DeleteAccountFragment : BaseBindingFragment<DeleteAccountFragmentBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {

        val strTip = getString(R.string.delete_account_tip)
        val builder = SpannableStringBuilder()
        builder.append(strTip)
        // Highlights the word "Notice" as a clickable link
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                LogUtils.i("点击")
            }

            // Sets only the colour and skips the ClickableSpan default, so the link is drawn
            // without the usual underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.base_green)
            }
        }
        // The tip must contain "Notice". With "Notice" at index 10, the span covers 10 to 16,
        // where 6 is the word's length. If it is missing, indexOf gives -1 and setSpan rejects the
        // negative start.
        val clickIndexEnd = strTip.indexOf("Notice") + 6
        val clickIndexStart = strTip.indexOf("Notice")
        builder.setSpan(
            clickableSpan, clickIndexStart,
            clickIndexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val tip = SpannedString(builder)
        // A transparent highlight hides the tap background. LinkMovementMethod is what routes
        // touches to the ClickableSpan.
        binding.textTip.highlightColor = resources.getColor(android.R.color.transparent)
        binding.textTip.movementMethod = LinkMovementMethod.getInstance()
        binding.textTip.text = tip

        binding.confirmButton.setOnClickListener {
            findNavController().navigate(R.id.delete_otp_account)
        }
        binding.cancelButton.setOnClickListener {
            // Cancel finishes the whole activity rather than popping the navigation stack.
            requireActivity().finish()
        }
        binding.forgotButton.setOnClickListener {
            // Passes 3 to toLoginView, where the confirm fragment passes -1, and forwards without
            // a completion callback.
            Router.withApi(RouterService::class.java)
                .toLoginView(requireContext(), 3)
                .forward()
        }
    }

    /**
     * Opens the wallet account view through the same router API.
     */
    fun toWallet() {
        Router.withApi(RouterService::class.java)
            .toWalletAccount(requireContext())
            .forward()
    }


}
