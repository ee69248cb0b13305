/*
 * Shows a payment confirmation screen for the PayVO that the hosting activity carries in its
 * intent, with the amount and the wallet card number. Tapping next asks for fine location
 * permission and makes sure GPS is on. The payment is then routed: a personal wallet paying more
 * than 200 gets an upgrade prompt, a short balance gets a top-up prompt, and otherwise the PIN is
 * validated and PayViewModel pays. Each outcome is posted as an order-status event and passed to
 * the activity through setResult before it finishes.
 */
package cn.com.jallatec.module_wallet.ui

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_util.ext.LocationHandler
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppEventManager
import cn.com.jallatec.module_base.app.action.AppSimpleEvent
import cn.com.jallatec.module_base.databinding.ConfirmPayBinding
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.PayViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import util.justStartForResultIntent
import java.math.BigDecimal

//确认支付
class ConfirmPayFragment : WalletBaseFragment<ConfirmPayBinding>() {

    companion object {
        /**
         * Only navigates to the confirm-pay destination; the amount shown comes from the activity
         * intent through payVO.
         */
        fun start(navigationControl: NavController, payInfo: PayVO) {
            navigationControl.navigate(R.id.navigation_confirm_pay)
        }
    }

    /**
     * Activity-scoped, so the same instance is shared with the other fragments of this activity.
     */
    private val walletViewModel: WalletViewModel by activityViewModels {
        MyViewModelFactory(WalletViewModel::class.java, null)
    }

    private val userViewModel: AccountViewModel by activityViewModels {
        MyViewModelFactory(AccountViewModel::class.java, null)
    }

    private val payViewModel: PayViewModel by activityViewModels {
        MyViewModelFactory(PayViewModel::class.java, null)
    }

    /**
     * Read once, on first access; it is null if the activity has no "data" extra, and then no
     * amount is shown and the next button does nothing.
     */
    private val payVO: PayVO? by lazy {
        requireActivity().intent.getParcelableExtra<PayVO>("data")
    }

    /**
     * Returns true every time, after showing the dialog; the left button gives up the payment, the
     * right one just closes the dialog so the user stays here.
     */
    override val backBlock: () -> Boolean = {
        DefaultConfirmDialog(this).apply {
            setTitle(this@ConfirmPayFragment.resources.getString(R.string.give_up_payment))
            setLeftText(this@ConfirmPayFragment.resources.getString(R.string.cancel))
            setRightText(this@ConfirmPayFragment.getString(R.string.again_pay))
            setLeftClick {
                AppEventManager.instance.orderStatus.postEvent(
                    AppSimpleEvent(
                        "ACTION_PAY_CANCEL"
                    )
                )
                // The result is set before finish so that the calling activity receives
                // RESULT_CANCELED.
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            }
            setRightClick {
                dismiss()
            }
            show(childFragmentManager)
        }
        true
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the button on return to the screen, since the pay flow disables it while a
        // payment runs.
        binding.actionNext.isClickable = true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        payVO?.let {
            // The amount string is shown as given after the prefix, e.g. "12.50" becomes
            // "RM12.50".
            binding.tvAmount.text = "RM${it.amount}"
        }
        binding.root.findViewById<TextView>(R.id.wallet_id).text =
            AtlasCore.walletManager.balanceCardNumber
        binding.actionNext.setOnClickListener {
            // Each tap starts a new flow in lifecycleScope; the checks run in the order
            // permission, GPS, upgrade, top-up, pay, and any early return ends that tap with
            // nothing paid.
            payVO?.let { payVO ->
                PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onEach { result ->
                        if (!result.isAllGranted) {
                            showToast(getString(R.string.please_grant_location_permission))
                            return@onEach
                        }
                        if (!checkGps()) return@onEach

                        // Upgrade is checked before balance, so a personal account paying over 200
                        // is sent to upgrade even when its balance is also short.
                        if (hasUpgradeAccount(payVO.amount)) {//升级账户
                            if (!checkAllowUpgrade()) return@onEach
                            showUpgrade()
                            return@onEach
                        }

                        if (hasTopUp(payVO.amount)) {//充值
                            if (!checkAllowTransection()) return@onEach
                            showTopUpConfirm()
                            return@onEach
                        }

                        //支付
                        if (!checkAllowTransection()) return@onEach
                        // The button is disabled first to block a second tap while PIN validation
                        // and payment run; on success it waits 2 seconds after the success state,
                        // then finishes with RESULT_OK.
                        launch({
                            binding.actionNext.isClickable = false
                            payViewModel.validationPin()
                            delay(500)
                            showDialog(true)
                            payViewModel.pay(payVO)
                            binding.actionNext.isClickable = true
                            AppEventManager.instance.orderStatus.postEvent(
                                AppSimpleEvent(
                                    "ACTION_PAY_SUCCESS"
                                )
                            )

                            showDialog(false)
                            showOperationState(
                                1,
                                getString(R.string.payment_successful)
                            )
                            delay(2000)
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()

                        }, error = {
                            binding.actionNext.isClickable = true
                            if (it is ApiException) {
                                // For these two API codes the attempt ends the screen: it shows
                                // the message, posts a cancel event and finishes with
                                // RESULT_CANCELED after 2 seconds. Any other error returns false
                                // and leaves the screen open with the button usable.
                                if (it.code == "9302" || it.code == "6114") {
                                    // A null message is shown as an empty string.
                                    showOperationState(-1, it.msg ?: "")

                                    AppEventManager.instance.orderStatus.postEvent(
                                        AppSimpleEvent(
                                            "ACTION_PAY_CANCEL"
                                        )
                                    )
                                    showDialog(true)
                                    delay(2000)

                                    showDialog(false)
                                    requireActivity().setResult(Activity.RESULT_CANCELED)
                                    requireActivity().finish()
                                    return@launch true
                                }
                            }
                            showDialog(false)
                            return@launch false
                        })
                    }
                    .catch { onError(Exception(it)) }
                    .launchIn(lifecycleScope)
            }
        }
    }

    /**
     * If GPS is off, it asks the user and, on confirm, opens the GPS settings through the router.
     * Any exception from opening them is ignored, because the re-check afterwards decides the
     * result. A declined prompt returns false.
     */
    private suspend fun checkGps(): Boolean {
        if (LocationHandler.isGpsEnabled(requireContext())) {
            return true
        }
        val title = getString(R.string.gps_permission_tip)
        val cancel = getString(R.string.cancel)
        val ok = getString(R.string.confirm)
        if (showConfirmDialog(title, cancel, ok)) {
            try {
                Router.withApi(RouterService::class.java)
                    .toGpsSetting(requireContext()).justStartForResultIntent()
            } catch (e: Exception) {
            }
            return LocationHandler.isGpsEnabled(requireContext())
        }
        return false
    }

    private fun showUpgrade() {
        DefaultConfirmDialog(requireActivity()).apply {
            setTitle(this@ConfirmPayFragment.getString(R.string.please_upgrade))
            setLeftText(this@ConfirmPayFragment.getString(R.string.cancel))
            setRightText(this@ConfirmPayFragment.getString(R.string.upgrade))
            setLeftClick {
                dismiss()
            }
            setRightClick {
                // Opens the upgrade tip screen and then closes the dialog.
                UpdateAccountTipFragment.start(findNavController(), 1)
                dismiss()
            }
            show(childFragmentManager)
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConfirmPayBinding {
        // Inflated without a parent container.
        return ConfirmPayBinding.inflate(inflater)
    }

    private fun hasTopUp(amount: String): Boolean {
        // The amount is scaled by 100 before comparing, so the balance is compared in hundredths:
        // an amount of "12.50" becomes 1250, and a balance of 1000 then needs a top-up. A
        // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        val balance = BigDecimal(AtlasCore.walletManager.availableBalance)
        val payAmount = BigDecimal(amount).multiply(BigDecimal(100))
        return balance < payAmount
    }

    private fun hasUpgradeAccount(amount: String): Boolean {
        // With no user profile, no upgrade is asked for.
        val user = AtlasCore.walletManager.userProfile ?: return false
        Log.d(TAG, "hasUpgradeAccount: ${user.profileType}")
        // Only the first wallet profile is checked. The comparison is strict, so an amount of
        // exactly 200 does not need an upgrade, while 200.01 does.
        if (user.walletProfileList?.get(0)?.profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal) {
            return BigDecimal(amount) > BigDecimal(200)
        }
        return false
    }

    private fun showTopUpConfirm() {
        DefaultConfirmDialog(requireActivity()).apply {
            setTitle(this@ConfirmPayFragment.getString(R.string.please_topup))
            setLeftText(this@ConfirmPayFragment.getString(R.string.cancel))
            setRightText(this@ConfirmPayFragment.getString(R.string.top_up))
            setLeftClick {
                dismiss()
            }
            setRightClick {
                // The loading dialog covers the top-up state check, which runs before the recharge
                // screen opens.
                launch {
                    showDialog(true)
                    walletViewModel.checkTopUpState("", AtlasCore.walletManager.balanceCardId!!)
                    RechargeHomeFragment.start(findNavController(), 1)
                    showDialog(false)
                }
                // Runs right after the coroutine starts, so the dialog closes before the check and
                // the navigation finish.
                dismiss()
            }
            show(childFragmentManager)
        }
    }
}
