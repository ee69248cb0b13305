@file:JvmName("BaseViewModelKt")

package cn.com.jallatec.module_base

import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.service.UserService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 当前用户 [UserService.currentUser]
 */
fun BaseViewModel.currentUser(): UserInfo? = ServiceManager.get(UserService::class.java)
    ?.currentUser()
