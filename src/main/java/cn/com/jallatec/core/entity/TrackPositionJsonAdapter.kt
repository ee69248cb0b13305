/*
 * Converts TrackPosition to and from JSON by hand with Moshi's reader and writer, sending both
 * fields through one Double adapter taken from the supplied Moshi. fromJson accepts the two names
 * in any order and skips unknown ones. It builds the object only after the closing brace and
 * throws if a field is null or absent. toJson writes latitude, then longitude.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackPositionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackPosition>() {
  /**
   * selectName returns the index into these names, so 0 means latitude and 1 means longitude in
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TrackPosition").append(')') }

  override fun fromJson(reader: JsonReader): TrackPosition? {
    // Nullable locals let a missing key be detected after the loop; if a key repeats, its later
    // value overwrites the earlier one.
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latitude = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"latitude":1.5} ends the loop with longitude still null, so missingProperty is
    // thrown for longitude.
    return TrackPosition(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrackPosition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
