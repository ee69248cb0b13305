/*
 * Pre-fills the daily and per-transaction limit fields from the supplement held in the
 * activity-scoped SubWalletViewModel, then submits the edited values through
 * changeConfigureSupCard. The returned job goes to showDialog, and home navigation follows only on
 * success. The prefill reads the currentSdkSupplement that SubWalletInfoFragment stored before
 * navigating here.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController

import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.databinding.SubWalletInfoEditFragmentBinding
import cn.com.jallatec.module_wallet.viewmodel.SubWalletViewModel

class SubWalletInfoEditFragment : BaseBindingFragment<SubWalletInfoEditFragmentBinding>() {
    // Shared with the host activity so the selected supplement survives navigation
    private val viewModel by lazy {
        val activity = requireActivity()
        // Reading value inside the lazy block creates or fetches the instance from the activity's
        // store the first time viewModel is touched.
        createViewModelLazy(
            SubWalletViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(SubWalletViewModel::class.java, null)
            }
        ).value
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val supplement = viewModel.currentSdkSupplement
        // With no stored supplement both fields start empty, but the form can still be submitted.
        if (supplement != null) {
            binding.etDailyLimit.setText(supplement.profileSettings?.maxDailyLimit)
            binding.etTransactionLimit.setText(supplement.profileSettings?.maxTxnLimit)
        }


        binding.actionNext.click {
            val job = viewModel.changeConfigureSupCard(
                "${binding.etDailyLimit.text}",
                "${binding.etTransactionLimit.text}"
            )
            showDialog(true, job)
            job.invokeOnCompletion {
                // A null cause means the job completed normally; failure or cancellation leaves
                // the user on this form.
                if (it == null) {
                    HomeFragment.start(findNavController())
                }
            }
        }
        binding.actionCancel.click {
            findNavController().popBackStack()
        }

    }

}
