/*
 * Displays the user manual layout, bound to a CarViewModel through the base activity. initView
 * adds no setup, so the screen shows only what the layout and base class provide.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle

import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.UserManualActivityBinding
import cn.com.jallatec.module_car.viewmodel.CarViewModel

class UserManualActivity :
    BaseVMActivity<CarViewModel, UserManualActivityBinding>() {
    override fun inflateBinding(): UserManualActivityBinding =
        UserManualActivityBinding.inflate(layoutInflater)

    override fun bindViewModel(): Class<CarViewModel> = CarViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
    }
}
