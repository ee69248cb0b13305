/*
 * Helpers that reach the application-wide ApplicationVM and the current user. The top-level forms
 * serve callers without a receiver, such as Java code calling appVmOf.
 */
package cn.com.jallatec.module_base

import android.app.Activity
import android.content.Context
import cn.com.jallatec.module_base.app.ApplicationVM
import cn.com.jallatec.module_base.app.AtlasApplication
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.service.UserService
import com.xiaojinzi.component.impl.service.ServiceManager

fun Context.appVm() : ApplicationVM {
    // Throws when the application context is any class other than AtlasApplication.
    if (applicationContext !is AtlasApplication){
        throw Exception("非context")
    }else{
        return (applicationContext as AtlasApplication).appVM
    }
}

fun Activity.currentUser(): UserInfo? {
    // Null when no UserService is registered, or when that service returns no user.
    return  ServiceManager.get(UserService::class.java)?.currentUser()
}

@JvmName("appVmOf")
fun appVm(context: Context): ApplicationVM = context.appVm()

fun currentUser(owner: Any?): UserInfo? = ServiceManager.get(UserService::class.java)?.currentUser()
