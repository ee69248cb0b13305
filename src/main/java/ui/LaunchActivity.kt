/*
 * Shows the launch screen, waits two seconds, then asks the router service API for the home
 * destination and starts it.
 */
package ui

import android.os.Bundle
import android.view.View

import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.LauchActivityBinding
import cn.com.jallatec.module_base.route.RouterService

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.delay

import util.justStart

class LaunchActivity : BaseVMActivity<LaunchViewModel, LauchActivityBinding>() {
    override fun bindViewModel() = LaunchViewModel::class.java

    override fun inflateBinding(): LauchActivityBinding =
        LauchActivityBinding.inflate(layoutInflater)


    override fun initView(savedInstanceState: Bundle?) {
        launch({
            // The delay suspends the coroutine for 2000 ms rather than blocking the thread, so the
            // screen stays responsive during the pause.
            delay(2000)
            val head = Router.withApi(RouterService::class.java).toHome(this@LaunchActivity)
            head.justStart(true)
        })
    }

    /**
     * The empty body means any call to setContentView(View) on this activity does nothing.
     */
    override fun setContentView(view: View?) {
    }

    /**
     * 检查google服务是否可以使用
     */
    private fun onCheckGooglePlayServices(): Boolean {
        // Only SUCCESS counts as available; any other result code, such as missing or outdated
        // services, makes this return false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) ==
                ConnectionResult.SUCCESS
    }

}
