/*
 * Saves the logged-in user through UserModel's shared instance; suspends until updateUser
 * finishes.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_user.model.UserModel

suspend fun saveLoginUser(userInfo: UserInfo) {
    UserModel.instance.updateUser(userInfo)
}
