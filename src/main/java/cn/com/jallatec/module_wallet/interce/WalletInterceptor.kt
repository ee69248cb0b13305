/*
 * Router interceptor that lets a wallet route go on only for a user who has a mobile phone, and
 * only after the wallet account has been initialised on the top activity.
 */
package cn.com.jallatec.module_wallet.interce

import android.text.TextUtils
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_wallet.model.WalletModel
import com.blankj.utilcode.util.ActivityUtils
import com.xiaojinzi.component.impl.RouterInterceptor

class WalletInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        val currentUser = AppViewStore.getInstance().currentUser()
        // A missing user or an empty phone fails the route with an error, and proceed is never
        // called.
        if (TextUtils.isEmpty(currentUser?.mobilePhone)) {
            chain.callback().onError(Exception("Please Login"))
            return
        }
        // The cast throws if the top activity is not a BaseActivity; inside launch, the account is
        // initialised before the route proceeds, and any error is passed to the route callback.
        val activity = ActivityUtils.getTopActivity() as BaseActivity<*>
        activity.launch(block = {
            WalletModel.instance.initAccount(activity)
            chain.proceed(chain.request())
        }, error = {
            chain.callback().onError(it)
            true
        })
    }
}
