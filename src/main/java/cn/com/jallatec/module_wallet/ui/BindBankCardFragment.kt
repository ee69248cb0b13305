/*
 * Bank-card binding screen that inflates its layout from the view binding and sets up no listeners
 * or data in initView.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.module_base.databinding.BindBankCardFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment

/**
 * 绑定银行卡页面
 */
class BindBankCardFragment : BaseVMFragment<BindBankCardFragmentBinding>() {
    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BindBankCardFragmentBinding {
       return BindBankCardFragmentBinding.inflate(layoutInflater)
    }


}
