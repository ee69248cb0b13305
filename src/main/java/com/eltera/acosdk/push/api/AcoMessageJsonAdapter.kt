/*
 * Moshi adapter that reads and writes AcoMessage as a JSON object with four names. fromJson walks
 * the object once and decodes each known name through a nullable delegate adapter, clearing that
 * field's bit in a mask, while unknown names are skipped. If every name was present it calls the
 * primary constructor; otherwise it reflectively calls the synthetic defaults constructor with the
 * mask, so absent fields take their declared defaults. toJson writes all four names in a fixed
 * order.
 */
package com.eltera.acosdk.push.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AcoMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcoMessage>() {
    /**
     * Name order here fixes the indices that selectName returns, 0 for notification through 3 for
     * messageSubcategory, and the when branches depend on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notification", "content",
            "messageCategory", "messageSubcategory")

    private val nullableNotificationAdapter: JsonAdapter<Notification?> =
            moshi.adapter(Notification::class.java, emptySet(), "notification")

    /**
     * One String adapter is shared by the three string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    /**
     * Cached defaults constructor, looked up once and published across threads via Volatile; a
     * race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AcoMessage>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("AcoMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): AcoMessage {
        var notification: Notification? = null
        var content: String? = null
        var messageCategory: String? = null
        var messageSubcategory: String? = null
        // Starts with all bits set, and each present name clears its own bit (bit 0 notification
        // through bit 3 messageSubcategory), so a clear bit means supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notification = nullableNotificationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    messageCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    messageSubcategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff0 only when all four low bits were cleared, meaning every name was
        // present; an object holding just content leaves 0xfffffffd and takes the reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AcoMessage(
                notification,
                content,
                messageCategory,
                messageSubcategory
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = this.constructorRef ?:
                AcoMessage::class.java.getDeclaredConstructor(
                Notification::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Passes the mask as the int argument and null for the marker; set bits tell the synthetic
        // constructor to use the declared null defaults.
        return localConstructor.newInstance(
                notification,
                content,
                messageCategory,
                messageSubcategory,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: AcoMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification")
        nullableNotificationAdapter.toJson(writer, value.notification)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("messageCategory")
        nullableStringAdapter.toJson(writer, value.messageCategory)
        writer.name("messageSubcategory")
        nullableStringAdapter.toJson(writer, value.messageSubcategory)
        writer.endObject()
    }
}
