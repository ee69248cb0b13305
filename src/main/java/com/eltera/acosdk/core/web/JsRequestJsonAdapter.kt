/*
 * Reads and writes the JSON for JsRequest. fromJson walks the object's keys once, matching each by
 * its position in options, and builds the request only after endObject. Keys other than the two
 * known ones are skipped. toJson always writes both names, apiName first.
 */
package com.eltera.acosdk.core.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi looks up for [JsRequest] (@JsonClass(generateAdapter = true)): apiName is
 * required, params may be absent or null.
 */
class JsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsRequest>() {
  /**
   * Index 0 is apiName and index 1 is params; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiName", "params")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiName")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "params")

  override fun toString(): String = "GeneratedJsonAdapter(JsRequest)"

  override fun fromJson(reader: JsonReader): JsRequest {
    var apiName: String? = null
    var params: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null apiName fails here, while a missing one fails at construction. A
        // repeated key keeps its last value.
        0 -> apiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiName",
            "apiName", reader)
        // params may be null; for example {"apiName":"x","params":null} yields params = null.
        1 -> params = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JsRequest(
        apiName = apiName ?: throw Util.missingProperty("apiName", "apiName", reader),
        params = params
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiName")
    stringAdapter.toJson(writer, value_.apiName)
    writer.name("params")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
