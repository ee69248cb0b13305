/*
 * Parcelable consultant with a required name and code, so it can travel in a Bundle.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Consultant(
    val consultantName: String,
    val consultantCode: String,
) : Parcelable
