/*
 * Moshi adapter that maps the JSON keys timerId and timerInfoList onto PeriodTime and back.
 * fromJson walks the object once and records in a bit mask which constructor parameters it saw. It
 * then calls the primary constructor directly, or, if any key was missing, it calls the
 * defaults-aware constructor through reflection so that Kotlin fills in the defaults.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PeriodTimeJsonAdapter(moshi: Moshi) : JsonAdapter<PeriodTime>() {
	private val options: JsonReader.Options = JsonReader.Options.of("timerId", "timerInfoList")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timerId")
	private val nullableListOfTimerInfoAdapter: JsonAdapter<List<TimerInfo?>?> =
		moshi.adapter(Types.newParameterizedType(MutableList::class.java, TimerInfo::class.java), emptySet(), "timerInfo")

	@Volatile
	private var constructorRef: Constructor<PeriodTime>? = null
	override fun toString(): String {
		return buildString(32) {
			append("GeneratedJsonAdapter(").append("PeriodTime").append(')')
		}
	}

	override fun fromJson(reader: JsonReader): PeriodTime? {
		var timerId: String? = null
		var timerInfo: List<TimerInfo?>? = null
		// each bit still set marks a parameter that was absent and takes its default
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					timerId = stringAdapter.fromJson(reader)
					if (timerId == null) {
						throw Util.unexpectedNull("timerId", "timerId", reader)
					}
					// Clears bit 0, so timerId no longer takes its default; a JSON null for it is
					// rejected just above.
					mask = mask and 0xfffffffe.toInt()
				}
				1 -> {
					timerInfo = nullableListOfTimerInfoAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				-1 -> {
					// Keys that are not in options are skipped together with their values.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xFFFFFFFC means bits 0 and 1 are both cleared, so both keys arrived. With only timerId
		// present, the mask stays 0xFFFFFFFE, and the else branch lets timerInfo default to null.
		return if (mask == 0xFFFFFFFC.toInt()) {
			PeriodTime(
				timerId!!,
				@Suppress("UNCHECKED_CAST") (timerInfo as List<TimerInfo>?)
			)
		} else {
			// The reflected constructor is looked up the first time it is needed and kept in the
			// volatile field for later calls.
			val constructor = constructorRef ?: PeriodTime::class.java.getDeclaredConstructor(
				String::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
			)
				.also { constructorRef = it }
			constructor.newInstance(timerId, timerInfo, mask, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: PeriodTime?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.run {
			beginObject()
			name("timerId")
			stringAdapter.toJson(writer, value_.timerId)
			name("timerInfoList")
			nullableListOfTimerInfoAdapter.toJson(writer, value_.timerInfo)
			endObject()
		}
	}
}
