/*
 * Wraps an API response: status code, message, paging fields and a payload that is returned only
 * after an ApiParsable check passes. getData and getRaw both call checkError first, and on failure
 * throw ApiException with the code, the message and the value from getFpCode. For code 9300 the
 * payload is serialized with Gson, and its own "code" and "msg" fields are read.
 */
package cn.com.jallatec.module_base.entity

import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.module_base.api.ApiParsable
import cn.com.jallatec.module_base.api.DefaultParsable
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils

/**
 * API统一返回数据
 * [T] 返回数据类型
 */
data class ApiResult<T>(
    var code: Int = 0,
    var msg: String? = "",
    val exceptionCode: String? = "",
    val currentPage: Int? = 0,
    val pageSize: Int? = 0,
    val totalNum: Int? = 0,
    val totalPage: Int? = 0,
    private val data: T?,
) {
    
    // 获取FP Code
    fun getFpCode(): Int {
        return if (this.code == 9300) {
            try {
                // Falls back to 200 if the payload has no "code" field or serialization throws.
                JsonUtils.getInt(GsonUtils.toJson(data), "code", 200)
            } catch (e: Exception) { 200 }
        } else {
            200
        }
    }
    
    /**
     * 获取数据
     * @param parsable 错误处理
     * @return 返回数据
     */
    fun getData(parsable: ApiParsable<T> = DefaultParsable()): T? {
        if (parsable.checkError(this)) {
            return data
        }
        if (this.code == 9300) {
            // Overwrites msg, so this object keeps the payload's message after the throw.
            msg = JsonUtils.getString(GsonUtils.toJson(data), "msg", msg)
        }
        throw ApiException(code = code.toString(), msg = msg, fpCode = getFpCode())
    }
    
    /**
     * 获取原始结果
     * @param parsable 错误处理
     * @return 返回数据
     */
    fun getRaw(parsable: ApiParsable<T> = DefaultParsable()): ApiResult<T> {
        if (parsable.checkError(this)) {
            return this
        }
        
        throw ApiException(code = code.toString(), msg = msg, fpCode = getFpCode())
    }
}
