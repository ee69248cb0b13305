/*
 * Converts CommandResponse to and from a JSON object with the keys requestId, timestamp and vin,
 * delegating each value to a Moshi adapter for its type. fromJson reads the keys in any order and
 * skips unknown ones, and a bitmask records which optional keys appeared. If both appeared it
 * calls the constructor directly; otherwise it uses a cached reflective constructor so the absent
 * properties take their defaults. toJson always writes all three keys.
 */
package com.eltera.acosdk.rvc.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CommandResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommandResponse>() {
  /**
   * Caches the defaults constructor after the first lookup; if threads race, the worst case is a
   * repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CommandResponse>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("CommandResponse").append(')')
    }

  /**
   * Indices 0, 1 and 2 returned by selectName follow this key order and must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "timestamp", "vin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timestamp")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vin")

  public override fun fromJson(reader: JsonReader): CommandResponse {
    var requestId: String? = null
    var timestamp: Long? = null
    var vin: String? = null
    // Cleared bits mark optional properties present in the JSON; set bits use constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for requestId throws here, while an absent requestId is only
        // detected after endObject.
        0 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId",
            "requestId", reader)
        1 -> {
          timestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          vin = nullableStringAdapter.fromJson(reader)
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
    // -1 with bits 1 and 2 cleared is -7, meaning both optional keys were present, so no defaults
    // are needed.
    if (mask0 == -7) {
      return CommandResponse(
          requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
          timestamp = timestamp,
          vin = vin
      )
    } else {
      // For example, if only timestamp was present the mask is -3, and the set bit 2 makes the
      // constructor use vin's default.
      val localConstructor: Constructor<CommandResponse> = this.constructorRef
          ?: CommandResponse::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that distinguishes this constructor.
      return localConstructor.newInstance(
          requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
          timestamp,
          vin,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CommandResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value_.timestamp)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value_.vin)
    writer.endObject()
  }
}
