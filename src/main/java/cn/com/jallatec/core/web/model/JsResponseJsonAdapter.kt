/*
 * Reads and writes JsResponse as a JSON object with the keys code, data and message. fromJson
 * records in a bit mask which defaulted properties it has seen. When both appear, it calls the
 * primary constructor. Otherwise it reflectively calls Kotlin's defaults-aware constructor so that
 * the missing ones get their declared defaults. toJson writes all three keys, including null
 * values.
 */
package cn.com.jallatec.core.web.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Caches the constructor found by reflection. Volatile makes the cached value visible across
   * threads, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JsResponse>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("JsResponse").append(')') }

  override fun fromJson(reader: JsonReader): JsResponse {
    var code: Int? = null
    var data: Any? = null
    var message: String? = null
    // All bits start set. Reading data clears bit 1 and reading message clears bit 2, so a bit
    // that is still set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          data = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both defaulted properties were present: call the primary constructor directly.
    if (mask0 == 0xFFFFFFF9.toInt()) {
      return JsResponse(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          data = data,
          message = message
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          JsResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Any::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The last two arguments are the mask and a null marker. A missing code still throws before
      // this call.
      return localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          data,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("data")
    nullableAnyAdapter.toJson(writer, value_.data)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
