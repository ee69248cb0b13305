/*
 * Declares the upgrade check call; its path starts with a slash, so Retrofit resolves it from the
 * host root and drops any path in the base URL.
 */
package cn.com.jallatec.module_base.http

import cn.com.jallatec.module_base.entity.ApiResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

@kotlin.Suppress("unused")
interface CheckUpdateService {
    /**
     * 检查是否需要更新
     */
    @POST("/ota/appUpgrades/query/judgeUpgrades")
   suspend fun checkUpdate(
        @Body requestBody: RequestBody
    ): ApiResult<Boolean>
}
