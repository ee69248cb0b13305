/*
 * Converts VehicleInfo to and from JSON with Moshi, handing each property to one of four shared
 * typed adapters built once from the Moshi instance. Reading walks the object's names through a
 * fixed option table, stores each value in a local, and records in a bit mask which properties
 * appeared. When every property appears, it calls the primary constructor directly. Otherwise it
 * calls a reflected constructor that takes the mask, so absent properties get their declared
 * defaults, and it caches that constructor for later reads. Writing emits every property under the
 * same names and in the same order as the option table.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleInfo>() {
    /**
     * Order matters here: selectName returns a name's position in this table, and that position is
     * both the when branch and the mask bit. For example, "plateNo" at index 3 runs branch 3 and
     * clears bit 8 (1 shl 3). Inserting a name shifts every later index, branch and bit together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "vin", "customPlateNo",
        "plateNo", "vehicleModelUrl", "bindType", "shareStartExpire", "shareEndExpire", "isDefault",
        "setPinStatus", "vehicleName", "enablePin", "matCode", "matName", "modelCode", "modelName",
        "brandCode", "brandName", "bodyColorCode", "topColorCode", "interiorColorCode",
        "controlPinLockStatus", "enablePinLockStatus")

    /**
     * One boxed String adapter is shared by every nullable string property, and a JSON null yields
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    /**
     * Only vin uses this adapter. fromJson still checks its result, because a JSON null comes back
     * as null rather than as a string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "vin")

    /**
     * javaObjectType requests the boxed Long, so a JSON null can be stored in either of the two
     * expiry fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "shareStartExpire")

    /**
     * This primitive boolean adapter serves the five non-null flags, and each read site turns a
     * null result into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isDefault")

    /**
     * A capacity of 33 fits the whole text: 21 chars for "GeneratedJsonAdapter(", 11 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VehicleInfo").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<VehicleInfo>? = null

    /**
     * Reads one JSON object into a VehicleInfo. If a name appears twice, the later value
     * overwrites the earlier one and its bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): VehicleInfo {
        var bindType: String? = null
        var shareStartExpire: Long? = null
        // The flags start at false so the direct-constructor path can unwrap them with !!. On the
        // default path, a flag whose bit is still set has this placeholder replaced by the
        // declared default.
        var isDefault: Boolean? = false
        var setPinStatus: Boolean? = false
        var vehicleName: String? = null
        var enablePin: Boolean? = false
        var controlPinLockStatus: Boolean? = false
        var enablePinLockStatus: Boolean? = false
        var userId: String? = null
        // vin has no placeholder and stays null until its name is read.
        var vin: String? = null
        var customPlateNo: String? = null
        var plateNo: String? = null
        var vehicleModelUrl: String? = null
        var shareEndExpire: Long? = null
        var matCode: String? = null
        var matName: String? = null
        var modelCode: String? = null
        var modelName: String? = null
        var brandCode: String? = null
        var brandName: String? = null
        var bodyColorCode: String? = null
        var topColorCode: String? = null
        var interiorColorCode: String? = null
        reader.beginObject()
        // Each property read clears its bit; the remaining set bits mark parameters that take their default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for vin is rejected here with the property name and the reader
                    // path, instead of being treated like an absent property.
                    vin = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vin",
                            "vin", reader)
                    // Example: if vin is the only name read, mask goes from -1 to -3, so only bit
                    // 1 is cleared and every other parameter takes its default.
                    mask = mask and 2.inv()
                }
                2 -> {
                    customPlateNo = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    plateNo = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    vehicleModelUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    bindType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    shareStartExpire = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    shareEndExpire = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    // A JSON null for any flag throws, while an absent flag keeps false here and
                    // its set bit lets the constructor apply the default.
                    isDefault = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                            "isDefault", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    setPinStatus = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setPinStatus",
                            "setPinStatus", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    vehicleName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    enablePin = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enablePin",
                            "enablePin", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    matCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    matName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    modelCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    modelName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    brandCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    brandName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    bodyColorCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    topColorCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    interiorColorCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    controlPinLockStatus = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlPinLockStatus",
                            "controlPinLockStatus", reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    enablePinLockStatus = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enablePinLockStatus",
                            "enablePinLockStatus", reader)
                    mask = mask and 4194304.inv()
                }
            }
        }
        reader.endObject()
        // -8388608 equals -(2^23), which is -1 with bits 0 through 22 cleared. It means all 23
        // properties were read, so no default is needed and the primary constructor is called
        // directly.
        if (mask == -8388608) {
            // The !! unwraps cannot fail here, because every flag was read through a null-checked
            // branch. vin as String also succeeds, since its branch rejects null.
            return VehicleInfo(userId, vin as String, customPlateNo, plateNo, vehicleModelUrl, bindType, shareStartExpire, shareEndExpire, isDefault!!, setPinStatus!!, vehicleName, enablePin!!, matCode, matName, modelCode, modelName, brandCode, brandName, bodyColorCode, topColorCode, interiorColorCode, controlPinLockStatus!!, enablePinLockStatus!!)
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameter list mirrors the primary constructor's 23 types in order. It then
                // adds an Int for the mask and the marker type that identifies Kotlin's synthetic
                // default-argument constructor.
                constructor = VehicleInfo::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }

            // Passes the mask so that each parameter whose bit is still set gets its declared
            // default, whatever placeholder sits in that argument; the trailing null fills the
            // marker slot.
            return constructor!!.newInstance(userId, vin, customPlateNo, plateNo, vehicleModelUrl, bindType,
                shareStartExpire, shareEndExpire, isDefault, setPinStatus, vehicleName, enablePin, matCode,
                matName, modelCode, modelName, brandCode, brandName, bodyColorCode, topColorCode,
                interiorColorCode, controlPinLockStatus, enablePinLockStatus, mask, null)
        }
    }

    /**
     * Writes all 23 names in option-table order, and no property is left out, whatever its value.
     */
    override fun toJson(writer: JsonWriter, value_: VehicleInfo?) {
        if (value_ == null) {
            // A null top-level value is refused outright; wrapping this adapter with nullSafe() is
            // the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        // Nullable values go through the nullable adapters, so whether a null property's name is
        // emitted follows the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("vin")
        this.stringAdapter.toJson(writer, value_.vin)
        writer.name("customPlateNo")
        this.nullableStringAdapter.toJson(writer, value_.customPlateNo)
        writer.name("plateNo")
        this.nullableStringAdapter.toJson(writer, value_.plateNo)
        writer.name("vehicleModelUrl")
        this.nullableStringAdapter.toJson(writer, value_.vehicleModelUrl)
        writer.name("bindType")
        this.nullableStringAdapter.toJson(writer, value_.bindType)
        writer.name("shareStartExpire")
        this.nullableLongAdapter.toJson(writer, value_.shareStartExpire)
        writer.name("shareEndExpire")
        this.nullableLongAdapter.toJson(writer, value_.shareEndExpire)
        writer.name("isDefault")
        this.booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("setPinStatus")
        this.booleanAdapter.toJson(writer, value_.setPinStatus)
        writer.name("vehicleName")
        this.nullableStringAdapter.toJson(writer, value_.vehicleName)
        writer.name("enablePin")
        this.booleanAdapter.toJson(writer, value_.enablePin)
        writer.name("matCode")
        this.nullableStringAdapter.toJson(writer, value_.matCode)
        writer.name("matName")
        this.nullableStringAdapter.toJson(writer, value_.matName)
        writer.name("modelCode")
        this.nullableStringAdapter.toJson(writer, value_.modelCode)
        writer.name("modelName")
        this.nullableStringAdapter.toJson(writer, value_.modelName)
        writer.name("brandCode")
        this.nullableStringAdapter.toJson(writer, value_.brandCode)
        writer.name("brandName")
        this.nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("bodyColorCode")
        this.nullableStringAdapter.toJson(writer, value_.bodyColorCode)
        writer.name("topColorCode")
        this.nullableStringAdapter.toJson(writer, value_.topColorCode)
        writer.name("interiorColorCode")
        this.nullableStringAdapter.toJson(writer, value_.interiorColorCode)
        writer.name("controlPinLockStatus")
        this.booleanAdapter.toJson(writer, value_.controlPinLockStatus)
        writer.name("enablePinLockStatus")
        this.booleanAdapter.toJson(writer, value_.enablePinLockStatus)
        writer.endObject()
    }
}
