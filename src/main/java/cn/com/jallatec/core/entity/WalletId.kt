/*
 * Moshi-serialized wrapper carrying one required, non-null wallet id string.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletId(
    val walletId: String
)
