/*
 * Reads and writes the BodyColor nested type of VehicleAppearanceColorResponse as a JSON object
 * with four string properties and a topColorCodes list, whose elements go through Moshi's adapter
 * for TopColor. fromJson records present keys in a bitmask. It then picks the direct constructor
 * when all five keys arrived, or else a cached defaults-aware constructor. toJson writes all five
 * properties in table order.
 */
package com.eltera.acosdk.rvc.impl.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleAppearanceColorResponse_BodyColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleAppearanceColorResponse.BodyColor>() {
  /**
   * Indexes 0 to 4 match the when branches and the mask bits, so the order here must stay in step
   * with fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bodyColorCode",
      "bodyColorDescription", "bodyColorIcon", "bodyColorName", "topColorCodes")

  /**
   * Shared by all four string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bodyColorCode")

  private val nullableListOfTopColorAdapter: JsonAdapter<List<VehicleAppearanceColorResponse.TopColor>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      VehicleAppearanceColorResponse.TopColor::class.java), emptySet(), "topColorCodes")

  /**
   * Set on the first read missing a key and reused afterwards, so in the usual case reflection
   * runs once per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<VehicleAppearanceColorResponse.BodyColor>? = null

  /**
   * 62 is the exact length of the built text: 21 prefix characters, 40 for the name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("VehicleAppearanceColorResponse.BodyColor").append(')')
      }

  override fun fromJson(reader: JsonReader): VehicleAppearanceColorResponse.BodyColor {
    var bodyColorCode: String? = null
    var bodyColorDescription: String? = null
    var bodyColorIcon: String? = null
    var bodyColorName: String? = null
    var topColorCodes: List<VehicleAppearanceColorResponse.TopColor>? = null
    // Bit i stays set until the key at index i is read, and it is cleared even when that value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // bodyColorCode
          bodyColorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // bodyColorDescription
          bodyColorDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // bodyColorIcon
          bodyColorIcon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // bodyColorName
          bodyColorName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // topColorCodes
          topColorCodes = nullableListOfTopColorAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has only the low five bits clear, meaning all keys were seen. Example: a body
    // color without topColorCodes leaves bit 4 set, mask0 is 0xfffffff0, and the class's declared
    // default for topColorCodes is used.
    if (mask0 == 0xffffffe0.toInt()) {
      return VehicleAppearanceColorResponse.BodyColor(
        bodyColorCode = bodyColorCode,
        bodyColorDescription = bodyColorDescription,
        bodyColorIcon = bodyColorIcon,
        bodyColorName = bodyColorName,
        topColorCodes = topColorCodes
      )
    } else {
      // Four String classes and List follow the property order, then the Int mask and Kotlin's
      // default-argument marker.
      val localConstructor = this.constructorRef ?:
          VehicleAppearanceColorResponse.BodyColor::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          bodyColorCode,
          bodyColorDescription,
          bodyColorIcon,
          bodyColorName,
          topColorCodes,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * topColorCodes goes through the list adapter, which writes each TopColor in turn; a null value
   * argument throws.
   */
  override fun toJson(writer: JsonWriter, value_: VehicleAppearanceColorResponse.BodyColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bodyColorCode")
    nullableStringAdapter.toJson(writer, value_.bodyColorCode)
    writer.name("bodyColorDescription")
    nullableStringAdapter.toJson(writer, value_.bodyColorDescription)
    writer.name("bodyColorIcon")
    nullableStringAdapter.toJson(writer, value_.bodyColorIcon)
    writer.name("bodyColorName")
    nullableStringAdapter.toJson(writer, value_.bodyColorName)
    writer.name("topColorCodes")
    nullableListOfTopColorAdapter.toJson(writer, value_.topColorCodes)
    writer.endObject()
  }
}
