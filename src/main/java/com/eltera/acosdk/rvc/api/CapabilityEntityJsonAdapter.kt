/*
 * Converts CapabilityEntity to and from a JSON object with Moshi. fromJson maps each key through
 * options to an index and passes its value to the adapter for that field's type. Nested child
 * arrays therefore go back through the CapabilityEntity adapter, so a whole tree is read
 * recursively. All four fields are required and non-null, unknown keys are skipped, and toJson
 * writes the four fields back in a fixed order.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CapabilityEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CapabilityEntity>() {
  /**
   * Key order here fixes the indices that selectName returns, from abilityValue as 0 to child as
   * 3, and these must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("abilityValue", "itemCode", "itemName", "child")

  private val listOfAbilityValueAdapter: JsonAdapter<List<AbilityValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AbilityValue::class.java),
      emptySet(), "abilityValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemCode")

  /**
   * Elements of child are read and written by the adapter Moshi resolves for CapabilityEntity, so
   * nested groups recurse to any depth.
   */
  private val listOfCapabilityEntityAdapter: JsonAdapter<List<CapabilityEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CapabilityEntity::class.java),
      emptySet(), "child")

  override fun toString(): String = "GeneratedJsonAdapter(${CapabilityEntity::class.java.simpleName})"

  override fun fromJson(reader: JsonReader): CapabilityEntity {
    var abilityValue: List<AbilityValue>? = null
    var itemCode: String? = null
    var itemName: String? = null
    var child: List<CapabilityEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here with unexpectedNull, while a missing key fails
        // later with missingProperty; an empty array is accepted.
        0 -> abilityValue = listOfAbilityValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abilityValue", "abilityValue", reader)
        1 -> itemCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemCode", "itemCode", reader)
        2 -> itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName", "itemName", reader)
        3 -> child = listOfCapabilityEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("child", "child", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice the last value wins, because each branch simply reassigns its local
    // variable.
    return CapabilityEntity(
        abilityValue = abilityValue ?: throw Util.missingProperty("abilityValue", "abilityValue", reader),
        itemCode = itemCode ?: throw Util.missingProperty("itemCode", "itemCode", reader),
        itemName = itemName ?: throw Util.missingProperty("itemName", "itemName", reader),
        child = child ?: throw Util.missingProperty("child", "child", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CapabilityEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("abilityValue")
    listOfAbilityValueAdapter.toJson(writer, value_.abilityValue)
    writer.name("itemCode")
    stringAdapter.toJson(writer, value_.itemCode)
    writer.name("itemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("child")
    listOfCapabilityEntityAdapter.toJson(writer, value_.child)
    writer.endObject()
  }
}
