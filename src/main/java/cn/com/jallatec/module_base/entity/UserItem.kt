/*
 * Parcelable user record, all five fields non-null strings, passable through Android Bundles.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserItem(
    var avatarUrl: String,
    var name: String,
    var profile: String,
    var state: String,
    var userId: String
) : Parcelable
