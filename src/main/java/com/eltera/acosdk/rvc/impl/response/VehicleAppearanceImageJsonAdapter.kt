/*
 * Reads and writes VehicleAppearanceImage as a JSON object with Moshi, and hands the fileUrls
 * array to a list adapter from the same Moshi. fromJson records in a bitmask whether the key
 * appeared. It then uses either the plain constructor or the reflected default-argument
 * constructor, which is cached after first use.
 */
package com.eltera.acosdk.rvc.impl.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VehicleAppearanceImageJsonAdapter(moshi: Moshi) :
    JsonAdapter<VehicleAppearanceImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileUrls")

    private val nullableListOfNullableFileUrlAdapter: JsonAdapter<List<VehicleAppearanceImage.FileUrl?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                VehicleAppearanceImage.FileUrl::class.java
            ),
            emptySet(), "fileUrls"
        )

    @Volatile
    private var constructorRef: Constructor<VehicleAppearanceImage>? = null

    override fun fromJson(reader: JsonReader): VehicleAppearanceImage? {
        var fileUrls: List<VehicleAppearanceImage.FileUrl?>? = null
        // Each set bit marks a constructor parameter not yet read, so -1 starts with every
        // parameter treated as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fileUrls = nullableListOfNullableFileUrlAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null or the key repeats; a
                    // repeated key keeps its last value.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With one parameter, clearing only bit 0 gives 0xfffffffe, which means the key was seen.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters present, invoke the constructor.
            return VehicleAppearanceImage(
                fileUrls = fileUrls
            )
        } else {
            // The synthetic constructor takes the arguments, the mask whose set bits select
            // defaults, and a marker; concurrent first calls may each look it up.
            val localConstructor: Constructor<VehicleAppearanceImage> =
                this.constructorRef ?:
                        VehicleAppearanceImage::class.java.getDeclaredConstructor(
                        MutableList::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                fileUrls,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleAppearanceImage?) {
        if (value_ == null) {
            // Refuses null values instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileUrls")
        nullableListOfNullableFileUrlAdapter.toJson(writer, value_.fileUrls)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "VehicleAppearanceImage" + ")")
    }
}
