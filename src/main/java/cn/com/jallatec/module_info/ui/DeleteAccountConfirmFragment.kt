/*
 * Runs the last step of account deletion: on confirm it deletes the account through the shared
 * AccountSettingViewModel, logs the user out and opens the login view. Only once that view has
 * started does it close the settings screens and the host activity. Cancel pops back to the
 * previous navigation destination.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.databinding.DeleteAccountConfirmFragmentBinding
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.AccountSettingViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.xiaojinzi.component.impl.Router
import util.justStart

class DeleteAccountConfirmFragment : BaseBindingFragment<DeleteAccountConfirmFragmentBinding>() {

    // Shared with the hosting activity
    val viewModel by lazy {
        // Resolved lazily on first use, so requireActivity is only called after the fragment is
        // attached.
        val activity = requireActivity()
        activityViewModels<AccountSettingViewModel> {
            activity.viewModelStore
            MyViewModelFactory(AccountSettingViewModel::class.java, null)
        }.value
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener {
            launch({
                showDialog(true)
                // deleteAccount runs before out(), so the local session is cleared only if the
                // deletion call returns without throwing.
                viewModel.deleteAccount()
                AppViewStore.instance.out()
                showDialog(false)
                Router.withApi(RouterService::class.java)
                    .toLoginView(requireContext(), -1)
                    .justStart({
                        // Runs once the login view is started, closing the settings screens and
                        // this activity so back does not return to them.
                        ActivityUtils.finishActivity(SettingsActivity::class.java)
                        ActivityUtils.finishActivity(AccountSettingActivity::class.java)
                        requireActivity().finish()
                    })
            })
        }
        binding.cancelButton.setOnClickListener {
            backBlock()
        }
    }

    /**
     * Pops this fragment off the navigation stack and returns true.
     */
    override val backBlock: (() -> Boolean) = {
        findNavController().popBackStack()
        true
    }

}
