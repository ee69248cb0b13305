/*
 * This is the last screen of the link flow. Its confirm button finishes the whole hosting activity
 * instead of going back to the confirm screen.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.View
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.module_base.databinding.LinkSubWalletSuccessFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseBindingFragment

class LinkSubWalletSuccessFragment : BaseBindingFragment<LinkSubWalletSuccessFragmentBinding>() {
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.confirmNextBtn.click {
            requireActivity().finish()
        }
    }
}
