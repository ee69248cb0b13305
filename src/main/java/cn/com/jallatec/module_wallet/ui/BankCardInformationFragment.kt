/*
 * Collects bank-card details for a withdrawal and forwards them to the confirmation screen. The
 * user picks a bank from the list held in the activity-scoped WalletViewModel, types an account
 * number and ticks the agreement box, and checkEnable re-evaluates the Next button after each of
 * these. On Next, buildWithdraw writes the name and number into the chosen bank entry and joins it
 * with the view model's withdrawal amounts and transaction id.
 */
package cn.com.jallatec.module_wallet.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.entity.BankListInfo
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.BankCardInformationFragmentBinding
import cn.com.jallatec.module_base.entity.WithdrawInfo
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.getNavigationResult
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO
import reactivecircus.flowbinding.android.widget.textChanges
import java.math.BigDecimal

class BankCardInformationFragment : BaseVMFragment<BankCardInformationFragmentBinding>() {

    companion object {
        /**
         * The screen takes its withdrawal data from the activity-scoped WalletViewModel, so this
         * only navigates to the destination.
         */
        fun start(navController: NavController, data: SSWithdrawalModelVO?) {
            navController.navigate(R.id.nav_bank_information)
        }
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance; the
     * factory is used only when none exists yet.
     */
    private val walletViewModel: WalletViewModel by activityViewModels {
        MyViewModelFactory(WalletViewModel::class.java, null)
    }
    /**
     * Set from the selection screen's result; while null, Next stays disabled and buildWithdraw
     * returns null.
     */
    private var selectBank: BankListInfo? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.bankNextBtn.setOnClickListener {
            val info = buildWithdraw()
            info?.let {
                ConfirmInformationFragment.start(findNavController(), info)
            }
        }

        // The text is the current tip, then the prefix string, then " and <Payment Agreement>".
        // Spans are placed by searching for the literal bracketed labels, so the prefix resource
        // must contain "<Privacy Policy>" for the first range to be valid.
        val builder: StringBuilder = StringBuilder(binding.policyTip.text)
        builder.append(getString(R.string.wallet_privacy_policy_prefix))
        builder.append(" and <Payment Agreement>")
        val spannableString = SpannableString(builder)
        // Green, un-underlined link over "<Privacy Policy>"; a tap opens the web route with first
        // argument 0, while the agreement span below passes 1.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.withApi(RouterService::class.java).toWeb(requireContext(), 0, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.base_green)
                ds.isUnderlineText = false
            }
        },
            builder.indexOf("<Privacy Policy>"),
            builder.indexOf("<Privacy Policy>") + "<Privacy Policy>".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.withApi(RouterService::class.java).toWeb(requireContext(), 1, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.base_green)
                ds.isUnderlineText = false
            }
        },
            builder.indexOf("<Payment Agreement>"),
            builder.indexOf("<Payment Agreement>") + "<Payment Agreement>".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.policyTip.text = spannableString
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        binding.policyTip.movementMethod = LinkMovementMethod.getInstance()
        binding.bankLayout.setOnClickListener {
            val withdrawalModelVO = walletViewModel.withdrawalModelVO
            // Nothing happens until the view model holds a bank list. Each entry becomes a
            // BankListInfo carrying only the short name and the id as a string.
            withdrawalModelVO?.withdrawalBankList?.let {
                val list = it.map { bank ->
                    BankListInfo(null, bank.bankShortName, null, null, bank.bankId.toString())
                }.toTypedArray()
                SelectBankFragment.start(findNavController(), list)
            }
        }
        binding.name.text = AtlasCore.walletManager.userProfile?.fullName
        // The view's selected flag serves as the checked state that checkEnable reads.
        binding.checkbox.setOnClickListener {
            it.isSelected = !it.isSelected
            checkEnable()
        }

        // Each result stored under "RESULT" replaces selectBank and the shown bank name.
        getNavigationResult<BankListInfo>("RESULT")?.observe(this) {
            selectBank = it
            binding.bankReceipt.text = it.bankName
            checkEnable()
        }
        // Re-checks the button on every edit of the number; collection stops with the fragment's
        // lifecycle.
        binding.number.textChanges().onEach {
            checkEnable()
        }.launchIn(lifecycleScope)
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BankCardInformationFragmentBinding {
        return BankCardInformationFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Next is enabled only with a bank, a non-empty number and a ticked box. When disabled, the
     * tint is cleared back to the default and the text uses the grey-white colour.
     */
    private fun checkEnable() {
        binding.bankNextBtn.isEnabled =
            selectBank != null && binding.number.text.isNotEmpty() && binding.checkbox.isSelected
        if (!binding.bankNextBtn.isEnabled) {
            binding.bankNextBtn.backgroundTintList = null
            binding.bankNextBtn.setTextColor(resources.getColor(R.color.dddd_white))
        } else {
            binding.bankNextBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.base_green))
            binding.bankNextBtn.setTextColor(resources.getColor(R.color.white))
        }
    }

    private fun buildWithdraw(): WithdrawInfo? {
        // Writes into the selected entry itself, so the same object passed to WithdrawInfo carries
        // the name and number; with no bank both lines do nothing.
        selectBank?.bankAccountName = binding.name.text.toString()
        selectBank?.bankNumber = binding.number.text.toString()
        return if (selectBank != null) {
            val withdrawalModelVO = walletViewModel.withdrawalModelVO
            withdrawalModelVO?.let {
                // Amounts are divided by 100: an amount of 12345 gives "123.45" and 500 gives "5".
                // Charges are also scaled to two places, so 250 gives "2.50". Returns null when
                // the view model holds no withdrawal model.
                WithdrawInfo(
                    (it.withdrawalDetail?.amount?.let { amount ->
                        BigDecimal(amount).divide(BigDecimal(100))
                    }).toString(),
                    selectBank!!,
                    (it.withdrawalDetail?.withdrawalCharges?.let { charge ->
                        BigDecimal(charge).divide(BigDecimal(100)).setScale(
                            2
                        )
                    }).toString(),
                    withdrawalModelVO.transactionId
                )
            }
        } else null
    }
}
