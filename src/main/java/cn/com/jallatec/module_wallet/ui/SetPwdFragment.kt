/*
 * Password-setting wallet screen that only inflates the WalletPwdSettingBinding layout through
 * BaseVMFragment. initView adds no listeners or data, so the screen shows that layout unchanged.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.module_base.databinding.WalletPwdSettingBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment

class SetPwdFragment : BaseVMFragment<WalletPwdSettingBinding>() {

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WalletPwdSettingBinding {
        return WalletPwdSettingBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }
}
