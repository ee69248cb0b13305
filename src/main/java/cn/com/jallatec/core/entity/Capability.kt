/*
 * Holds one capability item, with each JSON key equal to its property name. Every field has a
 * default, and abilityValue is an optional list of AbilityValue entries.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.Json

data class Capability(
        @Json(name = "isHasChild") var isHasChild: Boolean = false,
        @Json(name = "itemCode") var itemCode: String = "",
        @Json(name = "itemName") var itemName: String = "",
        @Json(name = "parentCode") var parentCode: String = "",
        @Json(name = "parentCodes") var parentCodes: String = "",
        @Json(name = "abilityValue") var abilityValue: List<AbilityValue>? = null
)
