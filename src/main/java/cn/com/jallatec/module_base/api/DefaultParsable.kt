/*
 * Judges an ApiResult successful when its code's string form matches an entry in
 * ApiConfig.successCode.
 */
package cn.com.jallatec.module_base.api

import android.text.TextUtils
import cn.com.jallatec.module_base.entity.ApiResult

class DefaultParsable<T> : ApiParsable<T> {
    override fun checkError(data: ApiResult<T>): Boolean {
        return try {
            // When nothing matches, first() throws, and the catch below turns that into false.
            ApiConfig.successCode.filter { TextUtils.equals(it, data.code.toString()) }.first()
            true
        } catch (e: NoSuchElementException) {
            false
        }
    }
}
