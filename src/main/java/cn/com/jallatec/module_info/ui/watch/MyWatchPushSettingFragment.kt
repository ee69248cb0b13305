/*
 * Shows and edits the watch's notification-push switch for the device whose eid arrives in the
 * fragment arguments. The activity-scoped MyWatchViewModel is asked for the current push state,
 * and its watchSettings flow is collected in lifecycleScope. Each emission resets the switch, and
 * each user toggle sends the new value back through setWatch. When push is on but
 * notification-listener access is missing, a confirm dialog offers to open the system
 * notification-listener settings.
 */
package cn.com.jallatec.module_info.ui.watch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.WatchPushState
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_info.databinding.MyWatchPushSettingFragmentBinding
import cn.com.jallatec.module_info.viewmodel.MyWatchViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * des: 我的手表 监听通知
 */
class MyWatchPushSettingFragment: BaseVMFragment<MyWatchPushSettingFragmentBinding>() {

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its watchSettings flow.
     */
    val viewModel by activityViewModels<MyWatchViewModel>{
        MyViewModelFactory(MyWatchViewModel::class.java, null)
    }

    /**
     * Falls back to "0" when no "eid" argument is given, and the same value is used for both
     * reading and writing push state.
     */
    val mEid by lazy {
        arguments?.getString("eid")?: "0"
    }

    val watchName by lazy {
        arguments?.getString("WatchName")?: ""
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val  watchPushStates = viewModel.getWatchPushState(mEid)
        showDialog(true, watchPushStates)
        viewModel.watchSettings.onEach {
            it?: return@onEach
            // Only the first entry's state is checked here, whatever its type. With state 1 and no
            // listener access, the user is prompted on each such emission.
            if (it.isNotEmpty() && it[0].state == 1 && !viewModel.checkMonitorNotification()) {
                showPermissionDialog()
            }
            // The listener is detached while updateState sets the switch, so restoring the state
            // from the flow does not fire setWatchPushState and send the same value straight back.
            binding.watchPushSw.setOnCheckedChangeListener(null)
            updateState(it)

            // Turning the switch on without listener access prompts the user, but the new state is
            // sent to the view model either way.
            binding.watchPushSw.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !viewModel.checkMonitorNotification()) showPermissionDialog()
                setWatchPushState(1, isChecked)
            }
        }.launchIn(lifecycleScope)
    }

    private fun updateState(watchPushStates: List<WatchPushState>){
        for (watchPushState in watchPushStates) {
            // Only type-1 entries move the switch and other types are ignored. If several type-1
            // entries exist, the last one wins.
            when(watchPushState.type){
                1->{
                    binding.watchPushSw.isChecked = watchPushState.state == 1
                    binding.watchPushSw.invalidate()
                }
            }
        }
    }

    private fun setWatchPushState(type: Int, enable: Boolean){
        // Maps the boolean to state 1 or 0 for setWatch. The second argument is always an empty
        // string.
        showDialog(true, launch {
            if(enable) viewModel.setWatch(mEid, "", type, 1) else viewModel.setWatch(mEid, "", type, 0)
        })
    }

    private fun showPermissionDialog(){
        DefaultConfirmDialog(this).apply {
            setTitle(this@MyWatchPushSettingFragment.resources.getString(R.string.permission_denied_forever_tip))
            setLeftText(this@MyWatchPushSettingFragment.resources.getString(R.string.cancel))
            setRightText(this@MyWatchPushSettingFragment.resources.getString(R.string.to_setting))
            setLeftClick {
                dismiss()
            }
            setRightClick {
                dismiss()
                // Dismisses first, then opens the system screen where notification-listener access
                // is granted.
                this@MyWatchPushSettingFragment.startActivity(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))
            }
        }.show(childFragmentManager)
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): MyWatchPushSettingFragmentBinding {
        return MyWatchPushSettingFragmentBinding.inflate(layoutInflater)
    }
}
