/*
 * Converts JsRequest to and from a JSON object with the keys apiName and param, using value
 * adapters obtained from the given Moshi instance at construction. fromJson accepts the keys in
 * any order and skips unknown ones before building the object. toJson writes both keys every time,
 * even when param is null.
 */
package cn.com.jallatec.core.web.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsRequest>() {
  /**
   * selectName returns an index in this order: 0 for apiName, 1 for param, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiName", "param")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiName")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "param")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("JsRequest").append(')') }

  override fun fromJson(reader: JsonReader): JsRequest {
    var apiName: String? = null
    var param: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for apiName fails at once and is never stored.
        0 -> apiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiName",
            "apiName", reader)
        1 -> param = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If apiName never appeared, this throws a missing-property error, while a missing param
    // simply stays null.
    return JsRequest(
        apiName = apiName ?: throw Util.missingProperty("apiName", "apiName", reader),
        param = param
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiName")
    stringAdapter.toJson(writer, value_.apiName)
    writer.name("param")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.param)
    writer.endObject()
  }
}
