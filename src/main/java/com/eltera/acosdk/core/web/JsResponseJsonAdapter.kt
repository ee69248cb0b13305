/*
 * Reads and writes the JSON for JsResponse. fromJson collects the four known keys in one pass,
 * skipping others, and builds the object only after endObject. code must be present and non-null,
 * while the other three stay null unless given. toJson writes all four names in the order of
 * options.
 */
package com.eltera.acosdk.core.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for [JsResponse] (@JsonClass(generateAdapter = true)): code is
 * required; data, message and done are null when absent, as their defaults are.
 */
class JsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsResponse>() {
  /**
   * Indices 0 to 3 map to code, data, message and done in the when below, so this order must not
   * change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message", "done")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, which reads JSON null as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "done")

  override fun toString(): String = "GeneratedJsonAdapter(JsResponse)"

  override fun fromJson(reader: JsonReader): JsResponse {
    var code: Int? = null
    var data: Any? = null
    var message: String? = null
    var done: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null code fails here and an absent code fails at construction, so every
        // JsResponse built here carries a code.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> data = nullableAnyAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        3 -> done = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":0,"extra":1} yields code 0 with data, message and done null, and extra
    // skipped.
    return JsResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        data = data,
        message = message,
        done = done
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    // code is written first, then the three nullable fields in options order.
    intAdapter.toJson(writer, value_.code)
    writer.name("data")
    nullableAnyAdapter.toJson(writer, value_.data)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("done")
    nullableBooleanAdapter.toJson(writer, value_.done)
    writer.endObject()
  }
}
