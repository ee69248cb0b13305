/*
 * Converts CommandRequest to and from JSON with Moshi. fromJson stores each known key in a local
 * and records in a bit mask which properties with defaults were present. It then builds the object
 * through the primary constructor when all of them were given. Otherwise it uses Kotlin's
 * synthetic default-argument constructor, looked up by reflection and cached, so absent properties
 * take their declared defaults. toJson writes all seven keys in declaration order.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.TimerData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class CommandRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommandRequest>() {

    /**
     * selectName returns the index in this list, and indexes 0 to 6 follow the primary
     * constructor's parameter order; the mask bit for index i is 1 shl i.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "serviceKey",
            "vin",
            "scheduledTime",
            "endTime",
            "duration",
            "parameters",
            "timerData",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceKey")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "scheduledTime")

    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java,
                ),
            ),
            emptySet(),
            "parameters",
        )

    private val nullableTimerDataAdapter: JsonAdapter<TimerData?> =
        moshi.adapter(TimerData::class.java, emptySet(), "timerData")

    /**
     * Holds the synthetic constructor after the first read that lacks a defaulted key, so later
     * reads reuse it; it is volatile so a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CommandRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CommandRequest)"

    override fun fromJson(reader: JsonReader): CommandRequest {
        var serviceKey: String? = null
        var vin: String? = null
        var scheduledTime: Long? = null
        var endTime: Long? = null
        var duration: Long? = null
        var parameters: List<Map<String, Any>>? = null
        var timerData: TimerData? = null
        // The mask starts with every bit set, and reading a property that has a default clears its
        // bit (vin 2, scheduledTime 4, endTime 8, duration 16, parameters 32, timerData 64). The
        // bit of value 1 is never cleared because serviceKey has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    serviceKey =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "serviceKey",
                                "serviceKey",
                                reader,
                            )

                1 -> {
                    vin =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("vin", "vin", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // gives the same value as the declared default of null.
                    scheduledTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    endTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    parameters = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    timerData = nullableTimerDataAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // Clearing 2+4+8+16+32+64 = 126 from -1 leaves -127, so this branch runs only when all six
        // defaulted keys appeared and no defaults are needed.
        if (mask == -127) {
            // vin is non-null here because its bit is cleared only after a non-null read, but
            // serviceKey can still be absent and then throws as a missing property.
            return CommandRequest(
                serviceKey =
                    serviceKey
                        ?: throw Util.missingProperty("serviceKey", "serviceKey", reader),
                vin = vin as String,
                scheduledTime = scheduledTime,
                endTime = endTime,
                duration = duration,
                parameters = parameters,
                timerData = timerData,
            )
        } else {
            // These parameter types follow the primary constructor in order, then the int mask and
            // the marker, which selects its synthetic default-argument form rather than the
            // secondary constructor's. For example, {"serviceKey":"x"} leaves the mask at -1, so
            // vin becomes "" and the rest are null.
            val localConstructor =
                constructorRef
                    ?: CommandRequest::class
                        .java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Long::class.javaObjectType,
                            Long::class.javaObjectType,
                            List::class.java,
                            TimerData::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also {
                            this.constructorRef = it
                        }
            // The mask tells the synthetic constructor which arguments to replace with their
            // defaults, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                serviceKey ?: throw Util.missingProperty("serviceKey", "serviceKey", reader),
                vin,
                scheduledTime,
                endTime,
                duration,
                parameters,
                timerData,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommandRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceKey")
        stringAdapter.toJson(writer, value_.serviceKey)

        writer.name("vin")
        stringAdapter.toJson(writer, value_.vin)

        writer.name("scheduledTime")
        nullableLongAdapter.toJson(writer, value_.scheduledTime)

        writer.name("endTime")
        nullableLongAdapter.toJson(writer, value_.endTime)

        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)

        writer.name("parameters")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.parameters)

        writer.name("timerData")
        nullableTimerDataAdapter.toJson(writer, value_.timerData)

        writer.endObject()
    }
}
