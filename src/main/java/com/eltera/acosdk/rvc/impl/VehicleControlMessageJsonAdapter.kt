/*
 * Converts VehicleControlMessage to and from a JSON object with Moshi, handing each field's value
 * to a shared adapter per value type that is obtained once from the Moshi instance at
 * construction. fromJson reads keys in any order into local variables and then builds the data
 * class, throwing on nulls or missing keys for non-nullable fields. toJson writes all ten fields
 * in a fixed order.
 */
package com.eltera.acosdk.rvc.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleControlMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleControlMessage>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson match those
   * indexes (0 is message, 9 is body), so reordering these names changes which field each key
   * fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message",
      "code",
      "time",
      "taskId",
      "vin",
      "serviceKey",
      "executionSteps",
      "serviceResult",
      "title",
      "body")

  /**
   * A single String adapter serves every non-nullable string field: message, taskId, vin,
   * serviceKey, title and body.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  /**
   * The boxed Long type is requested so that a JSON null for time decodes to null rather than
   * failing as a primitive would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "time")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "executionSteps")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VehicleControlMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleControlMessage {
    // The locals start at the data class defaults, so an absent key keeps its default; for
    // example, {"taskId":"t1","vin":"V"} yields message "", code 0 and time null.
    var message: String? = ""
    var code: Int? = 0
    var time: Long? = null
    // taskId and vin have no defaults, so they start as null and stay null unless their keys
    // appear.
    var taskId: String? = null
    var vin: String? = null
    var serviceKey: String? = ""
    var executionSteps: String? = null
    var serviceResult: String? = null
    var title: String? = ""
    var body: String? = ""

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-nullable field throws here instead of falling back to
        // the default.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        // Only time, executionSteps and serviceResult accept an explicit null.
        2 -> time = nullableLongAdapter.fromJson(reader)
        3 -> taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId",
            "taskId", reader)
        4 -> vin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vin", "vin",
            reader)
        5 -> serviceKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceKey",
            "serviceKey", reader)
        6 -> executionSteps = nullableStringAdapter.fromJson(reader)
        7 -> serviceResult = nullableStringAdapter.fromJson(reader)
        8 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        9 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only taskId and vin can reach missingProperty, because every other non-nullable local starts
    // non-null and is never set to null.
    return VehicleControlMessage(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        time = time,
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
        serviceKey = serviceKey ?: throw Util.missingProperty("serviceKey", "serviceKey", reader),
        executionSteps = executionSteps,
        serviceResult = serviceResult,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  /**
   * A null value is rejected, so callers that need to write nulls must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: VehicleControlMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("time")
    nullableLongAdapter.toJson(writer, value.time)
    writer.name("taskId")
    stringAdapter.toJson(writer, value.taskId)
    writer.name("vin")
    stringAdapter.toJson(writer, value.vin)
    writer.name("serviceKey")
    stringAdapter.toJson(writer, value.serviceKey)
    writer.name("executionSteps")
    nullableStringAdapter.toJson(writer, value.executionSteps)
    writer.name("serviceResult")
    nullableStringAdapter.toJson(writer, value.serviceResult)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.endObject()
  }
}
