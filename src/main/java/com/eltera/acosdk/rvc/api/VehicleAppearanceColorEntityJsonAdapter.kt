/*
 * Converts VehicleAppearanceColorEntity to and from a JSON object with four string fields through
 * Moshi. fromJson matches each name to an index in options, reads colorCode, colorName and
 * colorIcon as non-null strings and vehicleImage as a nullable one, then builds the entity. A bit
 * mask records whether vehicleImage appeared. That choice picks either the plain constructor or a
 * defaulting constructor found by reflection and cached in constructorRef. toJson writes all four
 * names in the same order.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleAppearanceColorEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleAppearanceColorEntity>() {

    /**
     * The order here fixes the indexes 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("colorCode",
        "colorName", "colorIcon", "vehicleImage")

    /**
     * Serves the three required fields, so a JSON null for any of them is rejected rather than
     * stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "colorCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "vehicleImage")

    /**
     * Volatile, so a constructor looked up on one thread is seen by others. A race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleAppearanceColorEntity>? = null

    override fun toString(): String {
        return StringBuilder(50)
            .append("GeneratedJsonAdapter(").append("VehicleAppearanceColorEntity").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): VehicleAppearanceColorEntity {
        var colorCode: String? = null
        var colorName: String? = null
        var colorIcon: String? = null
        var vehicleImage: String? = null

        // All bits start set. Bit 3 (value 8) stands for vehicleImage, and a set bit means "use
        // the default".
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each required field fails on an explicit null here, and again after the loop
                    // if its name never appeared.
                    colorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorCode",
                        "colorCode", reader)
                }
                1 -> {
                    colorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorName",
                        "colorName", reader)
                }
                2 -> {
                    colorIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorIcon",
                        "colorIcon", reader)
                }
                3 -> {
                    // An explicit JSON null still counts as present, so null is stored and the
                    // default is not used.
                    vehicleImage = nullableStringAdapter.fromJson(reader)
                    // vehicleImage was present: clear its default bit
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when vehicleImage was read, e.g. -1 and 0xfffffff7 leaves 0xfffffff7. Then
        // every argument is known and the ordinary constructor is enough.
        return if (mask0 == 0xfffffff7.toInt()) {
            VehicleAppearanceColorEntity(
                colorCode = colorCode ?: throw Util.missingProperty("colorCode", "colorCode",
                    reader),
                colorName = colorName ?: throw Util.missingProperty("colorName", "colorName",
                    reader),
                colorIcon = colorIcon ?: throw Util.missingProperty("colorIcon", "colorIcon",
                    reader),
                vehicleImage = vehicleImage
            )
        } else {
            // vehicleImage was absent, so mask0 is still -1. The constructor taking an extra int
            // mask and marker applies defaults for the parameters whose bits remain set.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VehicleAppearanceColorEntity> =
                this.constructorRef  ?: VehicleAppearanceColorEntity::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(
                colorCode ?: throw Util.missingProperty("colorCode", "colorCode", reader),
                colorName ?: throw Util.missingProperty("colorName", "colorName", reader),
                colorIcon ?: throw Util.missingProperty("colorIcon", "colorIcon", reader),
                vehicleImage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VehicleAppearanceColorEntity?) {
        // This adapter does not write JSON null itself. Callers needing that must wrap it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("colorCode")
        stringAdapter.toJson(writer, value.colorCode)
        writer.name("colorName")
        stringAdapter.toJson(writer, value.colorName)
        writer.name("colorIcon")
        stringAdapter.toJson(writer, value.colorIcon)
        writer.name("vehicleImage")
        nullableStringAdapter.toJson(writer, value.vehicleImage)
        writer.endObject()
    }
}
