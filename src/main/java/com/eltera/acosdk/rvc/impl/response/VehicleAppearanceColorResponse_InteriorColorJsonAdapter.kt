/*
 * Maps VehicleAppearanceColorResponse.InteriorColor, which has four nullable strings, to and from
 * a JSON object. fromJson reads known keys with one shared string adapter, skips the others and
 * notes seen keys in a bitmask. With all four keys present it builds the object directly;
 * otherwise it goes through a reflected defaults-aware constructor stored in constructorRef.
 * toJson emits the same four keys.
 */
package com.eltera.acosdk.rvc.impl.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleAppearanceColorResponse_InteriorColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleAppearanceColorResponse.InteriorColor>() {
  /**
   * Option index equals mask bit, from interiorColorCode at 0 to interiorColorName at 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("interiorColorCode",
      "interiorColorDescription", "interiorColorIcon", "interiorColorName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "interiorColorCode")

  /**
   * Stays null until some input lacks one of the four keys.
   */
  @Volatile
  private var constructorRef: Constructor<VehicleAppearanceColorResponse.InteriorColor>? = null

  /**
   * 66 = 21 prefix characters + 44 of the class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("VehicleAppearanceColorResponse.InteriorColor").append(')')
      }

  override fun fromJson(reader: JsonReader): VehicleAppearanceColorResponse.InteriorColor {
    var interiorColorCode: String? = null
    var interiorColorDescription: String? = null
    var interiorColorIcon: String? = null
    var interiorColorName: String? = null
    // -1 sets every bit; reading a key clears one of bits 0 to 3, so the bits still set after the
    // loop name the missing keys.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // interiorColorCode
          interiorColorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // interiorColorDescription
          interiorColorDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // interiorColorIcon
          interiorColorIcon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // interiorColorName
          interiorColorName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared. Example: an object with only
    // interiorColorCode and interiorColorName clears bits 0 and 3, giving 0xfffffff6, so
    // description and icon take their declared defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return VehicleAppearanceColorResponse.InteriorColor(
        interiorColorCode = interiorColorCode,
        interiorColorDescription = interiorColorDescription,
        interiorColorIcon = interiorColorIcon,
        interiorColorName = interiorColorName
      )
    } else {
      val localConstructor = this.constructorRef ?:
          VehicleAppearanceColorResponse.InteriorColor::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which exists only to keep this constructor's
      // signature distinct from the primary one.
      return localConstructor.newInstance(
          interiorColorCode,
          interiorColorDescription,
          interiorColorIcon,
          interiorColorName,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * A null value throws; each property is written even when null.
   */
  override fun toJson(writer: JsonWriter, value_: VehicleAppearanceColorResponse.InteriorColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interiorColorCode")
    nullableStringAdapter.toJson(writer, value_.interiorColorCode)
    writer.name("interiorColorDescription")
    nullableStringAdapter.toJson(writer, value_.interiorColorDescription)
    writer.name("interiorColorIcon")
    nullableStringAdapter.toJson(writer, value_.interiorColorIcon)
    writer.name("interiorColorName")
    nullableStringAdapter.toJson(writer, value_.interiorColorName)
    writer.endObject()
  }
}
