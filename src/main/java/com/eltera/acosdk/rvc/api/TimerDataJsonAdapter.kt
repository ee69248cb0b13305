/*
 * Converts TimerData to and from JSON with Moshi. The list is handled by a Moshi adapter for
 * List<TimeInfo>. fromJson reads fields into nullable locals, skips unknown names, and builds the
 * object after endObject. toJson writes timerInfoList, then timerId.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimerData>() {
  /**
   * Positions 0 and 1 here are the branch numbers in fromJson, so reordering these names would map
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timerInfoList", "timerId")

  private val listOfTimeInfoAdapter: JsonAdapter<List<TimeInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeInfo::class.java), emptySet(),
      "timerInfoList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "timerId")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TimerData").append(')')
    }

  override fun fromJson(reader: JsonReader): TimerData {
    var timerInfoList: List<TimeInfo>? = null
    var timerId: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws; only an absent field can fall back to a default.
        0 -> timerInfoList = listOfTimeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "timerInfoList", "timerInfoList", reader)
        1 -> timerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timerId",
            "timerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // timerInfoList is required, though an empty array still counts as present. An absent timerId
    // becomes 1.
    return TimerData(
        timerInfoList = timerInfoList ?: throw Util.missingProperty("timerInfoList",
            "timerInfoList", reader),
        timerId = timerId ?: 1
        )
  }

  /**
   * Writing a null TimerData throws; callers that need null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TimerData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timerInfoList")
    listOfTimeInfoAdapter.toJson(writer, value_.timerInfoList)
    writer.name("timerId")
    intAdapter.toJson(writer, value_.timerId)
    writer.endObject()
  }
}
