/*
 * Converts between FPResult values and JSON objects with "code" and "msg" keys using Moshi.
 * fromJson matches keys through the options table and reads code with an Int adapter and msg with
 * a nullable String adapter. It records in a bit mask which keys were seen. When both keys appear
 * it calls the constructor directly; otherwise it uses a cached reflective constructor that takes
 * the mask so that omitted parameters get their declared defaults. toJson writes both fields back
 * in the same order.
 */
package cn.com.jallatec.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FPResultJsonAdapter(
                moshi: Moshi
        ) : JsonAdapter<FPResult>() {
        /**
         * Each key's position in this list is what selectName returns: 0 for "code", 1 for "msg",
         * and -1 for any other key.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("code", "msg")


        private val intAdapter: JsonAdapter<Int> = moshi.adapter(
                Int::class.java,
                emptySet(),
                "code"
        )


        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
                String::class.java,
                emptySet(),
                "msg"
        )

        /**
         * Caches the constructor that takes a mask so it is looked up only once; it is volatile so
         * other threads see it, and a race at worst repeats the lookup.
         */
        @Volatile
        private var constructorRef: Constructor<FPResult>? = null
        override fun toString(): String {
                return StringBuilder(30)
                        .append("GeneratedJsonAdapter(")
                        .append("FPResult")
                        .append(')')
                        .toString()
        }

        override fun fromJson(reader: JsonReader): FPResult {
                var code: Int? = 0
                var msg: String? = null
                // All bits start set. Bit 0 is cleared when "code" is read and bit 1 when "msg" is
                // read, so 0xfffffffc (every bit but the two lowest) means both keys were present.
                var mask0 = -1
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> {
                                        // A JSON null for code is rejected with a
                                        // JsonDataException that names the key, because code is a
                                        // non-null Int.
                                        code = intAdapter.fromJson(reader)
                                        if (code == null) {
                                                throw Util.unexpectedNull(
                                                        "code",
                                                        "code",
                                                        reader
                                                )
                                        }
                                        mask0 = mask0 and 0xfffffffe.toInt()
                                }
                                1 -> {
                                        // msg may be null, and a null value still counts as
                                        // present and clears its bit.
                                        msg = nullableStringAdapter.fromJson(reader)

                                          mask0 = mask0 and 0xfffffffd.toInt()
                                }
                                -1 -> {
// Unknown name, skip it.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                // For {"code":200}, only bit 0 is cleared, which gives 0xfffffffe, so the else
                // branch runs with msg still null and its bit still set.
                return if (mask0 == 0xfffffffc.toInt()) {
                        FPResult(
                                code!!,
                                msg
                        )
                } else {
                        val localConstructor: Constructor<FPResult> =
                                this.constructorRef ?:
                                FPResult::class.java.getDeclaredConstructor(
                                        Int::class.javaPrimitiveType,
                                        String::class.java,
                                        Int::class.javaPrimitiveType,
                                        Util.DEFAULT_CONSTRUCTOR_MARKER
                                ).also { this.constructorRef = it }
                        // The trailing null fills the marker parameter. The mask tells the
                        // constructor which arguments to replace with defaults, so the 0 or null
                        // passed for a missing key is not used.
                        localConstructor.newInstance(
                                code,
                                msg,
                                mask0,
                                null
                        )
                }
        }

        override fun toJson(
                writer: JsonWriter,
                value_: FPResult?
        ) {
                // Null values are refused, so callers that need null output must wrap this adapter
                // with nullSafe().
                if (value_ == null) {
                        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("code")
                intAdapter.toJson(writer, value_.code)
                writer.name("msg")
                nullableStringAdapter.toJson(writer, value_.msg)
                writer.endObject()
        }
}
