/*
 * Parcelable order-creation payload: the goods list, payment method and vin, all read-only.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateOrderParam constructor(
    val list: List<GoodsList>,
    val paymentMethod: String,
    val vin: String
) : Parcelable
