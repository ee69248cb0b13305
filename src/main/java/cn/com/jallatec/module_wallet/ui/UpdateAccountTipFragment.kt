/*
 * Shows a prompt to upgrade the wallet account and routes the user onward based on the eKYC status
 * cached in the wallet manager's user profile. Callers open it through start, which stores a TYPE
 * argument that later decides where the skip button leads. An OTP_RESULT navigation result of -1
 * and some eKYC states move the user to the account-entity screen, which replaces this one on the
 * back stack. Back presses and non-zero-type skips share the same fallback: pop the stack, or
 * rebuild it around wallet home.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.UpgradeAccountTipBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.getNavigationResult
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

class UpdateAccountTipFragment : BaseVMFragment<UpgradeAccountTipBinding>() {

    // View models are scoped to the hosting activity's ViewModelStore.
    private val userViewModel by lazy {
        // The outer lazy resolves the view model once, on first access. Calling .value forces the
        // inner Lazy at that moment, so the first access must happen while the fragment is
        // attached to an activity.
        val activity = requireActivity()
        createViewModelLazy(
            AccountViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(AccountViewModel::class.java, null)
            }
        ).value
    }

    /**
     * Reads the TYPE argument written by start. If there are no arguments or the key is absent, it
     * falls back to 0.
     */
    private val type by lazy {
        arguments?.getInt("TYPE", 0) ?: 0
    }

    private val walletViewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            WalletViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(WalletViewModel::class.java, null)
            }
        ).value
    }

    companion object {
        fun start(
            navController: NavController,
            type: Int
        ) {
            // The bundle key must stay "TYPE" to match what the type property reads back.
            navController.navigate(
                R.id.wallet_update_account_tip,
                bundleOf("TYPE" to type)
            )
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UpgradeAccountTipBinding {
        return UpgradeAccountTipBinding.inflate(layoutInflater)
    }

    /**
     * If this fragment is the only entry and popBackStack fails, it navigates to wallet_home.
     * popUpTo inclusive stops a second home entry from stacking on an existing one. It returns
     * true in both cases.
     */
    override val backBlock: () -> Boolean = {
        if (!findNavController().popBackStack()) {
            findNavController().navigate(R.id.wallet_home, null, navOptions {
                popUpTo(R.id.wallet_home) {
                    inclusive = true
                }
            })
        }
        true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.actionSkip.setOnClickListener {
            // Type 0 leads to the registration success screen. Any other value uses the same
            // pop-or-home fallback as the back handler.
            if (type == 0) {
                RegisterSuccessFragment.start(findNavController())
            } else {
                if (!findNavController().popBackStack()) {
                    findNavController().navigate(R.id.wallet_home, null, navOptions {
                        popUpTo(R.id.wallet_home) {
                            inclusive = true
                        }
                    })
                }
            }
        }
        // The observer uses this fragment as its lifecycle owner. Only -1 acts. The original
        // arguments are forwarded so the entity screen receives the same TYPE, and popUpTo
        // inclusive removes this tip screen.
        getNavigationResult<Int>("OTP_RESULT")?.observe(this) { code ->
            if (code != null && code == -1) {
                findNavController().navigate(R.id.wallet_update_account_entity,arguments,navOptions {
                    popUpTo(R.id.wallet_update_account_tip) {
                        inclusive = true
                    }
                })
            }
        }
        binding.actionNext.setOnClickListener {
            // A missing profile gives a null status, which falls into the else branch, so the tap
            // does nothing.
            val eKYCStatus =
                AtlasCore.walletManager.userProfile?.ekycStatus
            when (eKYCStatus) {
                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending -> {
                    // The entity screen first replaces this tip screen. The status screen is then
                    // pushed on top of it, so going back from the status screen lands on the
                    // entity screen.
                    findNavController().navigate(
                        R.id.wallet_update_account_entity,
                        arguments,
                        navOptions {
                            popUpTo(R.id.wallet_update_account_tip) {
                                inclusive = true
                            }
                        })
                    UpdateStatusFragment.start(
                        findNavController(),
                        SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending.id,
                        resources.getString(R.string.update_statue_pending1)
                    )

                }

                // Unverified and admin-rejected users go straight to the entity screen, with no
                // status screen in between.
                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusNotVerify,
                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusAdminRejectedAdvance -> {
                    findNavController().navigate(
                        R.id.wallet_update_account_entity,
                        arguments,
                        navOptions {
                            popUpTo(R.id.wallet_update_account_tip) {
                                inclusive = true
                            }
                        })

                }

                // A failed status only pushes the rejection status screen, so this tip screen
                // stays underneath it.
                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusFailed -> {
                    UpdateStatusFragment.start(
                        findNavController(),
                        SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusFailed.id,
                        resources.getString(R.string.update_statue_reject)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The call happens only when a wallet id exists. A null id makes this a no-op. Because the
     * function suspends, it must be called from a coroutine.
     */
    suspend fun setPin() {
        AtlasCore.walletManager.walletId?.let {
            userViewModel.setCdcvmPin()
        }
    }
}
