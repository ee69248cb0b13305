/*
 * Initialises the car service for a user's id, answering null when no CarService implementation is
 * registered.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.service.CarService
import com.eltera.acosdk.rvc.api.VehicleInfo
import com.xiaojinzi.component.impl.service.ServiceManager

suspend fun initCarForUser(userInfo: UserInfo): VehicleInfo? {
    val service = ServiceManager.get(CarService::class.java) ?: return null
    return service.init(userInfo.userId)
}
