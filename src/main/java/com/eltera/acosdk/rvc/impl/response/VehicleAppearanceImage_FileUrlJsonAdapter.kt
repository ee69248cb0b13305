/*
 * Reads and writes one VehicleAppearanceImage.FileUrl as a JSON object with Moshi, using a
 * separate nullable adapter for each of index, status and url. fromJson skips unknown keys and
 * clears one mask bit per recognised key. It then chooses between the direct constructor and a
 * cached reflected default-argument constructor. toJson writes the three names in a fixed order.
 */
package com.eltera.acosdk.rvc.impl.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VehicleAppearanceImage_FileUrlJsonAdapter(moshi: Moshi) :
    JsonAdapter<VehicleAppearanceImage.FileUrl?>() {
    /**
     * Option positions 0, 1 and 2 map to the index, status and url branches and to mask bits 1, 2
     * and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "status", "url")

    /**
     * The boxed Int type lets the adapter yield null for a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<VehicleAppearanceImage.FileUrl>? = null

    override fun fromJson(reader: JsonReader): VehicleAppearanceImage.FileUrl? {
        var index: Int? = null
        var status: Boolean? = null
        var url: String? = null
        // Bits 0 to 2 stand for index, status and url; a set bit means that key was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    status = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys are seen, -1 has bits 1, 2 and 4 cleared, which gives 0xfffffff8.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters present, invoke the constructor.
            return VehicleAppearanceImage.FileUrl(
                index, status, url
            )
        } else {
            // For example, with only index and url present the mask is 0xfffffffa, so bit 1 stays
            // set and status takes its default of null.
            val localConstructor: Constructor<VehicleAppearanceImage.FileUrl> =
                this.constructorRef ?:
                        VehicleAppearanceImage.FileUrl::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                index, status, url, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleAppearanceImage.FileUrl?) {
        if (value_ == null) {
            // Refuses null values instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "VehicleAppearanceImage.FileUrl" + ")")
    }
}
