/*
 * Converts TripLogStatus to and from a JSON object field by field. Reading walks the object once,
 * matching each key against a prebuilt options table and handing values to one shared integer
 * delegate and one shared string delegate; unknown keys are skipped and absent keys leave their
 * fields null. Writing emits all nine keys in a fixed order through the same delegates.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripLogStatusJsonAdapter(moshi: Moshi) : JsonAdapter<TripLogStatus>() {
    /**
     * Each name's position here is the index selectName returns, so it must stay aligned with the
     * branches 0 to 8 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activateState", "engineState", "immobilizationState", "journalLogState",
        "nextWakeupTime", "positionUploadState", "powerMode", "svtState", "vin"
    )

    /**
     * The boxed Integer type keeps values as Int?, and this one delegate is shared by the seven
     * integer fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "activateState")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextWakeupTime")

    override fun fromJson(reader: JsonReader): TripLogStatus {
        // Locals start null, so a key missing from the input stays null and a repeated key keeps
        // its last value.
        var activateState: Int? = null
        var engineState: Int? = null
        var immobilizationState: Int? = null
        var journalLogState: Int? = null
        var nextWakeupTime: String? = null
        var positionUploadState: Int? = null
        var powerMode: Int? = null
        var svtState: Int? = null
        var vin: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"vin":"A1","foo":3}, "vin" selects 8 and sets vin; "foo" selects -1
            // and is skipped along with its value; every other field stays null.
            when (reader.selectName(this.options)) {
                0 -> activateState = this.nullableIntAdapter.fromJson(reader)
                1 -> engineState = this.nullableIntAdapter.fromJson(reader)
                2 -> immobilizationState = this.nullableIntAdapter.fromJson(reader)
                3 -> journalLogState = this.nullableIntAdapter.fromJson(reader)
                4 -> nextWakeupTime = this.nullableStringAdapter.fromJson(reader)
                5 -> positionUploadState = this.nullableIntAdapter.fromJson(reader)
                6 -> powerMode = this.nullableIntAdapter.fromJson(reader)
                7 -> svtState = this.nullableIntAdapter.fromJson(reader)
                8 -> vin = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TripLogStatus(
            activateState,
            engineState,
            immobilizationState,
            journalLogState,
            nextWakeupTime,
            positionUploadState,
            powerMode,
            svtState,
            vin
        )
    }

    override fun toJson(writer: JsonWriter, value_: TripLogStatus?) {
        // Null is rejected, so nullable values need the nullSafe() wrapper, as the message says.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written even when their values are null, in the same order as the options
        // table.
        writer.beginObject()
        writer.name("activateState")
        this.nullableIntAdapter.toJson(writer, value_.activateState)
        writer.name("engineState")
        this.nullableIntAdapter.toJson(writer, value_.engineState)
        writer.name("immobilizationState")
        this.nullableIntAdapter.toJson(writer, value_.immobilizationState)
        writer.name("journalLogState")
        this.nullableIntAdapter.toJson(writer, value_.journalLogState)
        writer.name("nextWakeupTime")
        this.nullableStringAdapter.toJson(writer, value_.nextWakeupTime)
        writer.name("positionUploadState")
        this.nullableIntAdapter.toJson(writer, value_.positionUploadState)
        writer.name("powerMode")
        this.nullableIntAdapter.toJson(writer, value_.powerMode)
        writer.name("svtState")
        this.nullableIntAdapter.toJson(writer, value_.svtState)
        writer.name("vin")
        this.nullableStringAdapter.toJson(writer, value_.vin)
        writer.endObject()
    }

    /**
     * Returns a fixed label, and the integer only sizes the builder.
     */
    override fun toString(): String = 35.run {
        StringBuilder(this).apply {
            append("GeneratedJsonAdapter(TripLogStatus)")
        }.toString()
    }
}
