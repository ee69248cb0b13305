/*
 * Shows the result screen of a wallet update that did not complete: a pending or failed icon and
 * title chosen from a status code, plus a message supplied by the caller. Callers open it through
 * start, which packs the status, message and back-to-home flag into the navigation arguments, and
 * the lazy properties read them back on first use. The system back action and the cancel button
 * follow one rule: go to the home screen when the flag is set, otherwise pop this screen off the
 * back stack. An analytics event is inserted each time the view is set up.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.WalletUpgradeStatusFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

class UpdateStatusFragment : BaseVMFragment<WalletUpgradeStatusFragmentBinding>() {

    private val text: String? by lazy {
        arguments?.getString("text")
    }

    /**
     * getInt yields 0 for a missing key or a null value, so the pending fallback applies only when
     * the fragment has no arguments at all; a null type passed to start reads back as 0.
     */
    private val type: Int by lazy {
        arguments?.getInt("type")
            ?: SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending.id
    }

    private val bacToHome: Boolean by lazy {
        arguments?.getBoolean("bacToHome") ?: false
    }

    override val backBlock: (() -> Boolean) = {
        if (bacToHome) {
            goHome()
        } else {
            popup()
        }
        true
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WalletUpgradeStatusFragmentBinding {
        return WalletUpgradeStatusFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // insert events
        val commonEvent = buildEvent(
            "Wallet_Click_Update",
            mapOf(
                "walletLevel" to "2",
                "walletId" to (AtlasCore.walletManager.walletId ?: ""),
                "updateResult" to "1",
                "failedReason" to ""
            )
        )
        insertEvent(commonEvent)
        // status view
        if (type == SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending.id) {
            binding.vStatus.setBackgroundResource(R.drawable.icon_operation_success)
            binding.tvTitle.text = "Update Pending"
        } else {
            binding.vStatus.setBackgroundResource(R.drawable.icon_operation_error)
            binding.tvTitle.text = "Update Failed"
        }
        binding.tvContent.text = text
        // The safe call skips clearing the title when no base activity is returned.
        requireBaseActivity()?.setMainTitle("")
        binding.actionCancel.setOnClickListener {
            if (bacToHome) {
                goHome()
            } else {
                popup()
            }
        }
    }

    /**
     * go home fragment
     */
    private fun goHome() {
        HomeFragment.start(findNavController())
    }

    private fun popup() {
        findNavController().popBackStack()
    }

    companion object {
        fun start(
            navController: NavController,
            type: Int?,
            text: String,
            bacToHome: Boolean = false
        ) {
            // bacToHome defaults to false, so callers that omit it get a plain pop on back or
            // cancel.
            navController.navigate(
                R.id.nav_wallet_update_pending,
                bundleOf("type" to type, "text" to text, "bacToHome" to bacToHome)
            )
        }
    }
}
