/*
 * Shows the progress of a remote car command with two progress bars and a cloud icon. It watches
 * the execCommandState flow in the activity-scoped CarViewModel. When a send event arrives, it
 * fills progress1, tints the cloud green and leaves progress2 spinning. The binding must exist
 * before initView starts collecting, because every handled event writes to it.
 */
package cn.com.jallatec.module_car.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.RemoteProgressDialogBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_car.viewmodel.CarViewModel

import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.rvc.api.RemoteEvent

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RemoteProgressFragment : BaseVMFragment<RemoteProgressDialogBinding>() {
    /**
     * Scoped to the activity, so this fragment sees the same command state as any other screen
     * that uses CarViewModel in that activity.
     */
    private val carViewModel: CarViewModel by activityViewModels {
        requireActivity().viewModelStore
        MyViewModelFactory(CarViewModel::class.java, null)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        observeRemoteState()

    }

    private fun observeRemoteState() {
        // Collection runs in the fragment's lifecycleScope, so it ends when the fragment is
        // destroyed. Events are handled one at a time, in the order they are emitted.
        carViewModel.execCommandState.onEach { state: RemoteEvent? ->
            LogUtils.i("远程状态更新: ${state?.command.toString()}")


            // Complete, null and the other events change nothing, so the bars keep whatever the
            // last send state set.
            when (state) {
                is RemoteEvent.Complete -> {
                }

                is RemoteEvent.SentToService -> {
                    // Both send events leave the same final look: progress1 determinate at 100,
                    // the cloud green and progress2 indeterminate. Only the order of the
                    // assignments differs.
                    binding.progress2.isIndeterminate = true
                    binding.progress1.progress = 100
                    binding.cloud.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.base_green))
                    binding.progress1.isIndeterminate = false
                }

                is RemoteEvent.SentToTBox -> {
                    binding.progress1.isIndeterminate = false
                    binding.progress1.progress = 100
                    binding.cloud.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.base_green))
                    binding.progress2.isIndeterminate = true
                }

                // Other events (start, errors, timeouts) leave the bars as they are.
                else -> {

                }
            }
            LogUtils.i("处理完毕车控状态")
        }.launchIn(lifecycleScope)
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): RemoteProgressDialogBinding {
        // Inflates from the fragment's own layoutInflater, with no parent container.
        return RemoteProgressDialogBinding.inflate(layoutInflater)
    }
}
