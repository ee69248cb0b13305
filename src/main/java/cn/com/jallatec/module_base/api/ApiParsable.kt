/*
 * Contract that judges a parsed ApiResult and returns a Boolean verdict.
 */
package cn.com.jallatec.module_base.api

import cn.com.jallatec.module_base.entity.ApiResult

interface ApiParsable<T> {
    fun checkError(data: ApiResult<T>): Boolean
}
