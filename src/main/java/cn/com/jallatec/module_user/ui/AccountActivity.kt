/*
 * Hosts the account screens (login, register, reset password and change password) in one
 * navigation graph, whose start screen comes from the TARGET intent extra. It watches the view
 * model's operateState. After a login succeeds, it either returns RESULT_OK to the activity that
 * opened it or, when it is the only activity, routes to the home screen. A back press first pops
 * the navigation stack and leaves the activity only when nothing is left to pop. Activity results
 * are passed on to ShareCore.
 */
package cn.com.jallatec.module_user.ui

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.asLiveData
import androidx.navigation.findNavController

import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.databinding.AccountBinding
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.R

import com.blankj.utilcode.util.ActivityUtils
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult

import kotlinx.coroutines.delay

import util.justStart

class AccountActivity : BaseVMActivity<AccountViewModel, AccountBinding>() {

    /**
     * These are values of the TARGET extra. Unknown values, including DELETE, open the login
     * screen.
     */
    companion object {
        const val DELETE = -1
        const val LOGIN = 1
        const val REGISTER = 2
        const val RESET_PWD = 3
        const val CHANGE_PWD = 4
    }


    override fun bindViewModel(): Class<AccountViewModel> {
        return AccountViewModel::class.java
    }

    override fun inflateBinding(): AccountBinding {
        return AccountBinding.inflate(layoutInflater)
    }

    /**
     * Always returns true, so the press is consumed here. With other activities on the stack, the
     * caller gets RESULT_CANCELED. With none, the home route opens, and this activity finishes
     * only if routing succeeds.
     */
    override fun onBack(): Boolean {
        if (!findNavController(R.id.nav_host).popBackStack()) {
            if (ActivityUtils.getActivityList().size > 1) {
                setResult(RESULT_CANCELED)
                finish()
            } else {
                Router.withApi(RouterService::class.java).toHome(this)
                    .forward(object : Callback {
                        override fun onSuccess(result: RouterResult) {
                            finish()
                        }

                        override fun onCancel(originalRequest: RouterRequest?) {

                        }

                        override fun onError(errorResult: RouterErrorResult) {

                        }

                        override fun onEvent(
                            successResult: RouterResult?,
                            errorResult: RouterErrorResult?,
                        ) {

                        }
                    })
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Any exception from the share library is caught and dropped, so result handling goes
            // on.
            ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
        } catch (ex: Exception){}
    }

    override fun initView(savedInstanceState: Bundle?) {
        launch {
            val nav = binding.navHost.findNavController()
            val navGraph =
                binding.navHost.findNavController().navInflater.inflate(R.navigation.navigation_account)

            // The start destination is set before the graph is assigned, because assigning the
            // graph navigates to its start. For example, TARGET 3 opens nav_reset_pwd, and a
            // missing extra falls back to LOGIN and nav_login.
            navGraph.setStartDestination(intent.getIntExtra("TARGET", LOGIN).let {
                when (it) {
                    REGISTER -> R.id.nav_register
                    RESET_PWD -> R.id.nav_reset_pwd
                    CHANGE_PWD -> R.id.nav_change_pwd
                    else -> R.id.nav_login
                }
            })
            nav.graph = navGraph
        }
        viewModel.operateState.asLiveData().observe(this) {
            // Other states are ignored here.
            if (it == AccountViewModel.LOGIN_SUCCESS) {
                launch {
                    showOperationState(1, "Login Successful")
                    // Keeps the success message on screen for one second before leaving.
                    delay(1000)

                    // Follows the same rule as onBack: return to an opener if there is one,
                    // otherwise start the home screen.
                    if (ActivityUtils.getActivityList().size > 1) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        Router.withApi(RouterService::class.java).toHome(this@AccountActivity)
                            .justStart(true)
                    }
                }
            }
        }
    }
}
