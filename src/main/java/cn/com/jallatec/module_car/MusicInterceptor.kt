/*
 * Lets a router navigation through only when a signed-in user exists and the vehicle capability
 * list includes the music capability. Otherwise it reports an error through the chain callback.
 * The check runs in a coroutine on the activity's lifecycle scope, so the chain is resumed
 * asynchronously.
 */
package cn.com.jallatec.module_car

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_car.model.VehicleModel
import com.eltera.acosdk.rvc.api.Capability
import com.xiaojinzi.component.impl.RouterInterceptor
import kotlinx.coroutines.launch

class MusicInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        val activity = chain.request().rawActivity as FragmentActivity
        activity.lifecycleScope.launch {
            val userId = AppViewStore.instance.currentUser()?.userId
            if (userId == null) {
                chain.callback().onError(Exception("Failed to import songs"))
                return@launch
            }
            val vehicles = VehicleModel.instance.appCapability()
            // music is null when appCapability() returns null, so the == true check sends that
            // case to the error branch as well.
            val music = vehicles?.any {
                it.capability == Capability.Music
            }
            if (music == true) {
                chain.proceed(chain.request())
            } else {
                chain.callback().onError(Exception("Failed to import songs"))
            }
        }
    }
}
