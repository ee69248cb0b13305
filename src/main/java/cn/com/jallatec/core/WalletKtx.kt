/*
 * Turns a JSON payload string into a request-body map. The receiver is parsed into RequestPayload,
 * its envelope fields are copied under fixed keys, and extraData goes under "data". When isSign is
 * true, the map in "data" also carries a "sign" entry from SignUtils. The result is logged before
 * it is returned.
 */
package cn.com.jallatec.core

import cn.com.jallatec.core.entity.RequestPayload
import cn.com.jallatec.module_wallet.SignUtils
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.LogUtils
import com.squareup.moshi.Moshi

fun String.payloadCovertRequestBody(extraData: Map<String,String>? = null, isSign: Boolean = false): Map<String, Any?> {
    val moshi = Moshi.Builder().build()
    val payloadAdapter = moshi.adapter<RequestPayload>(object : TypeToken<RequestPayload>(){}.type)
    // A null parse result leaves every envelope value null rather than failing.
    val requestPayload = payloadAdapter.fromJson(this)
    val requestBody = mutableMapOf<String, Any?>(
        "udId" to requestPayload?.udid,
        "timestamp" to requestPayload?.timestamp,
        "randomId" to requestPayload?.randomId,
        "language" to requestPayload?.language,
        "timeZone" to requestPayload?.timeZone,
        "salt" to requestPayload?.salt,
        "cipherText" to requestPayload?.cipherText,
        "appUniqueName" to requestPayload?.appUniqueName
    )
    val data = mutableMapOf<String, Any?>()
    if (isSign){
        val sign = SignUtils.makeSignature(extraData?.toMutableMap(), "<SIGN_KEY>")
        extraData?.let {
            val tempData: MutableMap<String, String> = it.toMutableMap()
            tempData["sign"] = sign
            data.putAll(tempData)
        }
    }else{
        extraData?.let { data.putAll(it) }
    }

    // The "data" key is always present, holding an empty map when extraData is null.
    requestBody["data"] = data
    LogUtils.i("请求参数", Moshi.Builder().build().adapter(Map::class.java).toJson(requestBody))
    return requestBody
}
