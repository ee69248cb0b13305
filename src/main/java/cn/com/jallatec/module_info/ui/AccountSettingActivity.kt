/*
 * Account-and-security settings screen that shows the current user's mobile phone and sends taps
 * on each settings row to another screen through the router API. The PIN row's visibility follows
 * two flows on the view model's remote controller, the default vehicle and the capability set,
 * which are collected only while the screen is started. When no default vehicle is held at setup,
 * the view model is asked to load vehicles.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.AccountSettingActivityBinding
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.AccountSettingViewModel
import com.eltera.acosdk.rvc.api.Capability
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import util.justStart

class AccountSettingActivity : BaseVMActivity<AccountSettingViewModel, AccountSettingActivityBinding>() {
    override fun bindViewModel(): Class<AccountSettingViewModel> {
        return AccountSettingViewModel::class.java
    }

    override fun inflateBinding(): AccountSettingActivityBinding {
        return AccountSettingActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(R.string.account_and_security)
        // With no current user this assigns null, which a TextView shows as empty text.
        binding.phoneNumber.text = appViewStore.currentUser()?.mobilePhone
        binding.accountBindingLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toAccountBinding(this@AccountSettingActivity)
        }
        binding.pinLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toPinSet(this@AccountSettingActivity)
        }
        binding.passwordLayout.setOnClickListener {
            launch({
                Router.withApi(RouterService::class.java)
                    .toLoginView(this@AccountSettingActivity, 4)
                    .justStart()
            })
        }
        binding.deleteAccount.setOnClickListener {
            Router.withApi(RouterService::class.java).toDeleteAccount(this@AccountSettingActivity)
        }
        // repeatOnLifecycle cancels collection below STARTED and restarts it on each return. Each
        // flow gets its own child launch because collect suspends and would block the other.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    viewModel.remoteController.defaultVehicle.collect {
                        // This collector can only hide the PIN row; only the capability collector
                        // below ever shows it.
                        if (it == null) {
                            binding.pinLayout.visibility = View.GONE
                        }
                    }
                }
                launch {
                    viewModel.remoteController.capabilitySet.collect {
                        // A null or empty set, or one containing RemoteControlDisable, hides the
                        // row. For example, a non-empty set without that capability shows it.
                        if (it.isNullOrEmpty() || viewModel.remoteController.containCapability(Capability.RemoteControlDisable)) {
                            binding.pinLayout.visibility = View.GONE
                        } else {
                            binding.pinLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // Reads the flow's current value once at setup rather than waiting for an emission.
        if (viewModel.remoteController.defaultVehicle.value == null) {
            initData()
        }

    }

    fun initData() {
        launch({
            viewModel.loadVehicle()
        })
    }
}
