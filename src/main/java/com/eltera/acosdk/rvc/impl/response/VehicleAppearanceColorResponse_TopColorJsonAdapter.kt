/*
 * Serializes and deserializes VehicleAppearanceColorResponse.TopColor, the element type of
 * BodyColor's topColorCodes list, as JSON objects with four nullable string properties. fromJson
 * clears one mask bit per recognized key and skips the rest. It then constructs directly if all
 * four keys arrived, or else through the cached defaults-aware constructor. toJson writes the keys
 * in the same order.
 */
package com.eltera.acosdk.rvc.impl.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleAppearanceColorResponse_TopColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleAppearanceColorResponse.TopColor>() {
  /**
   * topColorCode through topColorName map to indexes and mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topColorCode",
      "topColorDescription", "topColorIcon", "topColorName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "topColorCode")

  /**
   * Caches the reflective lookup result for later reads that lack a key.
   */
  @Volatile
  private var constructorRef: Constructor<VehicleAppearanceColorResponse.TopColor>? = null

  /**
   * 61 = 21 + 39 + 1, the exact output length.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("VehicleAppearanceColorResponse.TopColor").append(')')
      }

  override fun fromJson(reader: JsonReader): VehicleAppearanceColorResponse.TopColor {
    var topColorCode: String? = null
    var topColorDescription: String? = null
    var topColorIcon: String? = null
    var topColorName: String? = null
    // Starts with all bits set; after the loop each set bit among 0 to 3 marks a key that never
    // appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // topColorCode
          topColorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // topColorDescription
          topColorDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // topColorIcon
          topColorIcon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // topColorName
          topColorName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Unrecognized keys never touch mask0, so extra fields cannot force the defaults path.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an empty object {} leaves mask0 at -1, so all four properties take their defaults
    // via the reflected constructor.
    if (mask0 == 0xfffffff0.toInt()) {
      return VehicleAppearanceColorResponse.TopColor(
        topColorCode = topColorCode,
        topColorDescription = topColorDescription,
        topColorIcon = topColorIcon,
        topColorName = topColorName
      )
    } else {
      // Signature: four String parameters, the Int mask, then the marker class; a mismatch would
      // make getDeclaredConstructor throw NoSuchMethodException.
      val localConstructor = this.constructorRef ?:
          VehicleAppearanceColorResponse.TopColor::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          topColorCode,
          topColorDescription,
          topColorIcon,
          topColorName,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * Rejects a null value; writes all four names, null properties included.
   */
  override fun toJson(writer: JsonWriter, value_: VehicleAppearanceColorResponse.TopColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topColorCode")
    nullableStringAdapter.toJson(writer, value_.topColorCode)
    writer.name("topColorDescription")
    nullableStringAdapter.toJson(writer, value_.topColorDescription)
    writer.name("topColorIcon")
    nullableStringAdapter.toJson(writer, value_.topColorIcon)
    writer.name("topColorName")
    nullableStringAdapter.toJson(writer, value_.topColorName)
    writer.endObject()
  }
}
