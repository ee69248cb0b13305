/*
 * Reads and writes ApiResult JSON with Moshi, taking the payload type from the single type
 * argument passed in. Field adapters are resolved once at construction. fromJson matches keys by
 * index against options and builds the result at the end. toJson writes the three fields in a
 * fixed order.
 */
package com.eltera.acosdk.core.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Type

/**
 * json的通用解析
 */
class ApiResultJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ApiResult<T>>() {
    /**
     * Exactly one Type is needed because ApiResult has one type parameter, and types[0] below
     * relies on this check.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "msg"
    )

    private val nullableTNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<T>(
        types[0],
        emptySet(),
        "data"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiResult)"

    override fun fromJson(reader: JsonReader): ApiResult<T>? {
        reader.beginObject()
        var code_: Int? = null
        var msg_: String? = null
        var data_: T? = null
        while (reader.hasNext()) {
            // selectName returns an index into options: 0 for code, 1 for msg, 2 for data, and -1
            // for any other key.
            when (reader.selectName(options)) {
                // A code key that decodes to null is rejected rather than defaulted.
                0 -> code_ = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> msg_ = nullableStringAdapter.fromJson(reader)
                2 -> data_ = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only code is required, so an object with no code key throws here, while a missing msg or
        // data stays null. For example, {"code":200} yields code 200, msg null and data null.
        return ApiResult<T>(
            code = code_ ?: throw Util.missingProperty("code", "code", reader),
            msg = msg_,
            data =  data_
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiResult<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
