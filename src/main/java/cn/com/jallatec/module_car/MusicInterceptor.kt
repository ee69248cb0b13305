package cn.com.jallatec.module_car

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.module_base.app.AppViewStore
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import com.xiaojinzi.component.impl.RouterInterceptor
import kotlinx.coroutines.launch

/**
 * Lets the route through only when a user is signed in and any vehicle capability is Music; every
 * other case ends in onError.
 */
class MusicInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        val activity = chain.request().rawActivity as FragmentActivity
        activity.lifecycleScope.launch {
            val userId = AppViewStore.instance.currentUser()?.userId
            if (userId == null) {
                chain.callback().onError(Exception("Failed to import songs"))
                return@launch
            }
            // Read from the default vehicle's capability set, as the car menu reads it.
            val music = AcoMobileSdk.load(IRemoteVehicleControlService::class.java)
                .containCapability(Capability.Music)
            if (music) {
                chain.proceed(chain.request())
            } else {
                chain.callback().onError(Exception("Failed to import songs"))
            }
        }
    }
}
