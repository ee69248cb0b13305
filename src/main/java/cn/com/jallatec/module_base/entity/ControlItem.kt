/*
 * Parcelable control entry with fixed name, id and Int icon, and a state flag that can change.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only state is var, so it can be toggled in place; it starts false.
 */
@Parcelize
data class ControlItem constructor(
    val name: String,
    val id: String,
    val icon: Int,
    var state: Boolean = false
) : Parcelable
