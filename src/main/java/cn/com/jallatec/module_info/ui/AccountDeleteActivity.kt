/*
 * Shows the delete-account screen: it inflates its binding and sets the title. It reuses
 * AccountSettingViewModel and adds no listeners or observers of its own.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.AccountDeleteActivityBinding
import cn.com.jallatec.module_info.viewmodel.AccountSettingViewModel
import com.xiaojinzi.support.ktx.inflater

class AccountDeleteActivity : BaseVMActivity<AccountSettingViewModel, AccountDeleteActivityBinding>() {
    override fun inflateBinding(): AccountDeleteActivityBinding {
        return AccountDeleteActivityBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.delete_account)
    }

    /**
     * BaseVMActivity uses this class to create the viewModel this screen works with.
     */
    override fun bindViewModel(): Class<AccountSettingViewModel> {
        return AccountSettingViewModel::class.java
    }


}
