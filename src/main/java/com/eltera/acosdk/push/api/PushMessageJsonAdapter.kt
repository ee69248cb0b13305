/*
 * Converts PushMessage to and from JSON with Moshi, delegating each value to a type adapter
 * obtained from the Moshi instance at construction. fromJson accepts the eight known keys in any
 * order, skips unknown ones, and marks each key seen by clearing its bit in mask0. If all eight
 * appear it calls the primary constructor. Otherwise the Kotlin default-arguments constructor,
 * looked up once by reflection and cached, fills in the declared defaults for keys whose bit is
 * still set. toJson always writes all eight keys, including null values.
 */
package com.eltera.acosdk.push.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [PushMessage].
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PushMessageJsonAdapter(moshi: Moshi) : JsonAdapter<PushMessage>() {
  /**
   * The index in this list is the value selectName returns, so this order must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform",
      "notification",
      "inAppMsg",
      "content",
      "messageCategory",
      "messageSubcategory",
      "messageId",
      "timestamp")

  private val nullablePushPlatformAdapter: JsonAdapter<PushPlatform?> =
      moshi.adapter(PushPlatform::class.java, emptySet(), "platform")

  private val nullableNotificationAdapter: JsonAdapter<Notification?> =
      moshi.adapter(Notification::class.java, emptySet(), "notification")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "content")

  /**
   * This non-null adapter is used only for messageId; a JSON null for that key throws instead of
   * taking the default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")

  /**
   * The field is volatile so a constructor cached by one thread is seen by others; threads that
   * race may each look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<PushMessage>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PushMessage").append(')') }

  override fun fromJson(reader: JsonReader): PushMessage {
    var platform: PushPlatform? = null
    var notification: Notification? = null
    var inAppMsg: Notification? = null
    var content: String? = null
    var messageCategory: String? = null
    var messageSubcategory: String? = null
    var messageId: String? = null
    var timestamp: Long? = null
    // Bit n is cleared when the key at index n of options is read; for example, messageId clears
    // bit 6 through 0xffffffbf.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          platform = nullablePushPlatformAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          notification = nullableNotificationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          inAppMsg = nullableNotificationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          messageCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          messageSubcategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          messageId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messageId", "messageId", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          timestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown keys are consumed along with their values, so extra fields in the input do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 through 7 are all cleared; messageId!! then cannot fail, because key
    // 6 was read with the non-null adapter.
    if (mask0 == 0xffffff00.toInt()) {
      return PushMessage(platform, notification, inAppMsg, content, messageCategory,
          messageSubcategory, messageId!!, timestamp)
    } else {
      val localConstructor = this.constructorRef
          ?: PushMessage::class.java.getDeclaredConstructor(PushPlatform::class.java,
          Notification::class.java, Notification::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Example: {"messageId":"a"} leaves mask0 = 0xffffffbf, so this call passes nulls plus that
      // mask, and the constructor substitutes defaults for the seven missing properties; with no
      // messageId key at all, its bit stays set and it becomes "".
      return localConstructor.newInstance(platform, notification, inAppMsg, content, messageCategory,
          messageSubcategory, messageId, timestamp, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PushMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    nullablePushPlatformAdapter.toJson(writer, value_.platform)
    writer.name("notification")
    nullableNotificationAdapter.toJson(writer, value_.notification)
    writer.name("inAppMsg")
    nullableNotificationAdapter.toJson(writer, value_.inAppMsg)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("messageCategory")
    nullableStringAdapter.toJson(writer, value_.messageCategory)
    writer.name("messageSubcategory")
    nullableStringAdapter.toJson(writer, value_.messageSubcategory)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
