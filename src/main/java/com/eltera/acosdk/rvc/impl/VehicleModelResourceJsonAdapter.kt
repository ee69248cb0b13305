/*
 * Moshi adapter that reads and writes VehicleModelResource as a JSON object with md5 and url
 * string fields. fromJson records which fields appeared in a bit mask. When both appeared it uses
 * the plain constructor, and otherwise the defaults-aware constructor, so that missing fields keep
 * their defaults. toJson always writes both fields.
 */
package com.eltera.acosdk.rvc.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VehicleModelResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleModelResource>() {
    private val options: JsonReader.Options = JsonReader.Options.of("md5", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "md5")

    @Volatile
    private var constructorRef: Constructor<VehicleModelResource>? = null

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("VehicleModelResource").append(')') }

    override fun fromJson(reader: JsonReader): VehicleModelResource {
        var md5: String? = null
        var url: String? = null
        // The mask starts with every bit set; clearing bit 0 records md5 and clearing bit 1
        // records url.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws an exception instead of falling back to the
                    // default.
                    md5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("md5", "md5",
                        reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)

                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // When both fields are present, -1 with bits 0 and 1 cleared equals 0xfffffffc, so both
        // locals are set and the !! cannot fail.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return VehicleModelResource(
                md5 = md5!!,
                url = url!!,
            )
        }
        // The constructor is looked up by reflection once and cached. If only md5 appeared, the
        // mask keeps bit 1 set, so this constructor fills in url's default. The trailing null
        // marker argument only satisfies the constructor's signature.
        val localConstructor: Constructor<VehicleModelResource> = this.constructorRef ?: VehicleModelResource::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            md5,
            url,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VehicleModelResource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("md5")
        stringAdapter.toJson(writer, value.md5)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
