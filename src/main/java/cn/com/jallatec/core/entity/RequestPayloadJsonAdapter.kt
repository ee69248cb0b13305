/*
 * Converts RequestPayload to and from a JSON object with Moshi, passing each of the eight keys
 * through one shared nullable string adapter. While reading, a bit mask records which keys were
 * seen, so missing ones take the class defaults through a constructor found by reflection and
 * cached for later calls. Writing emits every key in a fixed order, nulls included.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<RequestPayload>() {

    /**
     * The order of these names sets the indexes that selectName returns, and the branches in
     * fromJson expect them. Reordering the names without the branches would assign values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appUniqueName", "cipherText", "language", "randomId", "salt", "timeZone", "timestamp", "udid")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "appUniqueName")

    /**
     * Caches the defaults constructor. fromJson copies it to a local first, so the null check and
     * the call see the same value.
     */
    @Volatile
    private var constructorRef: Constructor<RequestPayload>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RequestPayload)"
    }

    override fun fromJson(reader: JsonReader): RequestPayload? {
        var appUniqueName: String? = null
        var cipherText: String? = null
        var language: String? = null
        var randomId: String? = null
        var salt: String? = null
        var timeZone: String? = null
        var timestamp: String? = null
        var udid: String? = null
        // The mask starts with all 32 bits set, and each key read clears its own bit, from bit 0
        // for appUniqueName up to bit 7 for udid. With all eight read the mask is 0xFFFFFF00,
        // which is -256. A key given as JSON null still clears its bit, so that property ends up
        // null rather than the empty default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appUniqueName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cipherText = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    language = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    randomId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    salt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    timeZone = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    timestamp = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    udid = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // All eight fields present: call the constructor directly; otherwise let the defaults constructor fill the gaps
        if (mask0 == -256) {
            return RequestPayload(appUniqueName, cipherText, language, randomId, salt, timeZone, timestamp, udid)
        } else {
            // Example: if only cipherText and udid arrive, the mask is 0xFFFFFF7D. Bits 0, 2, 3,
            // 4, 5 and 6 stay set, and the Kotlin defaults constructor replaces those six
            // arguments with empty strings.
            val localConstructorRef = constructorRef
            return (if (localConstructorRef == null) {
                // This matches the synthetic constructor Kotlin emits for default arguments: the
                // eight values, then the int mask, then the marker, which newInstance passes as
                // null.
                val constructor = RequestPayload::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            } else {
                localConstructorRef
            }).newInstance(appUniqueName, cipherText, language, randomId, salt, timeZone, timestamp, udid, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestPayload?) {
        // A null payload is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appUniqueName")
        this.nullableStringAdapter.toJson(writer, value.appUniqueName)
        writer.name("cipherText")
        this.nullableStringAdapter.toJson(writer, value.cipherText)
        writer.name("language")
        this.nullableStringAdapter.toJson(writer, value.language)
        writer.name("randomId")
        this.nullableStringAdapter.toJson(writer, value.randomId)
        writer.name("salt")
        this.nullableStringAdapter.toJson(writer, value.salt)
        writer.name("timeZone")
        this.nullableStringAdapter.toJson(writer, value.timeZone)
        writer.name("timestamp")
        this.nullableStringAdapter.toJson(writer, value.timestamp)
        writer.name("udid")
        this.nullableStringAdapter.toJson(writer, value.udid)
        writer.endObject()
    }

}
