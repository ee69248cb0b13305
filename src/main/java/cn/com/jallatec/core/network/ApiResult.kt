package cn.com.jallatec.core.network

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@JsonClass(generateAdapter = true)
data class ApiResult<T>(
  var code: Int = 0,
  var msg: String? = "",
  val exceptionCode: String? = "",
  val currentPage: Int? = 0,
  val pageSize: Int? = 0,
  val totalNum: Int? = 0,
  val totalPage: Int? = 0,
  @Json(name = "data") val originData: T,
) {
  val data: T
    get() {
      // Only 200 returns the payload; any other code makes reading data throw an
      // ApiException that carries the fpCode.
      if (code != 200) {
        if (code == 9300) {
          msg = JsonUtils.getString(GsonUtils.toJson(originData), "msg", msg)
        }
        throw ApiException(
          code.toString(), msg, fpCode
        )
      }
      return originData
    }

  // For 9300 the data holds a nested result whose code is reported instead of 200
  val fpCode: Int
    get() {
      return if (code == 9300) {
        try {
          // The payload is turned back into JSON and read as an ApiResult. A missing nested code,
          // or any parse failure, yields 200.
          val json = GsonUtils.toJson(originData)
          Moshi.Builder().build()
            .adapter<ApiResult<*>>(Types.newParameterizedType(ApiResult::class.java, Any::class.java))
            .fromJson(json)?.code ?: 200
        } catch (e: Exception) {
          200
        }
      } else 200
    }

  @get:Throws(ApiException::class)
  val raw: ApiResult<T>
    get() {
      if (code != 200) {
        throw ApiException(
          code.toString(), msg, fpCode
        )
      }
      return this
    }
}
