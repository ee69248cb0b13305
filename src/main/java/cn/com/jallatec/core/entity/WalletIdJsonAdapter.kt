/*
 * Reads and writes WalletId as a JSON object with a single walletId key, using a String adapter
 * obtained from Moshi. fromJson matches names against a prebuilt option table, skips unknown keys,
 * and throws if walletId is null or never appears. toJson rejects a null value and writes only
 * that one field.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletId>() {

    /**
     * selectName returns 0 for walletId and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("walletId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "walletId")

    override fun toString(): String {

        return buildString(30) {
            append("GeneratedJsonAdapter(").append("WalletId").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): WalletId {
        var walletId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here; a key that is absent is caught only after
                // endObject.
                0 -> walletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletId", "walletId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletId(
            walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("walletId")
        stringAdapter.toJson(writer, value_.walletId)
        writer.endObject()
    }
}
