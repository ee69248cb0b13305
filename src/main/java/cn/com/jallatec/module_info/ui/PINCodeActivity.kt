/*
 * Shows a PIN on/off switch for the default vehicle held by the view model's remoteController. The
 * switch follows that vehicle's enablePin while the activity is started, and onResume loads the
 * vehicle when none is held yet. Tapping the switch requires a vehicle and a set PIN, then
 * suspends on a PIN dialog asking for the opposite state and reports success. A separate row opens
 * the PIN modify verification route.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.PinCodeActivityBinding
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.PINViewModel
import com.xiaojinzi.component.impl.Router
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PINCodeActivity : BaseVMActivity<PINViewModel, PinCodeActivityBinding>() {
    var isChecked: Boolean = false
        set(value) {
            field = value
            val resId =
                if (value) R.mipmap.switch_checked else R.mipmap.switch_normal
            binding.pinSwitch.setBackgroundResource(resId)
        }
    private var showMsg: Boolean = false
    var pin = ""

    override fun inflateBinding(): PinCodeActivityBinding {
        return PinCodeActivityBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(R.string.pin_code_title)
        binding.modifyPinCodeLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toPinModifyVerify(this)
        }
        binding.pinSwitch.setOnClickListener {
            val vehicle = viewModel.remoteController.defaultVehicle.value
            if (vehicle == null) {
                showToast("Preparing data...")
                return@setOnClickListener
            }
            if (viewModel.isSetPin() != true) {
                showToast("PIN code has not been set, please set")
                return@setOnClickListener
            }
            launch {
                appViewStore.currentUser()?.let { user ->
                    val userId = user.userId ?: return@launch

                    //request PIN code
                    val suc = showPin(!isChecked)
                    if (suc) {
                        showOperationState(
                            1, if (!isChecked) "Close successfully" else "Open successfully"
                        )
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Collection restarts on each return to STARTED and stops below it; a null vehicle is
            // skipped and leaves the switch as it was.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.remoteController.defaultVehicle.collect {
                    it?.let { isChecked = it.enablePin }
                }
            }
        }

    }


    /**
     * Because this runs from onResume, coming back to the screen retries the load while no vehicle
     * is held.
     */
    private fun initData() {
        if (viewModel.remoteController.defaultVehicle.value == null) {
            viewModel.loadVehicle()
        }
    }

    private suspend fun showPin(state: Boolean): Boolean =
        suspendCancellableCoroutine { conti ->
            val pinDialog = PinFragmentDialog(viewModel).apply {
                type = "PIN_ENABLE"
                this.state = state
                setResultCallback {
                    // The isActive check stops a resume after cancellation or a second callback,
                    // since resuming twice throws. If the dialog closes without calling back,
                    // showPin stays suspended.
                    if (conti.isActive) conti.resume(it)
                    dismiss()
                }
            }
            pinDialog.show(supportFragmentManager)
        }

    override fun bindViewModel(): Class<PINViewModel> {
        return PINViewModel::class.java
    }
}
