/*
 * Reads and writes UserRegisterInfo as a JSON object with the keys walletId, mobilePhone and
 * userRegister, skipping any other keys on input. fromJson records which keys appeared in a
 * bitmask. When all three appeared, it calls the primary constructor. Otherwise it calls the
 * Kotlin defaults constructor, looked up by reflection once and then cached, so absent fields get
 * their declared defaults.
 */
package cn.com.jallatec.core.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRegisterInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserRegisterInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("walletId", "mobilePhone",
            "userRegister")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "walletId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "userRegister")

    /**
     * Holds the defaults constructor, filled the first time an object with missing keys is read.
     */
    @Volatile
    private var constructorRef: Constructor<UserRegisterInfo>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserRegisterInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UserRegisterInfo? {
        var walletId: String? = null
        var mobilePhone: String? = null
        var userRegister: Boolean? = null

        // Starts with every bit set; each known key that is read clears its own bit (1, 2 or 4).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    walletId = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the field stays null instead
                    // of taking its default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    mobilePhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userRegister = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is ~7, meaning all three bits were cleared and every key was present.
        if (mask0 == -8) {
            return UserRegisterInfo(walletId, mobilePhone, userRegister)
        } else {
            val localConstructor: Constructor<UserRegisterInfo> = this.constructorRef ?:
            UserRegisterInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits mark defaulted parameters: with only walletId read, mask0 is -2, so
            // mobilePhone becomes "" and userRegister becomes false.
            return localConstructor.newInstance(walletId, mobilePhone, userRegister, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserRegisterInfo?) {
        // Null values are rejected here; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("walletId")
        nullableStringAdapter.toJson(writer, value_.walletId)

        writer.name("mobilePhone")
        nullableStringAdapter.toJson(writer, value_.mobilePhone)

        writer.name("userRegister")
        nullableBooleanAdapter.toJson(writer, value_.userRegister)

        writer.endObject()
    }
}
