/*
 * Converts TravelChargingEntity to and from a JSON object through Moshi. fromJson matches each key
 * against options and reads its value with the adapter for that field's type. Each field it reads
 * clears one bit of mask0. When every field was seen, it calls the constructor directly. Otherwise
 * it calls a reflected defaults-aware constructor, cached in constructorRef, so absent fields take
 * their Kotlin defaults. toJson writes all twelve keys in a fixed order.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TravelChargingEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TravelChargingEntity>() {
  /**
   * The index order here is what selectName returns, and it must match the when branches and mask
   * bits: key i clears bit i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "vin", "openStatus",
      "scheduledTime", "endTime", "rbcTarget", "cycleStartTime", "cycleEndTime", "bcCycleActive",
      "bcTempActive", "dayOfWeek", "updateTime")

  /**
   * One adapter per value type is shared by all fields of that type; this one serves the five
   * String? fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "openStatus")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "scheduledTime")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rbcTarget")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bcCycleActive")

  @Volatile
  private var constructorRef: Constructor<TravelChargingEntity>? = null

  /**
   * Capacity 42 equals the length of the resulting text.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TravelChargingEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): TravelChargingEntity {
    var requestId: String? = null
    var vin: String? = null
    var openStatus: Boolean? = false
    var scheduledTime: Long? = null
    var endTime: Long? = null
    var rbcTarget: Int? = null
    var cycleStartTime: String? = null
    var cycleEndTime: String? = null
    var bcCycleActive: Boolean? = false
    var bcTempActive: Boolean? = false
    var dayOfWeek: String? = null
    var updateTime: Long? = null
    // All bits start set, and each field read clears its own bit, so a bit still set means that
    // field was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          requestId = nullableStringAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value, and clearing an already cleared bit
          // changes nothing.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          vin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for openStatus fails here with a JsonDataException naming the field,
          // instead of falling back to false.
          openStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openStatus",
              "openStatus", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          scheduledTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          endTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          rbcTarget = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          cycleStartTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          cycleEndTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // Unlike openStatus, an explicit null is kept here and overrides the false default.
          bcCycleActive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          bcTempActive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          dayOfWeek = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          updateTime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed so that the reader is left at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the low 12 bits are all clear, every key was present. For example, a full object turns -1
    // into 0xfffff000, so no defaults are needed.
    if (mask0 == 0xfffff000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return TravelChargingEntity(
        requestId = requestId,
        vin = vin,
        openStatus = openStatus!!,
        scheduledTime = scheduledTime,
        endTime = endTime,
        rbcTarget = rbcTarget,
        cycleStartTime = cycleStartTime,
        cycleEndTime = cycleEndTime,
        bcCycleActive = bcCycleActive,
        bcTempActive = bcTempActive,
        dayOfWeek = dayOfWeek,
        updateTime = updateTime
      )
    } else {
      // The signature is the twelve field types plus an Int mask and the marker type. For each set
      // bit, the constructor substitutes that field's Kotlin default. Example: if only vin was
      // read, mask0 is 0xfffffffd, so every field except vin takes its default.
      val localConstructor: Constructor<TravelChargingEntity> = this.constructorRef ?:
          TravelChargingEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot. Values passed for absent fields are ignored
      // because their mask bits are set.
      return localConstructor.newInstance(requestId, vin, openStatus, scheduledTime, endTime,
          rbcTarget, cycleStartTime, cycleEndTime, bcCycleActive, bcTempActive, dayOfWeek,
          updateTime, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: TravelChargingEntity?) {
    // A null entity is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    nullableStringAdapter.toJson(writer, value.requestId)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value.vin)
    writer.name("openStatus")
    booleanAdapter.toJson(writer, value.openStatus)
    writer.name("scheduledTime")
    nullableLongAdapter.toJson(writer, value.scheduledTime)
    writer.name("endTime")
    nullableLongAdapter.toJson(writer, value.endTime)
    writer.name("rbcTarget")
    nullableIntAdapter.toJson(writer, value.rbcTarget)
    writer.name("cycleStartTime")
    nullableStringAdapter.toJson(writer, value.cycleStartTime)
    writer.name("cycleEndTime")
    nullableStringAdapter.toJson(writer, value.cycleEndTime)
    writer.name("bcCycleActive")
    nullableBooleanAdapter.toJson(writer, value.bcCycleActive)
    writer.name("bcTempActive")
    nullableBooleanAdapter.toJson(writer, value.bcTempActive)
    writer.name("dayOfWeek")
    nullableStringAdapter.toJson(writer, value.dayOfWeek)
    writer.name("updateTime")
    nullableLongAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }
}
