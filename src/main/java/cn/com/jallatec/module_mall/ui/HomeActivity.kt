/*
 * Home screen that pairs HomeViewModel with the MallHome layout through the base class, shows a
 * loading dialog on start and hides it with a toast when goods data arrives.
 */
package cn.com.jallatec.module_mall.ui

import android.os.Bundle
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.MallHomeBinding
import cn.com.jallatec.module_mall.viewmodel.HomeViewModel

/**
 * 首页
 */
class HomeActivity : BaseVMActivity<HomeViewModel, MallHomeBinding>() {

    override fun bindViewModel(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun inflateBinding(): MallHomeBinding {
        return MallHomeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.goodsItemData.observe(this) {
            showDialog(false)
            showToast("加载列表成功")
        }
        // Shown after subscribing, so the observer above is what dismisses it once goodsItemData
        // emits.
        showDialog(true)
    }

    override fun setWindowInsetListener() {}

}
