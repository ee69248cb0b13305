/*
 * Converts DeviceInfo to and from JSON with Moshi, one named property at a time. Reading walks the
 * object once, matches each name against a fixed option list, decodes the value with a
 * type-specific adapter and clears that property's bit in a mask. If every property was present it
 * calls the normal constructor; otherwise it passes the mask to Kotlin's default-arguments
 * constructor, found by reflection and cached, so missing properties get their declared defaults.
 * Writing emits all sixteen properties in one fixed order.
 */
package com.eltera.acosdk.push.impl

import com.eltera.acosdk.push.api.PushPlatform
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {
    /**
     * The index of each name here is what selectName returns, and it must match the when branches
     * and mask bits in fromJson: "deviceToken" is 0 with bit 0x1, "deviceId" is 15 with bit
     * 0x8000. Reordering or inserting a name without shifting both breaks decoding.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceToken", "appVersion",
        "appVersionCode", "deviceSystem", "deviceBrand", "deviceModel", "deviceSystemVersion",
        "deviceMac", "country", "lang", "fingerprintId", "hardwareId", "uniquelyId", "installId",
        "channel", "deviceId")

    /**
     * Shared by every optional String property; a JSON null decodes to null and is stored as is,
     * and the name argument only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceToken")

    /**
     * Used for the required String properties; a JSON null read through it is turned into an
     * unexpectedNull error in fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appVersion")

    /**
     * Adapter for the primitive int type, used only for appVersionCode; a JSON null read through
     * it is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "appVersionCode")

    private val nullablePushPlatformAdapter: JsonAdapter<PushPlatform?> =
        moshi.adapter(PushPlatform::class.java, emptySet(), "channel")

    /**
     * Holds the reflective default-arguments constructor after its first lookup; volatile so other
     * threads see the stored value, and concurrent first calls at worst each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceInfo>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceInfo").append(')')
    }

    /**
     * Unknown names are skipped and a repeated name overwrites the earlier value. A required
     * property (appVersion, appVersionCode, deviceSystem, uniquelyId, installId) that is present
     * but JSON null throws; one that is absent goes through the default-arguments path below.
     */
    override fun fromJson(reader: JsonReader): DeviceInfo {
        var deviceToken: String? = null
        var appVersion: String? = null
        var appVersionCode: Int = 0
        var deviceSystem: String? = null
        var deviceBrand: String? = null
        var deviceModel: String? = null
        var deviceSystemVersion: String? = null
        var deviceMac: String? = null
        var country: String? = null
        var lang: String? = null
        var fingerprintId: String? = null
        var hardwareId: String? = null
        var uniquelyId: String? = null
        var installId: String? = null
        var channel: PushPlatform? = null
        var deviceId: String? = null
        // A bit still set in mask0 marks a property missing from the JSON, which then takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is not in options: both it and its whole value, nested or not, are
                    // consumed so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null here throws instead of being stored, so a non-null appVersion is
                    // guaranteed whenever its bit is cleared.
                    appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    appVersionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersionCode", "appVersionCode", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    deviceSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceSystem", "deviceSystem", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    deviceBrand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    deviceModel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    deviceSystemVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    deviceMac = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    fingerprintId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    hardwareId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    uniquelyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniquelyId", "uniquelyId", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    installId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installId", "installId", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    channel = nullablePushPlatformAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all sixteen low bits leaves 0xffff0000, meaning every property was read.
        // Example: JSON lacking only "deviceId" leaves 0x8000 set, so mask0 is 0xffff8000 and
        // control falls to the reflective path. The casts below hold because each required value
        // was either read non-null or threw.
        if (mask0 == 0xffff0000.toInt()) {
            return DeviceInfo(
                deviceToken = deviceToken,
                appVersion = appVersion as String,
                appVersionCode = appVersionCode,
                deviceSystem = deviceSystem as String,
                deviceBrand = deviceBrand,
                deviceModel = deviceModel,
                deviceSystemVersion = deviceSystemVersion,
                deviceMac = deviceMac,
                country = country,
                lang = lang,
                fingerprintId = fingerprintId,
                hardwareId = hardwareId,
                uniquelyId = uniquelyId as String,
                installId = installId as String,
                channel = channel,
                deviceId = deviceId
            )
        }
        // Missing properties: go through the synthetic constructor that fills in defaults
        val localConstructor: Constructor<DeviceInfo> = this.constructorRef
            ?: DeviceInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, PushPlatform::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then the mask, whose set bits select
        // defaults, then null for the marker parameter; missing properties arrive as null or 0
        // with their bit still set.
        return localConstructor.newInstance(
            deviceToken,
            appVersion,
            appVersionCode,
            deviceSystem,
            deviceBrand,
            deviceModel,
            deviceSystemVersion,
            deviceMac,
            country,
            lang,
            fingerprintId,
            hardwareId,
            uniquelyId,
            installId,
            channel,
            deviceId,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its fixed JSON name in the same order as options; whether null
     * values appear depends on the writer's serializeNulls setting. A null DeviceInfo is rejected,
     * so callers that need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceToken")
        nullableStringAdapter.toJson(writer, value_.deviceToken)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("appVersionCode")
        intAdapter.toJson(writer, value_.appVersionCode)
        writer.name("deviceSystem")
        stringAdapter.toJson(writer, value_.deviceSystem)
        writer.name("deviceBrand")
        nullableStringAdapter.toJson(writer, value_.deviceBrand)
        writer.name("deviceModel")
        nullableStringAdapter.toJson(writer, value_.deviceModel)
        writer.name("deviceSystemVersion")
        nullableStringAdapter.toJson(writer, value_.deviceSystemVersion)
        writer.name("deviceMac")
        nullableStringAdapter.toJson(writer, value_.deviceMac)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("lang")
        nullableStringAdapter.toJson(writer, value_.lang)
        writer.name("fingerprintId")
        nullableStringAdapter.toJson(writer, value_.fingerprintId)
        writer.name("hardwareId")
        nullableStringAdapter.toJson(writer, value_.hardwareId)
        writer.name("uniquelyId")
        stringAdapter.toJson(writer, value_.uniquelyId)
        writer.name("installId")
        stringAdapter.toJson(writer, value_.installId)
        writer.name("channel")
        nullablePushPlatformAdapter.toJson(writer, value_.channel)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
