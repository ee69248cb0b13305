/*
 * Converts TravelScheduleEntity to and from JSON with Moshi, delegating each property to a
 * per-type adapter fetched from the Moshi instance at construction. Reading matches keys against a
 * fixed name table and records in a bitmask which properties appeared. It then calls the primary
 * constructor when every key was seen, or otherwise a cached Kotlin defaults constructor so that
 * absent properties take their declared defaults. Writing emits all eleven keys in the same fixed
 * order.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 定时解析
 */
class TravelScheduleEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.eltera.acosdk.rvc.api.TravelScheduleEntity>() {

    /**
     * Each name's index is its branch number in fromJson and the bit it clears in the mask, so
     * reordering this list must be mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestId",
        "vin",
        "openStatus",
        "scheduledTime",
        "btActive",
        "btTempActive",
        "batteryPreheating",
        "batteryWormLevel",
        "airConditioningSwitch",
        "timerDataAO",
        "updateTime")

    /**
     * Shared by requestId and vin.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    /**
     * Non-null boolean adapter for openStatus; fromJson still guards its result with an
     * unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "openStatus")

    /**
     * Shared by scheduledTime and updateTime.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "scheduledTime")

    /**
     * Shared by btActive, btTempActive, batteryPreheating and airConditioningSwitch.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "btActive")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "batteryWormLevel")

    private val nullableTimerDataAdapter: JsonAdapter<TimerData?> =
        moshi.adapter(TimerData::class.java, emptySet(), "timerDataAO")

    /**
     * Defaults constructor found by reflection when the first partial object is read, then reused;
     * volatile so a reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<com.eltera.acosdk.rvc.api.TravelScheduleEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"TravelScheduleEntity"})"

    /**
     * Reads one JSON object whose keys may come in any order; unknown keys are skipped, and a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): com.eltera.acosdk.rvc.api.TravelScheduleEntity {
        var requestId: String? = null
        var vin: String? = null
        // Starts at false to match the class default; the direct-constructor branch unwraps it
        // with !!, which holds because that branch requires key 2 to have been read, and a null
        // there throws.
        var openStatus: Boolean? = false
        var scheduledTime: Long? = null
        var btActive: Boolean? = null
        var btTempActive: Boolean? = null
        var batteryPreheating: Boolean? = null
        var batteryWormLevel: Int? = null
        var airConditioningSwitch: Boolean? = null
        var timerDataAO: TimerData? = null
        var updateTime: Long? = null
        // -1 has every bit set; each recognized key clears bit i for option i, so a bit still set
        // among the low eleven marks a property absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unmatched key, both the name and its whole value are consumed so that
                    // the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    vin = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    openStatus = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("openStatus",
                            "openStatus", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    scheduledTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    btActive = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    btTempActive = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    batteryPreheating = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    batteryWormLevel = nullableIntAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    airConditioningSwitch = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    timerDataAO = nullableTimerDataAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    updateTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is -1 with the low eleven bits cleared, meaning every key was seen. For
        // example, if only vin and openStatus are present, the mask is -1 and not 2 and not 4 =
        // 0xfffffff9, which differs, so the reflective path runs.
        if (mask == 0xfffff800.toInt()) {

            // All parameters with defaults are set, invoke the constructor directly

            return com.eltera.acosdk.rvc.api.TravelScheduleEntity(
                requestId,
                vin,
                openStatus!!,
                scheduledTime,
                btActive,
                btTempActive,
                batteryPreheating,
                batteryWormLevel,
                airConditioningSwitch,
                timerDataAO,
                updateTime)
        } else {

            // Reflectively invoke the synthetic defaults constructor

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<com.eltera.acosdk.rvc.api.TravelScheduleEntity> =
                this.constructorRef ?:
                    com.eltera.acosdk.rvc.api.TravelScheduleEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Long::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType, TimerData::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The trailing mask tells the Kotlin defaults constructor which arguments to replace
            // with their declared defaults (the set bits), and the marker slot is passed null; for
            // the example mask, every property except vin and openStatus gets its default.
            return localConstructor.newInstance(requestId, vin, openStatus, scheduledTime,
                btActive, btTempActive, batteryPreheating, batteryWormLevel, airConditioningSwitch,
                timerDataAO, updateTime, mask, null)
        }
    }

    /**
     * Writes all eleven keys in the same order as options; null properties are handed to the
     * writer, whose null-serialization setting decides whether the key appears.
     */
    override fun toJson(writer: JsonWriter, value_: com.eltera.acosdk.rvc.api.TravelScheduleEntity?) {
        // A null entity is rejected rather than written as JSON null; callers that need a null
        // written use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value_.vin)
        writer.name("openStatus")
        booleanAdapter.toJson(writer, value_.openStatus)
        writer.name("scheduledTime")
        nullableLongAdapter.toJson(writer, value_.scheduledTime)
        writer.name("btActive")
        nullableBooleanAdapter.toJson(writer, value_.btActive)
        writer.name("btTempActive")
        nullableBooleanAdapter.toJson(writer, value_.btTempActive)
        writer.name("batteryPreheating")
        nullableBooleanAdapter.toJson(writer, value_.batteryPreheating)
        writer.name("batteryWormLevel")
        nullableIntAdapter.toJson(writer, value_.batteryWormLevel)
        writer.name("airConditioningSwitch")
        nullableBooleanAdapter.toJson(writer, value_.airConditioningSwitch)
        writer.name("timerDataAO")
        nullableTimerDataAdapter.toJson(writer, value_.timerDataAO)
        writer.name("updateTime")
        nullableLongAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }
}
