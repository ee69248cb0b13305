/*
 * Drives the wallet home screen: a pull-to-refresh sync fills in the wallet number, balances and
 * refresh time, and four action buttons lead to withdrawal, top-up, settings and history.
 * Refreshing launches sync, whose Job is stored in refreshJob; its completion ends the refresh
 * animation. Each time the userCards flow collected in initView emits, the screen is rewritten
 * from AtlasCore.walletManager. Every action button first needs refreshJob to be completed and
 * WalletModel.instance.setPinStatus() to be true, and withdrawal and top-up also need
 * checkAllowTransection. Withdrawal branches on profile type and eKYC status, either asking for
 * location and checking eligibility or routing to upgrade and status screens.
 */
package cn.com.jallatec.module_wallet.ui

import cn.com.jallatec.module_wallet.ktx.toWalletTime
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.lib_util.ext.DateTime
import cn.com.jallatec.lib_util.ext.PermissionHelper
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.WalletHomeBinding
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_wallet.model.WalletModel
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.PayViewModel
import cn.com.jallatec.module_wallet.viewmodel.RechargeViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import java.math.BigDecimal

class HomeFragment : WalletBaseFragment<WalletHomeBinding>() {

    companion object {
        /**
         * Pops any existing wallet_home entry and everything above it, then pushes a single new
         * one, so the home screen ends up on top without a duplicate below it.
         */
        fun start(navController: NavController) {
            val options = navOptions {
                popUpTo(R.id.wallet_home) { inclusive = true }
                launchSingleTop = true
            }
            navController.navigate(R.id.wallet_home, null, options)
        }
    }

    private var isLogin = false

    /**
     * Job of the latest pull-to-refresh sync. It is null until the first refresh starts, which
     * keeps every action button inert until then. The setter ends the refresh animation once the
     * job completes, whether it succeeded, failed or was cancelled.
     */
    private var refreshJob: Job? = null
        set(value) {
            field = value
            value?.invokeOnCompletion {
                binding.refresh.finishRefresh()
            }
        }

    /**
     * Each view model is resolved lazily on first use, so requireActivity is only called after the
     * fragment is attached. activityViewModels scopes it to the activity, so other fragments of
     * the same activity get the same instance, and MyViewModelFactory builds it when none exists
     * yet.
     */
    private val accountViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<AccountViewModel> {
            activity.viewModelStore
            MyViewModelFactory(AccountViewModel::class.java, null)
        }.value
    }
    internal val walletViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<WalletViewModel> {
            activity.viewModelStore
            MyViewModelFactory(WalletViewModel::class.java, null)
        }.value
    }
    private val topUpViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<RechargeViewModel> {
            activity.viewModelStore
            MyViewModelFactory(RechargeViewModel::class.java, null)
        }.value
    }
    private val payViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<PayViewModel> {
            activity.viewModelStore
            MyViewModelFactory(PayViewModel::class.java, null)
        }.value
    }

    /**
     * Back on the home screen closes the whole hosting activity and returns true.
     */
    override val backBlock: (() -> Boolean)? = {
        requireActivity().finish();true
    }


    /**
     * Starts a refresh on the first load, so data is requested without the user pulling.
     */
    override fun firstLoad() {
        super.firstLoad()
        binding.refresh.autoRefresh()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.refresh.setOnRefreshListener {
            // Assigning through the property setter is what hooks finishRefresh to this job's
            // completion.
            refreshJob = launch {
                sync()
            }
        }
        // Runs on every userCards emission for as long as lifecycleScope lives. The values shown
        // are read from AtlasCore.walletManager, not from the emitted item.
        accountViewModel.userCards.onEach {
            LogUtils.i("刷新首页")
            binding.refresh.finishRefresh()
            binding.root.findViewById<TextView>(R.id.wallet_id).text =
                AtlasCore.walletManager.balanceCardNumber
            // Amounts are held in the smallest unit. A balance of 500 divides by 100 to 5, and
            // setScale(2) makes it 5.00, shown as RM 5.00. Likewise 12345 becomes RM 123.45.
            binding.root.findViewById<TextView>(R.id.tv_balance).text =
                "RM ${
                    BigDecimal(
                        AtlasCore.walletManager.balance
                    ).divide(BigDecimal.valueOf(100)).setScale(2)
                }"
            binding.root.findViewById<TextView>(R.id.tv_available_balance).text =
                "RM ${
                    BigDecimal(AtlasCore.walletManager.availableBalance)
                        .divide(BigDecimal.valueOf(100)).setScale(2)
                }"
            // lastTime is turned into a string first because toWalletTime takes text.
            val refreshData =
                DateTime.toWalletTime(AtlasCore.walletManager.lastTime.toString())
            binding.root.findViewById<TextView>(R.id.refresh_time).text = refreshData
            // Once the refresh has finished, query the PIN state of the current wallet
            if (refreshJob?.isCompleted == true) {
                launch {
                    // Without a wallet id the coroutine stops here and no PIN prompt is shown.
                    val loginStatus = AtlasCore.walletManager.walletId ?: return@launch
                    WalletModel.instance.setPinIfNone(requireActivity())
                }
            }
        }.launchIn(lifecycleScope)

        binding.actionWithdrawal.setOnClickListener {
            // The three checks run left to right and stop at the first failure: the transaction
            // permission, a finished refresh and a true setPinStatus.
            if (checkAllowTransection() && refreshJob?.isCompleted == true && WalletModel.instance
                    .setPinStatus()
            ) {
                withdraw()
            }
        }
        binding.actionRecharge.setOnClickListener {
            if (checkAllowTransection() && refreshJob?.isCompleted == true && WalletModel.instance
                    .setPinStatus()
            ) {
                checkTopUp()
            }
        }
        binding.actionSetUp.setOnClickListener {
            // Settings and history skip checkAllowTransection and need only the finished refresh
            // and the PIN status.
            if (refreshJob?.isCompleted == true && WalletModel.instance.setPinStatus()) {
                findNavController().navigate(R.id.nav_wallet_set_up)
            }
        }
        binding.actionTr.setOnClickListener {
            if (refreshJob?.isCompleted == true && WalletModel.instance.setPinStatus()) {

                findNavController().navigate(R.id.nav_wallet_transt_history)
            }
        }


    }

    private fun withdraw() {
        // Only the advance, personal and verified profile types act. A null profile or any other
        // type leaves the tap without effect.
        when (AtlasCore.walletManager.walletProfile?.profileType) {
            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance -> {
                PermissionHelper.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onEach {
                        if (it.isAllGranted) {
                            // The eligibility check runs while the dialog bound to this job is
                            // shown. Navigation happens only when withdrawalCheck returns a
                            // non-null result.
                            val job = launch {
                                val vo = walletViewModel.withdrawalCheck()
                                vo?.also {
                                    WithdrawHomeFragment.start(
                                        findNavController(), vo
                                    )
                                }
                            }
                            showDialog(true, job)
                        } else {
                            // A denied location permission ends with an error state instead of the
                            // eligibility check.
                            showOperationState(-1, "Need location")
                        }
                    }
                    .catch { showDialog(false);showOperationState(-1, it.message ?: "") }
                    .onCompletion { showDialog(false) }
                    .launchIn(lifecycleScope)
            }
            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal,
            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalVerified -> {
                val userProfile = AtlasCore.walletManager.userProfile
                // Unverified and admin-rejected-advance users are steered toward an upgrade.
                // Pending or failed eKYC opens the status screen with the matching status id and
                // message. Any other status does nothing.
                when (userProfile?.ekycStatus) {
                    SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusNotVerify, SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusAdminRejectedAdvance -> {
                        // A failed risk assessment blocks the upgrade path entirely, and the
                        // return keeps the upgrade dialog from also appearing.
                        if (AtlasCore.walletManager.userProfile?.riskProfileAssessmentStatusType == SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusFailed) {
                            val dialog =
                                DefaultConfirmDialog(this).apply {
                                    setTitle("Sorry,we are experiencing some issues. Please contact our support team for assistance.")
                                    setRightText(this@HomeFragment.resources.getString(R.string.confirm))
                                    setLeftClick { dismiss() }
                                    setRightClick { dismiss() }
                                }
                            dialog.show(childFragmentManager)
                            return
                        }
                        // The upgrade prompt is shown only if checkAllowUpgrade passes; otherwise
                        // the tap does nothing.
                        if (checkAllowUpgrade()) {
                            val dialog =
                                DefaultConfirmDialog(this).apply {
                                    setTitle(this@HomeFragment.resources.getString(R.string.upgrade_wallet_dialog_tips))
                                    setLeftText(this@HomeFragment.resources.getString(R.string.cancel))
                                    setRightText(this@HomeFragment.resources.getString(R.string.upgrade_wallet_dialog))
                                    setLeftClick { dismiss() }
                                    setRightClick {
                                        dismiss()
                                        UpdateAccountTipFragment.start(findNavController(), 2)
                                    }
                                }
                            dialog.show(childFragmentManager)
                        }

                    }
                    SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending -> {
                        UpdateStatusFragment.start(
                            findNavController(),
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending.id,
                            resources.getString(R.string.update_statue_pending2)
                        )
                    }
                    SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusFailed -> {
                        UpdateStatusFragment.start(
                            findNavController(),
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusFailed.id,
                            resources.getString(R.string.update_statue_reject)
                        )
                    }
                    else -> {
                    }
                }
            }
            else -> {}
        }

    }

    /**
     * Calls login with the mobile number and "MY". The callback opens the verify-code screen with
     * its value under the "OTP" key. isLogin is set only after login returns without throwing.
     */
    private suspend fun login(mobile: String) {
        accountViewModel.login(mobile, "MY") {
            findNavController().navigate(R.id.wallet_verify_code, bundleOf("OTP" to it))
        }
        isLogin = true
    }

    /**
     * The two steps run in sequence: checkIfNeedResubmission starts only after syncData returns.
     * An exception from syncData skips it and ends refreshJob exceptionally, which still finishes
     * the refresh animation.
     */
    internal suspend fun sync() {
        walletViewModel.syncData()
        checkIfNeedResubmission()
    }

    /**
     * Inflates through the fragment's own layoutInflater without attaching to container.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?) =
        WalletHomeBinding.inflate(layoutInflater)

    private fun checkTopUp() {
        // Both the wallet id and the balance card id must be present; otherwise the tap silently
        // does nothing.
        AtlasCore.walletManager.walletId ?: return
        val cardId = AtlasCore.walletManager.balanceCardId ?: return
        // The dialog stays tied to this job. The recharge screen opens only after checkTopUpState
        // returns, so a thrown error stops the navigation.
        showDialog(true, launch {
            walletViewModel.checkTopUpState("", cardId)

            findNavController()
                .navigate(R.id.nav_recharge_main)

        })
    }
}
