/*
 * Reads and writes SupplementModel as a JSON object through Moshi, with five strings plus a
 * walletIds list. fromJson stores each recognised key in a local and skips unknown keys. After the
 * object closes, it builds the model and throws if any of the six members never appeared. toJson
 * writes every member in declaration order and hands the list to a nested adapter.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see [SupplementModel]
 */
public class SupplementModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupplementModel>() {
  /**
   * The position of each name here is the selectName result matched in fromJson, so reordering the
   * names requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vin", "modelCode", "modelName",
      "plateNo", "pictureUrl", "walletIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "vin")

  /**
   * Built from the parameterized type List<WalletId>, so Moshi returns a list adapter that passes
   * each element to its WalletId adapter.
   */
  private val listOfWalletIdAdapter: JsonAdapter<List<WalletId>> =
      moshi.adapter<List<WalletId>>(Types.newParameterizedType(List::class.java,
      WalletId::class.java), emptySet(), "walletIds")


  /**
   * 37 is the exact length of the result: 21 for the prefix, 15 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SupplementModel").append(')') }

  public override fun fromJson(reader: JsonReader): SupplementModel {
      var vin: String? = null
      var modelCode: String? = null
      var modelName: String? = null
      var plateNo: String? = null
      var pictureUrl: String? = null
      var walletIds: List<WalletId>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // A repeated key overwrites the earlier value; an explicit null throws here instead of
        // being left for the missing-member check.
        when (reader.selectName(this.options)) {
          0 -> vin = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("vin", "vin", reader)
          1 -> modelCode = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("modelCode", "modelCode", reader)
          2 -> modelName = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("modelName", "modelName", reader)
          3 -> plateNo = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("plateNo", "plateNo", reader)
          4 -> pictureUrl = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pictureUrl", "pictureUrl", reader)
          5 -> walletIds = this.listOfWalletIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("walletIds", "walletIds", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // No constructor defaults are involved, so any member still null here was absent and causes
      // missingProperty, which reports the key name.
      return SupplementModel(
          vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
          modelCode = modelCode ?: throw Util.missingProperty("modelCode", "modelCode", reader),
          modelName = modelName ?: throw Util.missingProperty("modelName", "modelName", reader),
          plateNo = plateNo ?: throw Util.missingProperty("plateNo", "plateNo", reader),
          pictureUrl = pictureUrl ?: throw Util.missingProperty("pictureUrl", "pictureUrl", reader),
          walletIds = walletIds ?: throw Util.missingProperty("walletIds", "walletIds", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: SupplementModel?) {
      // A null value cannot be written directly; callers that want null output wrap the adapter
      // with nullSafe().
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("vin")
      this.stringAdapter.toJson(writer, value_.vin)
      writer.name("modelCode")
      this.stringAdapter.toJson(writer, value_.modelCode)
      writer.name("modelName")
      this.stringAdapter.toJson(writer, value_.modelName)
      writer.name("plateNo")
      this.stringAdapter.toJson(writer, value_.plateNo)
      writer.name("pictureUrl")
      this.stringAdapter.toJson(writer, value_.pictureUrl)
      writer.name("walletIds")
      this.listOfWalletIdAdapter.toJson(writer, value_.walletIds)
      writer.endObject()
  }
}
