/*
 * Converts VehicleAppearanceColorResponse values to and from JSON objects through Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed name table and decodes
 * its value with a delegate adapter: one for strings, one for boxed longs, and one each for the
 * BodyColor and InteriorColor lists. It also records in a bitmask which of the ten properties
 * arrived. If all ten arrived, it calls the constructor directly; otherwise it calls a
 * defaults-aware constructor found by reflection and cached. toJson writes the ten properties in
 * the table's order.
 */
package com.eltera.acosdk.rvc.impl.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleAppearanceColorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleAppearanceColorResponse>() {
  /**
   * A name's index here is both its when branch in fromJson and the bit it clears in mask0, so
   * reordering or adding names needs matching branches, shifts and all-present constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bodyColors", "brandCode",
      "brandName", "createTime", "interiorColors", "matCode", "matName", "modelCode", "modelName",
      "updateTime")

  private val nullableListOfBodyColorAdapter: JsonAdapter<List<VehicleAppearanceColorResponse.BodyColor>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      VehicleAppearanceColorResponse.BodyColor::class.java), emptySet(), "bodyColors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandCode")

  /**
   * The boxed Long class lets a JSON null become a null createTime or updateTime instead of
   * failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createTime")

  private val nullableListOfInteriorColorAdapter: JsonAdapter<List<VehicleAppearanceColorResponse.InteriorColor>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      VehicleAppearanceColorResponse.InteriorColor::class.java), emptySet(), "interiorColors")

  @Volatile
  private var constructorRef: Constructor<VehicleAppearanceColorResponse>? = null

  /**
   * 52 is the exact length of the built text: 21 prefix characters, 30 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("VehicleAppearanceColorResponse").append(')') }

  override fun fromJson(reader: JsonReader): VehicleAppearanceColorResponse {
    var bodyColors: List<VehicleAppearanceColorResponse.BodyColor>? = null
    var brandCode: String? = null
    var brandName: String? = null
    var createTime: Long? = null
    var interiorColors: List<VehicleAppearanceColorResponse.InteriorColor>? = null
    var matCode: String? = null
    var matName: String? = null
    var modelCode: String? = null
    var modelName: String? = null
    var updateTime: Long? = null
    // All bits start set and each key read clears its bit, so a bit still set means the key never
    // appeared. A key holding JSON null still clears its bit, and a repeated key overwrites the
    // earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // bodyColors
          bodyColors = nullableListOfBodyColorAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // brandCode
          brandCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // brandName
          brandName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // createTime
          createTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // interiorColors
          interiorColors = nullableListOfInteriorColorAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          // matCode
          matCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          // matName
          matName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          // modelCode
          modelCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          // modelName
          modelName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          // updateTime
          updateTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // The value is skipped too, nested objects and arrays whole, so the reader stops at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, meaning every key was seen. Example: with
    // only brandCode (bit 1) and createTime (bit 3) present, mask0 is 0xfffffff5, so the else
    // branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      return VehicleAppearanceColorResponse(
        bodyColors = bodyColors,
        brandCode = brandCode,
        brandName = brandName,
        createTime = createTime,
        interiorColors = interiorColors,
        matCode = matCode,
        matName = matName,
        modelCode = modelCode,
        modelName = modelName,
        updateTime = updateTime
      )
    } else {
      // The lookup lists the ten property types, then the Int mask and the marker class that
      // Kotlin adds to constructors with default arguments.
      val localConstructor = this.constructorRef ?: VehicleAppearanceColorResponse::class.java.getDeclaredConstructor(
          List::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each parameter whose bit is set in mask0 receives its declared default and the passed
      // value is ignored; the marker argument is null.
      return localConstructor.newInstance(
          bodyColors,
          brandCode,
          brandName,
          createTime,
          interiorColors,
          matCode,
          matName,
          modelCode,
          modelName,
          updateTime,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null, so callers wrap the adapter with nullSafe().
   * Null properties are still named; whether their pairs appear depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: VehicleAppearanceColorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bodyColors")
    nullableListOfBodyColorAdapter.toJson(writer, value_.bodyColors)
    writer.name("brandCode")
    nullableStringAdapter.toJson(writer, value_.brandCode)
    writer.name("brandName")
    nullableStringAdapter.toJson(writer, value_.brandName)
    writer.name("createTime")
    nullableLongAdapter.toJson(writer, value_.createTime)
    writer.name("interiorColors")
    nullableListOfInteriorColorAdapter.toJson(writer, value_.interiorColors)
    writer.name("matCode")
    nullableStringAdapter.toJson(writer, value_.matCode)
    writer.name("matName")
    nullableStringAdapter.toJson(writer, value_.matName)
    writer.name("modelCode")
    nullableStringAdapter.toJson(writer, value_.modelCode)
    writer.name("modelName")
    nullableStringAdapter.toJson(writer, value_.modelName)
    writer.name("updateTime")
    nullableLongAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }
}
