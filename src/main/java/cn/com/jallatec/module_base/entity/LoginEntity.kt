/*
 * Login result holding the user id, access and refresh tokens, and expiry.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only clientId has a default; every other field must be supplied.
 */
@Parcelize
data class LoginEntity(
    val userId: String,
    val accessToken: String,
    val expiresIn: String,
    val refreshToken: String,
    val clientId: String = ""
) : Parcelable
