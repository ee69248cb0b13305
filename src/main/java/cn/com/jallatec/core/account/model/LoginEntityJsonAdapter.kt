/*
 * Converts LoginEntity to and from a JSON object with Moshi, using one String adapter for all five
 * fields. Reading matches each name against options by index, keeps each value in a local, and
 * uses mask0 to track whether clientId was present so that its default can apply. Writing emits
 * all five names in a fixed order. constructorRef caches a reflective constructor between reads.
 */
package cn.com.jallatec.core.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class LoginEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LoginEntity>() {
    /**
     * The position in this list is what selectName returns: 0 for userId up to 4 for clientId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
        "accessToken",
        "expiresIn",
        "refreshToken",
        "clientId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<LoginEntity>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LoginEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginEntity {
        var userId: String? = null
        var accessToken: String? = null
        var expiresIn: String? = null
        var refreshToken: String? = null
        var clientId: String? = null
        // All bits set means no parameter has been supplied yet. Only bit 4, the clientId
        // parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names give -1. Skipping both the name and its whole value lets the
                    // later fields still parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a known field throws instead of being stored.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId",
                    reader)
                1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                    "accessToken",
                    reader)
                2 -> expiresIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
                    "expiresIn",
                    reader)
                3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                    "refreshToken",
                    reader)
                4 -> {
                    clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "clientId",
                        reader)
                    // Clearing bit 4 records that clientId came from the JSON, so its default must
                    // not be used.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of exactly 0xffffffef means clientId was read, so the plain constructor gets it
        // directly. Any other missing field still throws missingProperty.
        if (mask0 == 0xffffffef.toInt()) {
            return LoginEntity(userId ?: throw Util.missingProperty("userId", "userId", reader),
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader),
                refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                clientId as String)
        } else {
            // Otherwise clientId is null, so Kotlin's default-argument constructor is used. It
            // takes the five values, the mask and a marker, and because bit 4 is still set it
            // substitutes the declared default "" for clientId.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoginEntity> = this.constructorRef
                ?: LoginEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(userId ?: throw Util.missingProperty("userId",
                "userId", reader),
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader),
                refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                clientId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five fields are written every time, including an empty clientId.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("expiresIn")
        stringAdapter.toJson(writer, value.expiresIn)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.endObject()
    }
}
