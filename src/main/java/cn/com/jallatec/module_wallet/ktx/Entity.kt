/*
 * Flattens a wallet SDK transaction-history response into WalletTrEntity rows, keeping card order
 * and then transaction order. Each transaction's type and status enums become short code strings
 * plus a label. Its amount is rescaled from minor units to two decimals, and its timestamp becomes
 * a grouping key and a display time. Every row is built with isHeader false.
 */
package cn.com.jallatec.module_wallet.ktx

import cn.com.jallatec.module_base.entity.WalletTrEntity
import com.blankj.utilcode.util.LogUtils
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun SSTransactionHistoryModelVO.convertWalletTrEntity(): List<WalletTrEntity> {
    val data = mutableListOf<WalletTrEntity>()
    // A null card list gives an empty result, and a card with a null transactionList adds nothing
    // through the empty-list fallback.
    transactionCardList?.forEach { card ->
        data.addAll(card.transactionList?.map { vo ->
            WalletTrEntity(isHeader = false).also {
                it.timeStamp = vo.transactionDateTime ?: ""
                it.trId = vo.transactionId
                // Type codes: top-up 1, withdrawal 2, spending 3, withdrawal charges 4, refund 5,
                // fund transfer 6 for credit else 7. Other types leave type and amount untouched.
                when (vo.transactionType) {
                    SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp -> {
                        val detailVo = vo.topUpDetail
                        it.amount = detailVo?.amountAuthorized
                        it.type = "1"
                    }
                    SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawal -> {
                        val detailVo = vo.withdrawalDetail
                        it.amount = detailVo?.amountAuthorized
                        it.type = "2"
                        it.bankNma = vo.withdrawalDetail?.bankName
                        it.bankNumber = vo.withdrawalDetail?.accountNo
                    }
                    SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending -> {
                        it.type = "3"
                        val detailVo = vo.spendingDetail
                        it.amount = detailVo?.amountAuthorized
                    }
                    // Charges take their amount from withdrawalDetail, as withdrawals do.
                    SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawalCharges -> {
                        it.type = "4";
                        val detailVo = vo.withdrawalDetail
                        it.amount = detailVo?.amountAuthorized
                    }
                    SSMobileWalletCoreEnumType.TransactionType.TransactionTypeRefund -> {
                        it.type = "5";
                        val detailVo = vo.refundDetail
                        it.amount = detailVo?.amountAuthorized
                    }
                    SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer -> {
                        val detailVo = vo.transferDetail
                        // A null transferDetail fails this check, giving code 7 with a null
                        // amount.
                        if (detailVo?.transferInputType == SSMobileWalletCoreEnumType.TransferInputType.TransferInputTypeCredit)
                            it.type = "6";
                        else it.type = "7";
                        it.amount = detailVo?.amountAuthorized
                    }
                    else -> {}
                }

                // Amount is a numeric string in minor units: 1250 divides to 12.5 and setScale(2)
                // gives "12.50". Non-numeric text throws NumberFormatException, and a quotient
                // needing more than two decimals throws ArithmeticException, since no rounding
                // mode is given.
                it.amount?.let { amount ->
                    LogUtils.i(it.toString())
                    val model = BigDecimal(amount)
                    it.amount = model.divide(BigDecimal(100)).setScale(2).toString()
                }

                // Codes are shared: settled and approved give 1, processing and authorized give 4,
                // declined and voided give 5, cancelled gives 3, and statusFormat keeps the
                // distinct label. Other statuses leave both fields untouched.
                when (vo.transactionStatus) {
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeSettled -> {
                        it.status = "1";
                        it.statusFormat = "Settled";
                    }
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved -> {
                        it.status = "1"
                        it.statusFormat = "Approved";
                    }
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeCancelled -> {
                        it.statusFormat = "Cancelled";
                        it.status = "3"
                    }
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeDeclined -> {
                        it.statusFormat = "Declined";
                        it.status = "5"
                    }
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeProcessing -> {
                        it.statusFormat = "Processing";
                        it.status = "4"
                    }
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeVoided -> {
                        it.statusFormat = "Voided";
                        it.status = "5"
                    }
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeAuthorized -> {
                        it.statusFormat = "Authorized"
                        it.status = "4"
                    }
                    else -> {}
                }

                val calendar = Calendar.getInstance();
                // The value is parsed as epoch milliseconds in the default time zone. A null value
                // leaves the calendar at the current time, and non-numeric text throws
                // NumberFormatException.
                vo.transactionDateTime?.toLong()?.let { millis -> calendar.time = Date(millis) };
                val day = calendar[Calendar.DAY_OF_MONTH]
                // %tb gives the abbreviated month name, kept English by Locale.ENGLISH whatever
                // the device language.
                val monthName =
                    String.format(Locale.ENGLISH, "%tb", calendar.getTime())
                it.groupTime = "$day $monthName ${calendar.get(Calendar.YEAR)}"

                // The display time is 24-hour with an unpadded hour and a zero-padded minute, so
                // hour 9 and minute 5 give "9:05", followed by the same date parts as groupTime.
                var hour = calendar[Calendar.HOUR_OF_DAY]
                val minuteS = calendar[Calendar.MINUTE]
                var minuteS_ = minuteS.toString()
                if (minuteS < 10) minuteS_ = "0$minuteS_"
                it.time = "$hour:$minuteS_ ${calendar[Calendar.DAY_OF_MONTH]} $monthName ${
                    calendar.get(Calendar.YEAR)
                }"
            }
        } ?: mutableListOf())
    }

    return data.toList()
}
