/*
 * Holds one recharge amount option whose enabled and selected flags can change in place, while
 * money and currency stay fixed.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeMoneyItemInfo(
    val money: String,
    val currency: String,
    var isEnable: Boolean,
    var isSelect: Boolean,
) : Parcelable
