package cn.com.jallatec.core.network

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils

/**
 * block runs only for code 200. A 9300 result does not call it.
 */
fun <T> ApiResult<T>.success(block: (T) -> Unit): ApiResult<T> {
  if (code == 200) {
    block.invoke(originData)
  }
  return this
}

/**
 * block is called for every code but 200. For 9300, a parse error calls it first with code "9999"
 * and then again with the usual code.
 */
fun <T> ApiResult<T>.failure(block: (ApiException) -> Unit): ApiResult<T> {
  if (code == 200) return this
  if (code == 9300) try {
    msg = JsonUtils.getString(GsonUtils.toJson(originData), "msg", msg)
  } catch (throwable: Exception) {
    block.invoke(
      ApiException(
        "9999", throwable.message, -1
      )
    )
  }
  block.invoke(
    ApiException(
      code.toString(), msg, fpCode
    )
  )
  return this
}
