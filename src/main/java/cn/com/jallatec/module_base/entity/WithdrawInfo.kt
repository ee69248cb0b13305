package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import cn.com.jallatec.core.entity.BankListInfo
import kotlinx.parcelize.Parcelize

/**
 * One wallet withdrawal on its way through the screens: amount and fee in ringgit as decimal text,
 * the receiving bank account, and the transaction id once the wallet has it.
 */
@Parcelize
data class WithdrawInfo(
    val amount: String,
    val bankInfo: BankListInfo,
    val processingFee: String,
    var trId: String?
) : Parcelable
