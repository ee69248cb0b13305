/*
 * Requests a code for a phone number and purpose and returns CustomModel's result unchanged.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.module_base.model.CustomModel

internal suspend fun getCodeRequest(
    mobilePhone: String,
    purpose: String,
): Any? {
    return CustomModel.getCode(mobilePhone, purpose)
}
