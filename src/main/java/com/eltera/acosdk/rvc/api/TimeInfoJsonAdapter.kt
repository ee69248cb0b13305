/*
 * Converts TimeInfo to and from JSON objects with Moshi. fromJson gathers each known field into a
 * nullable local and skips unknown names. It builds the object only after the closing brace, so
 * missing fields are judged once the whole object has been read. toJson always writes all three
 * fields in a fixed order. The string and int delegate adapters are created once, from the Moshi
 * passed to the constructor.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeInfo>() {
  /**
   * selectName returns a name's position in this list, so this order must match the 0, 1, 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek", "startTimeOfDay",
      "timerActivation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dayOfWeek")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "timerActivation")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TimeInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): TimeInfo {
    var dayOfWeek: String? = null
    var startTimeOfDay: String? = null
    var timerActivation: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any field throws rather than taking a default. A repeated name
      // overwrites the local, so the last value wins.
      when (reader.selectName(options)) {
        0 -> dayOfWeek = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayOfWeek",
            "dayOfWeek", reader)
        1 -> startTimeOfDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "startTimeOfDay", "startTimeOfDay", reader)
        2 -> timerActivation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "timerActivation", "timerActivation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing dayOfWeek or startTimeOfDay throws. A missing timerActivation becomes 1, so an
    // object with only dayOfWeek and startTimeOfDay yields timerActivation 1.
    return TimeInfo(
        dayOfWeek = dayOfWeek ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader),
        startTimeOfDay = startTimeOfDay ?: throw Util.missingProperty("startTimeOfDay",
            "startTimeOfDay", reader),
        timerActivation = timerActivation ?: 1
        )
  }

  override fun toJson(writer: JsonWriter, value_: TimeInfo?) {
    // A null value is refused here; the message points callers to nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayOfWeek")
    stringAdapter.toJson(writer, value_.dayOfWeek)
    writer.name("startTimeOfDay")
    stringAdapter.toJson(writer, value_.startTimeOfDay)
    writer.name("timerActivation")
    intAdapter.toJson(writer, value_.timerActivation)
    writer.endObject()
  }
}
