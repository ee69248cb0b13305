/*
 * Converts CapabilityResponse to and from JSON with Moshi, handing the vin and modelCode strings
 * and the capability list to adapters taken from the Moshi instance at construction. fromJson
 * reads keys in any order, skips unknown ones, and throws if any of the three is null or absent.
 * toJson writes all three under vin, modelCode and list.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.CapabilityEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class CapabilityResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CapabilityResponse>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: 0 is vin, 1 is modelCode, 2 is list, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vin", "modelCode", "list")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vin")

    private val listOfCapabilityEntityAdapter: JsonAdapter<List<CapabilityEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CapabilityEntity::class.java),
            emptySet(),
            "capabilities",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CapabilityResponse)"

    override fun fromJson(reader: JsonReader): CapabilityResponse {
        var vin: String? = null

        var modelCode: String? = null

        var capabilities: List<CapabilityEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    vin =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("vin", "vin", reader)
                1 ->
                    modelCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("modelCode", "modelCode", reader)
                // A JSON null for list throws here instead of yielding an empty list.
                2 ->
                    capabilities =
                        listOfCapabilityEntityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("capabilities", "list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties are required, so a key never seen leaves its local null, and the
        // missing-property error names both the Kotlin property and the JSON key, for example
        // capabilities and list.
        return CapabilityResponse(
            vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
            modelCode = modelCode ?: throw Util.missingProperty("modelCode", "modelCode", reader),
            capabilities = capabilities ?: throw Util.missingProperty("capabilities", "list", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CapabilityResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value_.vin)

        writer.name("modelCode")
        stringAdapter.toJson(writer, value_.modelCode)

        writer.name("list")
        listOfCapabilityEntityAdapter.toJson(writer, value_.capabilities)

        writer.endObject()
    }
}
