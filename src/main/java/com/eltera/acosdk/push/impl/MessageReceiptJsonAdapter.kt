/*
 * Converts MessageReceipt to and from JSON objects, passing each field to an adapter taken from
 * Moshi when the adapter is built. Reading marks in a bit mask which defaulted fields appeared. If
 * all of them appeared it calls the primary constructor, and otherwise a reflectively found
 * default-arguments constructor fills in the missing ones. Writing emits the five fields in a
 * fixed order.
 */
package com.eltera.acosdk.push.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageReceipt>() {
    /**
     * The order of these names sets the index that selectName returns, and the when branches in
     * fromJson match on that index; an unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId",
        "receiptStatus", "receiptDesc", "deviceId", "timestamp")

    /**
     * Shared by messageId and receiptDesc, and both of those reject a null value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "messageId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "receiptStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "deviceId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timestamp")

    /**
     * Filled the first time a defaulted field is missing, then reused on later reads.
     */
    @Volatile
    private var constructorRef: Constructor<MessageReceipt>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MessageReceipt").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageReceipt {
        var messageId: String? = null
        var receiptStatus: Int? = null
        var receiptDesc: String? = null
        var deviceId: String? = null
        // This starts at 0L rather than null because it goes into the primitive long slot of the
        // default constructor even when absent; the mask tells that constructor to ignore it.
        var timestamp_: Long? = 0L

        // All bits set means every defaulted parameter is still missing; bit 2 is receiptDesc, bit
        // 3 is deviceId and bit 4 is timestamp.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageId = stringAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "messageId", reader)
                    }
                }
                1 -> {
                    receiptStatus = intAdapter.fromJson(reader)
                    if (receiptStatus == null) {
                        throw Util.unexpectedNull("receiptStatus", "receiptStatus", reader)
                    }
                }
                2 -> {
                    receiptDesc = stringAdapter.fromJson(reader)
                    if (receiptDesc == null) {
                        throw Util.unexpectedNull("receiptDesc", "receiptDesc", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so deviceId stays null instead
                    // of taking DeviceManager.getDeviceId().
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    timestamp_ = longAdapter.fromJson(reader)
                    if (timestamp_ == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is all bits with bits 2, 3 and 4 cleared. If timestamp is absent, for
        // example, mask0 is 0xfffffff3 and the code goes on to the default constructor, which uses
        // the current time.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return MessageReceipt(
                messageId = messageId ?: throw Util.missingProperty("messageId", "messageId",
                    reader),
                receiptStatus = receiptStatus ?: throw Util.missingProperty("receiptStatus", "receiptStatus", reader),
                receiptDesc = receiptDesc as String,
                deviceId = deviceId,
                timestamp = timestamp_!!
            )
        }

        // The signature is the five fields, an Int mask and the marker. Two threads may both look
        // it up, and each stores the same constructor.
        val localConstructor: Constructor<MessageReceipt> = this.constructorRef ?:
                MessageReceipt::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
            }
        // messageId and receiptStatus have no defaults, so if either is absent a missingProperty
        // error is thrown. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
            receiptStatus ?: throw Util.missingProperty("receiptStatus", "receiptStatus", reader),
            receiptDesc,
            deviceId,
            timestamp_,
            mask0,
            null
        )
    }

    /**
     * A null value_ is refused, and the caller must wrap the adapter with nullSafe to write one.
     */
    override fun toJson(writer: JsonWriter, value_: MessageReceipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("receiptStatus")
        intAdapter.toJson(writer, value_.receiptStatus)
        writer.name("receiptDesc")
        stringAdapter.toJson(writer, value_.receiptDesc)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
