/*
 * Holds one vehicle's details and wallet ids; the annotation makes Moshi generate its JSON
 * adapter.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupplementModel(
    val vin: String,
    val modelCode: String,
    val modelName: String,
    val plateNo: String,
    val pictureUrl: String,
    val walletIds: List<WalletId>
)
