/*
 * Parcelable dealer record where name and code are required and everything else may be null;
 * coordinates and distance are stored as strings.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Dealer(
    val dealerName: String,
    val dealerCode: String,
    val dealerBranchManagerMobile: String?,
    val address: String?,
    val longitude: String?,
    val latitude: String?,
    val dealerType: String?,
    val dealerActivity: Int?,
    val distance: String?,
) : Parcelable
