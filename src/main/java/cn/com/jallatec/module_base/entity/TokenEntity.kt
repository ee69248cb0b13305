/*
 * Carries a user's id, access token and expiry, all as strings, as a Parcelable.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TokenEntity(
    val userId: String,
    val accessToken: String,
    val expiresIn: String
) : Parcelable
