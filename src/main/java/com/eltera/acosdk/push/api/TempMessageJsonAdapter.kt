/*
 * Converts TempMessage to and from JSON for Moshi by handing each field to a nested adapter
 * fetched once from the Moshi instance. fromJson walks the object's keys, matches them against the
 * options table by index, and clears one bit of mask0 for each key it sees. If all seven keys
 * arrived, it calls the primary constructor directly. Otherwise it calls the defaults constructor
 * through reflection and passes the mask, so omitted fields take their declared defaults. toJson
 * writes the seven names in the same order as options.
 */
package com.eltera.acosdk.push.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TempMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TempMessage>() {
  /**
   * The position of each name here is the branch number selectName returns below, so reordering
   * this list would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notification", "inAppMsg", "content",
      "messageCategory", "messageSubcategory", "messageId", "timestamp")

  /**
   * Shared by notification and inAppMsg, which both hold a Notification.
   */
  private val nullableNotificationAdapter: JsonAdapter<Notification?> =
      moshi.adapter(Notification::class.java, emptySet(), "notification")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageCategory")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "timestamp")

  /**
   * Caches the reflected defaults constructor after the first lookup. Volatile makes a lookup done
   * on one thread visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TempMessage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TempMessage)"

  override fun fromJson(reader: JsonReader): TempMessage {
    var notification: Notification? = null
    var inAppMsg: Notification? = null
    var content: Map<String, Any>? = null
    var messageCategory: String? = null
    var messageSubcategory: String? = null
    var messageId: String? = null
    var timestamp: Long? = null
    // All bits start set, and reading the key with option index i clears bit i. Any bits still set
    // mark parameters that must take their default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options; both name and value are skipped, so unknown keys do
      // not fail the parse.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          notification = nullableNotificationAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          inAppMsg = nullableNotificationAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          content = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          messageCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          messageSubcategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          messageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          timestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was present. For
    // example, if only timestamp is missing, mask0 is 0xffffffc0 and the reflective branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      return TempMessage(
        notification = notification,
        inAppMsg = inAppMsg,
        content = content,
        messageCategory = messageCategory,
        messageSubcategory = messageSubcategory,
        messageId = messageId,
        timestamp = timestamp
      )
    } else {
      // Looks up the defaults constructor Kotlin adds for classes with default parameter values:
      // the seven field values, then an Int mask whose set bits select defaults, then a marker
      // parameter.
      val localConstructor: Constructor<TempMessage> = this.constructorRef ?:
          TempMessage::class.java.getDeclaredConstructor(Notification::class.java,
          Notification::class.java, Map::class.java, String::class.java, String::class.java,
          String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A key sent as explicit JSON null still clears its bit, so the null read from the JSON is
      // used instead of the default.
      return localConstructor.newInstance(
        notification,
        inAppMsg,
        content,
        messageCategory,
        messageSubcategory,
        messageId,
        timestamp,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TempMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notification")
    nullableNotificationAdapter.toJson(writer, value_.notification)
    writer.name("inAppMsg")
    nullableNotificationAdapter.toJson(writer, value_.inAppMsg)
    writer.name("content")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.content)
    writer.name("messageCategory")
    nullableStringAdapter.toJson(writer, value_.messageCategory)
    writer.name("messageSubcategory")
    nullableStringAdapter.toJson(writer, value_.messageSubcategory)
    writer.name("messageId")
    nullableStringAdapter.toJson(writer, value_.messageId)
    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
