/*
 * Reads and writes ApiResult as JSON with Moshi, mapping the key "data" to originData and handing
 * each field to an adapter built once from the given Moshi instance. fromJson records in a bit
 * mask which defaulted fields appeared and picks a constructor from that mask. toJson writes every
 * field back in a fixed order. The payload adapter comes from the single type argument, so one
 * adapter instance serves one payload type.
 */
package cn.com.jallatec.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ApiResultJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResult<T>>() {
    init {
        // ApiResult has one type parameter, so any other count is rejected before any adapter is
        // built.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The order of these names fixes the indices that selectName returns, which the when branches
     * below match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "msg", "exceptionCode", "currentPage", "pageSize", "totalNum", "totalPage", "data")

    /**
     * code is a non-null Int, so a JSON null for it throws in fromJson instead of becoming 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * The boxed Integer lets null through for all four paging fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "currentPage")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> =
        moshi.adapter<T>(types[0], emptySet(), "originData") as JsonAdapter<T>

    @Volatile
    private var constructorRef: Constructor<ApiResult<T>>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ApiResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiResult<T> {
        var code: Int? = 0
        var msg: String? = null
        var exceptionCode: String? = null
        var currentPage: Int? = null
        var pageSize: Int? = null
        var totalNum: Int? = null
        var totalPage: Int? = null
        var originData: T? = null
        // All bits start set, and each defaulted field that is read clears its own bit, from code
        // at bit 0 to totalPage at bit 6; originData has no default and so no bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and -2
                }
                1 -> {
                    msg = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    exceptionCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    currentPage = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    pageSize = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    totalNum = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    totalPage = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    originData = this.nullableTNullableAnyAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // -128 means bits 0 to 6 are all clear, so every defaulted field was present and the
        // ordinary constructor can take the values as read.
        if (mask == -128) {
            return ApiResult(
                code = code ?: 0, msg, exceptionCode, currentPage, pageSize, totalNum, totalPage,
                originData = originData as T
            )
        } else {
            // For example, a body with only code and data gives mask -2, leaving bits 1 to 6 set,
            // so this constructor puts the declared defaults ("" for msg and exceptionCode, 0 for
            // the paging fields) in place of the nulls passed.
            val constructor = constructorRef ?:
                (ApiResult::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ) as Constructor<ApiResult<T>>).also { this.constructorRef = it }

            // The trailing null fills the marker parameter that tells this constructor apart from
            // the primary one.
            return constructor.newInstance(code, msg, exceptionCode, currentPage, pageSize, totalNum, totalPage, originData, mask, null)
        }
    }

    /**
     * originData is written directly rather than the data property, so a result with a non-200
     * code serializes without throwing ApiException.
     */
    override fun toJson(writer: JsonWriter, value_: ApiResult<T>?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.name("exceptionCode")
        nullableStringAdapter.toJson(writer, value_.exceptionCode)
        writer.name("currentPage")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value_.pageSize)
        writer.name("totalNum")
        nullableIntAdapter.toJson(writer, value_.totalNum)
        writer.name("totalPage")
        nullableIntAdapter.toJson(writer, value_.totalPage)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.originData)
        writer.endObject()
    }
}
