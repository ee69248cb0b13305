/*
 * Converts BankListInfo to and from a JSON object with five nullable string fields. fromJson reads
 * each known key into a local and clears one bit of a presence mask per key. When every key was
 * seen it calls the plain constructor; otherwise it uses a cached defaults constructor and passes
 * the mask so that absent fields get the class defaults. toJson writes all five names in a fixed
 * order through the same string adapter.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BankListInfo>() {
    // Cached synthetic constructor that fills in default values for absent fields
    @Volatile
    private var constructorRef: Constructor<BankListInfo>? = null

    /**
     * The order of these names fixes the index that selectName returns, so index 0 to 4 pairs with
     * mask bits 0x1 to 0x10 in fromJson.
     */
    private val options = JsonReader.Options.of("bankLogoUrl", "bankName", "bankNumber",
            "bankAccountName", "id")

    /**
     * One nullable String adapter serves all five fields, in both reading and writing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "bankLogoUrl")

    override fun toString(): String = "GeneratedJsonAdapter(BankListInfo)"

    override fun fromJson(reader: JsonReader): BankListInfo {
        reader.beginObject()
        var bankLogoUrl: String? = null
        var bankName: String? = null
        var bankNumber: String? = null
        var bankAccountName: String? = null
        var id: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bankLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bankName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bankNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bankAccountName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                else -> {
                    // Unknown keys are skipped, name and value, so the reader moves on to the next
                    // key and extra fields never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, so this holds only when all five keys
        // appeared; a JSON with just bankName leaves the mask at -3 and takes the constructor path
        // below.
        if (mask0 == -32) {
            return BankListInfo(
                    bankLogoUrl = bankLogoUrl,
                    bankName = bankName,
                    bankNumber = bankNumber,
                    bankAccountName = bankAccountName,
                    id = id
            )
        }
        // Looks up the constructor with five String parameters, an int mask and the marker type on
        // first use, then reuses it; the volatile field makes a stored value visible to other
        // threads.
        val localConstructor: Constructor<BankListInfo> = this.constructorRef
                ?: BankListInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and the mask tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(bankLogoUrl, bankName, bankNumber, bankAccountName, id,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: BankListInfo?) {
        if (value == null) {
            // A null top-level value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("bankLogoUrl")
        nullableStringAdapter.toJson(writer, value.bankLogoUrl)
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("bankNumber")
        nullableStringAdapter.toJson(writer, value.bankNumber)
        writer.name("bankAccountName")
        nullableStringAdapter.toJson(writer, value.bankAccountName)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
