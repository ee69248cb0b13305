/*
 * Reads and writes ChargingResponse as JSON with Moshi. vin and setting must be present and
 * non-null, while soc, current and updateTime may be missing or null. fromJson records in a
 * bitmask which optional keys it saw. If all of them were seen it calls the primary constructor
 * directly; otherwise it calls a reflectively found Kotlin defaults constructor that fills the
 * missing fields from the class defaults, and it caches that constructor for later calls.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChargingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChargingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vin", "setting", "soc", "current", "updateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vin")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "setting")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "soc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "updateTime")

  override fun toString(): String = "GeneratedJsonAdapter(${ChargingResponse::class.java.simpleName})"

  override fun fromJson(reader: JsonReader): ChargingResponse {
    var vin: String? = null
    var setting: Int? = null
    var soc: Int? = null
    var current: Int? = null
    var updateTime: String? = null
    // Every bit starts set, meaning "use the default". Bits 2, 3 and 4 stand for the parameters
    // soc, current and updateTime, and each is cleared when its key is read, even if the value is
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vin", "vin", reader)
        1 -> setting = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setting",
            "setting", reader)
        2 -> {
          soc = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          current = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          updateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared. Example: a body with only vin, setting and
    // soc leaves mask0 at 0xfffffffb, since bits 3 and 4 are still set. The else branch then runs,
    // and current and updateTime take their defaults.
    return if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are present.
      ChargingResponse(
          vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
          setting =
              setting ?: throw Util.missingProperty("setting", "setting", reader),
          soc = soc,
          current = current,
          updateTime = updateTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChargingResponse> = this.constructorRef ?:
          ChargingResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter. vin and setting are
      // checked on both paths, so a missing one throws missingProperty either way.
      localConstructor.newInstance(
          vin ?: throw Util.missingProperty("vin", "vin", reader),
          setting ?: throw Util.missingProperty("setting", "setting", reader),
          soc,
          current,
          updateTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChargingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vin")
    stringAdapter.toJson(writer, value_.vin)
    writer.name("setting")
    intAdapter.toJson(writer, value_.setting)
    writer.name("soc")
    nullableIntAdapter.toJson(writer, value_.soc)
    writer.name("current")
    nullableIntAdapter.toJson(writer, value_.current)
    writer.name("updateTime")
    nullableStringAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }

  /**
   * The first parse that needs the defaults constructor writes this field. Volatile lets other
   * threads see the value, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChargingResponse>? = null
}
