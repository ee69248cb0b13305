/*
 * Converts ServicesResp to and from a JSON object of five string members using Moshi. fromJson
 * matches keys against a fixed option list and records which members arrived in a bit mask. If all
 * five arrived it calls the primary constructor; otherwise it calls a defaults constructor found
 * by reflection, so absent members take their declared defaults. toJson writes all five members in
 * a fixed order. The only shared mutable state is the cached constructor, which is filled on the
 * first partial read.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see [ServicesResp]
 */
public class ServicesRespJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServicesResp>() {
  /**
   * The position of each name here is what selectName returns, so this order must match the when
   * branches below; an unknown key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signature", "timestamp",
      "payload", "msg", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "signature")

  /**
   * Volatile so that a constructor found by one thread is visible to other threads; until it is
   * set, each call may repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ServicesResp>? = null

  /**
   * Capacity 34 is the exact length of the result: 21 for the prefix, 12 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ServicesResp").append(')') }

  public override fun fromJson(reader: JsonReader): ServicesResp {
      var signature: String? = null
      var timestamp: String? = null
      var payload: String? = null
      var msg: String? = null
      var code: String? = null
      // Starts with every bit set, and bit i is cleared when member i is read; a low bit still set
      // later tells the defaults constructor to use that parameter's default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          0 -> {
            // An explicit JSON null is rejected here rather than treated as absent, even though
            // the member may have a default.
            signature = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("signature", "signature", reader)
            mask0 = mask0 and 0x1.inv()
          }
          1 -> {
            timestamp = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("timestamp", "timestamp", reader)
            mask0 = mask0 and 0x2.inv()
          }
          2 -> {
            payload = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("payload", "payload", reader)
            mask0 = mask0 and 0x4.inv()
          }
          3 -> {
            msg = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("msg", "msg", reader)
            mask0 = mask0 and 0x8.inv()
          }
          4 -> {
            code = this.stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("code", "code", reader)
            mask0 = mask0 and 0x10.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // 0xffffffe0 has the low five bits clear, meaning every member was read. Example: if only
      // signature and code arrive, mask0 is 0xffffffee, so the reflective branch runs and
      // timestamp, payload and msg get defaults.
      return if (mask0 == 0xffffffe0.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly.
          ServicesResp(
              signature = signature!!,
              timestamp = timestamp!!,
              payload = payload!!,
              msg = msg!!,
              code = code!!
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor.
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<ServicesResp> = this.constructorRef ?:
              ServicesResp::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
          // The nulls passed for unread members are not used, because their mask bits are still
          // set.
          localConstructor.newInstance(
              /* signature = */ signature,
              /* timestamp = */ timestamp,
              /* payload = */ payload,
              /* msg = */ msg,
              /* code = */ code,
              /* mask0 = */ mask0,
              /* constructorMarker = */ null
          )
      }
  }

  public override fun toJson(writer: JsonWriter, value_: ServicesResp?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("signature")
      this.stringAdapter.toJson(writer, value_.signature)
      writer.name("timestamp")
      this.stringAdapter.toJson(writer, value_.timestamp)
      writer.name("payload")
      this.stringAdapter.toJson(writer, value_.payload)
      writer.name("msg")
      this.stringAdapter.toJson(writer, value_.msg)
      writer.name("code")
      this.stringAdapter.toJson(writer, value_.code)
      writer.endObject()
  }
}
