/*
 * Reads and writes AbilityValue as a JSON object with the keys name, type, value and abilityCode.
 * fromJson gathers each field, rejects required fields that are null or missing, and uses a
 * bitmask to track whether abilityCode was present. If it was present, the plain constructor is
 * called. Otherwise a reflective constructor lets the class's own default apply.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

internal class AbilityValueJsonAdapter : JsonAdapter<AbilityValue>{
	constructor(moshi: Moshi){
		// The order of these names sets the indexes 0 to 3 that fromJson matches on.
		this.options = JsonReader.Options.of("name", "type", "value", "abilityCode")
		this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
		this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "abilityCode")
	}

	override fun toString(): String {
		// The capacity of 34 is the exact length of the result: 20 + 1 + 12 + 1.
		return buildString(34) {
			append("GeneratedJsonAdapter").append('(').append("AbilityValue").append(')')
		}
	}

	/**
	 * The constructor is looked up on first need and then cached, and the field is volatile so
	 * other threads see the stored value.
	 */
	@Volatile
	private var constructorRef: Constructor<AbilityValue>? = null
	private val options: JsonReader.Options
	private val stringAdapter: JsonAdapter<String>
	private val nullableStringAdapter: JsonAdapter<String?>

	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): AbilityValue {
        var name: String? = null
        var type: String? = null
        var value_: String? = null
        var abilityCode: String? = null
        // Bit 3 marks abilityCode as still defaulted, and the starting value of -1 has every bit
        // set.
        var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
						"name", reader)
				}
				1 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
						"type", reader)
				}
				2 -> {
                    value_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
						"value", reader)
				}
				3 -> {
                    abilityCode = this.nullableStringAdapter.fromJson(reader)
                    // This clears bit 3: -1 and -9 gives -9, which later selects the plain
                    // constructor.
                    mask0 = mask0 and -9
				}
				else -> {
					// Unknown keys are skipped together with their values, so extra JSON fields
					// are ignored.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
        // A key that is present with a null value fails earlier as unexpectedNull, while an absent
        // key fails here as missingProperty.
        name ?: throw Util.missingProperty("name", "name", reader)
        type ?: throw Util.missingProperty("type", "type", reader)
        value_ ?: throw Util.missingProperty("value__", "value", reader)
		return if (mask0 == -9) {
			@Suppress("UNCHECKED_CAST")
            AbilityValue(name!!,
                type!!, value_!!, abilityCode)
		} else {
			// The Int argument carries the mask, and the last argument is Kotlin's
			// default-constructor marker, passed as null.
			val localConstructor: Constructor<AbilityValue> = this.constructorRef ?:
					AbilityValue::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it
			}
			localConstructor.newInstance(name,
                type,
                value_,
                abilityCode,
                mask0,
                null)
		}
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value_: AbilityValue?) {
        // A null value throws, so callers that want null output must wrap this adapter with
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("name")
		this.stringAdapter.toJson(writer, value_.name)
		writer.name("type")
		this.stringAdapter.toJson(writer, value_.type)
		writer.name("value")
		this.stringAdapter.toJson(writer, value_.value)
		writer.name("abilityCode")
		this.nullableStringAdapter.toJson(writer, value_.abilityCode)
		writer.endObject()
	}
}
