/*
 * Moshi adapter that turns any JSON value into plain Kotlin values and writes such values back.
 * Reading branches on the next token, and writing recurses through maps and lists, emitting null
 * for any type it does not handle.
 */
package com.eltera.acosdk.core.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class AnyAdapter : JsonAdapter<Any>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> reader.readJsonValue()
            JsonReader.Token.BEGIN_ARRAY -> reader.readJsonValue()
            JsonReader.Token.STRING -> reader.nextString()
            // Only top-level numbers are narrowed here; numbers inside objects or arrays keep the
            // form readJsonValue gives them.
            JsonReader.Token.NUMBER -> {
                // Narrow whole numbers to Int or Long where no precision is lost
                val double = reader.nextDouble()
                when {
                    // toInt saturates, so 3000000000.0 fails this test and matches the Long check
                    // below, while 2.5 fails both and stays a Double.
                    double == double.toInt().toDouble() -> double.toInt()
                    double == double.toLong().toDouble() -> double.toLong()
                    else -> double
                }
            }
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            JsonReader.Token.NULL -> reader.nextNull<Any?>()
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Any?) {
        when (value) {
            null -> writer.nullValue()
            is String -> writer.value(value)
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            is Map<*, *> -> {
                writer.beginObject()
                // Keys are written with toString, so non-string map keys become their text form.
                value.forEach { (key, value) ->
                    writer.name(key.toString())
                    toJson(writer, value)
                }
                writer.endObject()
            }
            is List<*> -> {
                writer.beginArray()
                value.forEach { toJson(writer, it) }
                writer.endArray()
            }
            else -> writer.nullValue()
        }
    }
}
