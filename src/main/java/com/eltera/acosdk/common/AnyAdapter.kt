/*
 * Maps arbitrary JSON to plain Kotlin values for Moshi, and back. Objects become insertion-ordered
 * maps with String keys, arrays become lists, and numbers become the narrowest of Int, Long or
 * Double that holds them exactly. `fromJson` and `toJson` each call themselves for every nested
 * member, so any depth is handled.
 */
package com.eltera.acosdk.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class AnyAdapter : JsonAdapter<Any>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_OBJECT -> {
                // 解析为 Map<String, Any?>，key 是 String，value 递归解析
                val map = LinkedHashMap<String, Any?>()
                reader.beginObject()
                while (reader.hasNext()) {
                    map[reader.nextName()] = fromJson(reader)
                }
                reader.endObject()
                map
            }

            JsonReader.Token.BEGIN_ARRAY -> {
                // 解析为 List<Any?>
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(fromJson(reader))
                }
                reader.endArray()
                list
            }

            JsonReader.Token.STRING -> reader.nextString()
            JsonReader.Token.NUMBER -> {
                val number = reader.nextDouble()
                // For example, 3.0 becomes Int 3. 5e9 fails here because `toInt` saturates at
                // 2147483647, but it matches `toLong` and becomes Long 5000000000. 2.5 matches
                // neither and stays Double.
                if (number == number.toInt().toDouble()) {
                    number.toInt()
                } else if (number == number.toLong().toDouble()) {
                    number.toLong()
                } else {
                    number
                }
            }

            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            // This consumes the null token and yields null.
            JsonReader.Token.NULL -> reader.nextNull<Any?>()
            else -> {
                reader.skipValue()  // 跳过不支持的 token
                null
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value, at the top level or nested, is written as JSON null.
        if (value == null) {
            writer.nullValue()
            return
        }
        // Other types, such as sets or custom objects, are written as null rather than serialized.
        when (value) {
            is String -> writer.value(value)
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            is Map<*, *> -> {
                writer.beginObject()
                for ((k, v) in value) {
                    // Map keys of any type are written through `toString`, so a key of 1 becomes
                    // "1".
                    writer.name(k.toString())
                    toJson(writer, v)
                }
                writer.endObject()
            }

            is List<*> -> {
                writer.beginArray()
                for (item in value) {
                    toJson(writer, item)
                }
                writer.endArray()
            }

            else -> writer.nullValue()
        }
    }
}
