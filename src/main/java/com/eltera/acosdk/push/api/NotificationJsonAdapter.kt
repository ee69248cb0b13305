/*
 * Converts Notification to and from JSON with Moshi, reading the keys body and title and always
 * writing both. fromJson records which keys appeared in a bitmask. When both appear it calls the
 * plain constructor. Otherwise it uses Kotlin's default-arguments constructor, found by reflection
 * and cached in constructorRef, so missing keys fall back to empty strings.
 */
package com.eltera.acosdk.push.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Notification].
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "body")

  @Volatile
  private var constructorRef: Constructor<Notification>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Notification").append(')') }

  override fun fromJson(reader: JsonReader): Notification {
    var string: String? = null
    var string2: String? = null
    // Each bit starts set and is cleared when its property is read: bit 0 for body, bit 1 for
    // title.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected rather than defaulted; only an absent key gets the
          // default.
          string = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("body", "body", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          string2 = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only title present, mask0 ends as 0xfffffffd rather than 0xfffffffc, so the
    // defaults constructor builds the object with body = "".
    if (mask0 == 0xfffffffc.toInt()) {
      return Notification(string!!, string2!!)
    } else {
      val localConstructor = this.constructorRef
          ?: Notification::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(string, string2, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Notification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
