/*
 * Hosts the wallet navigation graph and picks its start screen from wallet state. initView
 * registers the activity as a destination listener, observes the view model's operation and login
 * states, then calls queryWalletId. State 1 rebuilds the graph starting at register, login or the
 * requested START_ID screen, and state 2 (wallet linked) moves on to an upgrade tip or to
 * registration success. Each destination change sets the toolbar title, and the listener is
 * removed in onDestroy.
 */
package cn.com.jallatec.module_wallet.ui

import com.kunminx.architecture.ui.callback.observeInActivity
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.navOptions

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.AccountHomeBinding
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel

import kotlinx.coroutines.delay

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

class AccountActivity : BaseVMActivity<AccountViewModel, AccountHomeBinding>(),
    NavController.OnDestinationChangedListener {

    /**
     * This is the screen opened once logged in; the START_ID intent extra overrides the default
     * wallet_home. It is lazy, so the intent is read on first use rather than at construction.
     */
    private val startId by lazy {
        intent.getIntExtra("START_ID", R.id.wallet_home)
    }

    /**
     * Set when operation state 1 arrives, and true only if the wallet manager holds a non-empty
     * wallet id.
     */
    var hasAccount = false

    override fun bindViewModel(): Class<AccountViewModel> = AccountViewModel::class.java

    override fun inflateBinding(): AccountHomeBinding =
        AccountHomeBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        // The listener is added before any graph is set, so the start destination of each newly
        // assigned graph also updates the title.
        binding.navHost.findNavController().addOnDestinationChangedListener(this)

        viewModel.operationState.observeInActivity(this, Observer {
            when (it) {
                // wallet id queried
                1 -> {
                    // Start choice: no wallet id goes to wallet_register; an id without a login
                    // goes to wallet_login; an id with a login goes to startId. For example, a
                    // non-empty id with hasLogin false opens wallet_login.
                    hasAccount = !AtlasCore.walletManager.walletId.isNullOrEmpty()
                    binding.navHost.findNavController()
                        .apply {
                            // A fresh graph is inflated so its start destination can be set before
                            // it is assigned. Assigning the graph then navigates to that start
                            // screen.
                            val navGraph = navInflater.inflate(R.navigation.navigation_wallet)
                            navGraph.setStartDestination(
                                when {
                                    hasAccount -> {
                                        if (AtlasCore.walletManager.hasLogin) startId else R.id.wallet_login
                                    }
                                    else -> R.id.wallet_register
                                }
                            )
                            graph = navGraph
                        }
                }
                // wallet linked
                2 -> {
                    showDialog(false)
                    binding.navHost.findNavController().apply {
                        // Makes wallet_home the start of the current graph now that the wallet is
                        // linked.
                        graph.setStartDestination(R.id.wallet_home)
                    }
                    val navOptions = navOptions {
                        // Popping up to wallet_register inclusive takes the registration screen
                        // off the back stack, so Back cannot return to it.
                        popUpTo(R.id.wallet_register) {
                            inclusive = true
                        }
                    }
                    AtlasCore.walletManager.userProfile.let { userProfile ->
                        when {
                            // A valid eKYC status together with one of the three personal profile
                            // types leads to the upgrade-account tip. Any other case, including a
                            // null profile, leads to registration success.
                            userProfile?.ekycValidityStatus == SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid
                                    && listOf(
                                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance,
                                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium,
                                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal
                            ).contains(userProfile?.profileType) -> {
                                binding.navHost.findNavController().navigate(
                                    R.id.wallet_update_account_tip,
                                    null,
                                    navOptions
                                )
                            }
                            else -> {
                                binding.navHost.findNavController().navigate(
                                    R.id.nav_wallet_register_success,
                                    null,
                                    navOptions
                                )
                            }
                        }
                    }

                }
                else -> Unit
            }
        })

        // After a successful login, the graph is rebuilt with startId as its start, which replaces
        // the login screen. A false value is ignored.
        viewModel.loginState.observe(this, Observer {
            if (it) {
                binding.navHost.findNavController().apply {
                    val navGraph = navInflater.inflate(R.navigation.navigation_wallet)
                    navGraph.setStartDestination(startId)
                    graph = navGraph
                }
            }
        })

        // Starts the flow; the case 1 comment above marks that state as this query's answer, and
        // handling it assigns the first graph.
        viewModel.queryWalletId()
    }

    override fun onBack(): Boolean {
        // Reports whether the nav host popped a screen; false means its back stack had nothing
        // left to pop.
        return binding.navHost.findNavController().popBackStack()
    }

    override fun handlerApiException(error: ApiException) {
        // Code 9102 shows its message, when present, as operation state -1, waits 1500 ms, then
        // closes the activity. Other codes go to the base handler.
        when (error.code) {
            "9102" -> {
                launch({
                    error.msg?.also {
                        showOperationState(-1, it)
                    }
                    delay(1500)
                    finish()
                })
            }
            else -> super.handlerApiException(error)
        }

    }

    /**
     * Maps destination ids to toolbar titles. The recharge and withdraw success screens get an
     * empty title, and ids not listed keep the previous title.
     */
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination.id == R.id.wallet_login) {
            setMainTitle(R.string.sign_in)
        } else if (destination.id == R.id.wallet_register) {
            setMainTitle(R.string.register)
        } else if (destination.id == R.id.real_authentication) {
            setMainTitle(R.string.verified)
        } else if (destination.id == R.id.nav_withdraw_main) {
            setMainTitle(R.string.withdraw)
        } else if (destination.id == R.id.nav_bank_information) {
            setMainTitle(R.string.bank_card_information)
        } else if (destination.id == R.id.nav_select_bank) {
            setMainTitle(R.string.select_bank)
        } else if (destination.id == R.id.nav_confirm_information) {
            setMainTitle(R.string.confirm_information)
        } else if (destination.id == R.id.wallet_home) {
            setMainTitle(R.string.my_wallet)
        } else if (destination.id == R.id.nav_recharge_main) {
            setMainTitle(R.string.top_up)
        } else if (destination.id == R.id.navigation_confirm_pay) {
            setMainTitle(R.string.confirm_payment)
        } else if (destination.id == R.id.wallet_update_account_entity) {
            setMainTitle(R.string.upgrade_account)
        } else if (destination.id == R.id.wallet_update_account_tip) {
            setMainTitle(R.string.upgrade_account)
        } else if (destination.id == R.id.nav_recharge_method_payment) {
            setMainTitle(R.string.topup_method)
        } else if (destination.id == R.id.nav_recharge_success) {
            setMainTitle("")
        } else if (destination.id == R.id.nav_wallet_set_up) {
            setMainTitle(getString(R.string.set_up))
        } else if (destination.id == R.id.nav_wallet_info) {
            setMainTitle(getString(R.string.personal_information))
        } else if (destination.id == R.id.nav_change_menu_fragment) {
            setMainTitle(getString(R.string.payment_password))
        } else if (destination.id == R.id.nav_withdraw_success) {
            setMainTitle("")
        } else if (destination.id == R.id.nav_wallet_transt_history) {
            setMainTitle(getString(R.string.transaction_history))
        } else if (destination.id == R.id.confirm_link_sub_wallet) {
            setMainTitle(getString(R.string.link_wallet))
        } else if (destination.id == R.id.transaction_limit_fragment) {
            setMainTitle(getString(R.string.transaction_limit2))
        } else if (destination.id == R.id.car_account) {
            setMainTitle(getString(R.string.car_account))
        }
    }

    override fun onDestroy() {
        // The listener is removed before destruction, so the NavController keeps no reference to
        // the finished activity.
        binding.navHost.findNavController().apply {
            removeOnDestinationChangedListener(this@AccountActivity)
        }
        super.onDestroy()
    }
}
