package cn.com.jallatec.module_base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.service.UserService

import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Null when ServiceManager has no UserService, or when the service has no user.
 */
fun Fragment.currentUser(): UserInfo? {
    return ServiceManager.get(UserService::class.java)?.currentUser()
}

/**
 * The current user for callers that pass their screen along (currentUser(this)).
 */
fun currentUser(owner: Any?): UserInfo? = ServiceManager.get(UserService::class.java)?.currentUser()

fun Fragment.currentToken(): String? {
    return ServiceManager.get(UserService::class.java)?.token()
}

/**
 * Null when AppViewStore has no liveUser. Otherwise each call wraps it in a new LiveData.
 */
fun liveUser(owner: Fragment): LiveData<UserInfo?>? {
    return AppViewStore.getInstance().liveUser?.asLiveData()
}

/**
 * The model is scoped to this fragment's own store: one instance while the fragment lives.
 */
inline fun <reified T : BaseViewModel> Fragment.getViewModel(): T =
    ViewModelProvider(this, MyViewModelFactory(T::class.java, null))[T::class.java]
