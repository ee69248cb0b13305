/*
 * Describes one wallet transaction: its id, type, subtype and status, a raw date-time string, and
 * separately kept formatted date and time strings. It also has one slot for each detail kind:
 * top-up, spending, spending passthrough, transfer, withdrawal, cashback, p2p and refund. Nothing
 * in the class links the type fields to which detail slot is filled, so a reader must null-check
 * whichever detail it asks for.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

/**
 * Serializing a transaction also serializes every non-null detail object it holds. Each of those
 * types must then be Serializable too, or writing fails with NotSerializableException.
 */
public class SSTransactionVO implements Serializable {

    private String transactionId;
    /**
     * The formatted date and time strings are independent of transactionDateTime. Setting any one
     * of the three never updates the others, so the caller must keep them consistent.
     */
    private String transactionDateFormatted;
    private String transactionTimeFormatted;
    private SSMobileWalletCoreEnumType.TransactionType transactionType;
    private SSMobileWalletCoreEnumType.TransactionSubType transactionSubType;
    /**
     * The raw date-time is kept as a String that is never parsed or format-checked here.
     */
    private String transactionDateTime;
    private SSMobileWalletCoreEnumType.TransactionStatusType transactionStatus;
    /**
     * Each detail slot starts as null and is set on its own. Because no setter clears another
     * slot, more than one detail can be filled at the same time.
     */
    private SSTopUpDetailVO topUpDetail;
    private SSSpendingDetailVO spendingDetail ;
    private SSSpendingPassthroughDetailVO spendingPassthroughDetail;
    private SSTransferDetailVO transferDetail;
    private SSWithdrawalDetailVO withdrawalDetail;
    private SSCashbackDetailVO cashbackDetail;
    /**
     * p2pDetail uses SSWalletTransferDetailVO, while transferDetail uses SSTransferDetailVO. The
     * two slots are unrelated, and setting one leaves the other as it was.
     */
    private SSWalletTransferDetailVO p2pDetail;
    private SSRefundDetailVO refundDetail;


    public final SSCashbackDetailVO getCashbackDetail() {
        return cashbackDetail;
    }

    public final SSWalletTransferDetailVO getP2pDetail() {
        return p2pDetail;
    }

    public final SSRefundDetailVO getRefundDetail() {
        return refundDetail;
    }

    public final SSSpendingDetailVO getSpendingDetail() {
        return spendingDetail;
    }

    /**
     * Returns null unless setSpendingPassthroughDetail was called with a non-null value.
     */
    public final SSSpendingPassthroughDetailVO getSpendingPassthroughDetail() {
        return spendingPassthroughDetail;
    }

    public final SSTopUpDetailVO getTopUpDetail() {
        return topUpDetail;
    }

    public final String getTransactionDateFormatted() {
        return transactionDateFormatted;
    }

    public final String getTransactionDateTime() {
        return transactionDateTime;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final SSMobileWalletCoreEnumType.TransactionStatusType getTransactionStatus() {
        return transactionStatus;
    }

    public final SSMobileWalletCoreEnumType.TransactionSubType getTransactionSubType() {
        return transactionSubType;
    }

    public final String getTransactionTimeFormatted() {
        return transactionTimeFormatted;
    }

    public final SSMobileWalletCoreEnumType.TransactionType getTransactionType() {
        return transactionType;
    }

    public final SSTransferDetailVO getTransferDetail() {
        return transferDetail;
    }

    public final SSWithdrawalDetailVO getWithdrawalDetail() {
        return withdrawalDetail;
    }


    /**
     * The reference is stored as given. Passing null is the only way to empty this slot again.
     */
    public final void setCashbackDetail(SSCashbackDetailVO value) {

        try {

            this.cashbackDetail = value;
        } catch (TransactionException e) {
        }
    }

    public final void setP2pDetail(SSWalletTransferDetailVO value) {


        try {

            this.p2pDetail = value;
        } catch (TransactionException e) {
        }
    }

    public final void setRefundDetail(SSRefundDetailVO value) {

        try {

            this.refundDetail = value;
        } catch (TransactionException e) {
        }
    }

    public final void setSpendingDetail(SSSpendingDetailVO value) {

        try {

            this.spendingDetail = value;
        } catch (TransactionException e) {
        }
    }

    public final void setSpendingPassthroughDetail(SSSpendingPassthroughDetailVO value) {

        try {

            this.spendingPassthroughDetail = value;
        } catch (TransactionException e) {
        }
    }

    public final void setTopUpDetail(SSTopUpDetailVO value) {

        try {

            this.topUpDetail = value;
        } catch (TransactionException e) {
        }
    }

    public final void setTransactionDateFormatted(String value) {

        try {

            this.transactionDateFormatted = value;
        } catch (TransactionException e) {
        }
    }

    public final void setTransactionDateTime(String value) {

        try {

            this.transactionDateTime = value;
        } catch (TransactionException e) {
        }
    }

    /**
     * There is no check on format, emptiness or uniqueness, so duplicate ids across transactions
     * are kept as they are.
     */
    public final void setTransactionId(String value) {

        try {

            this.transactionId = value;
        } catch (TransactionException e) {
        }
    }

    /**
     * The new status replaces the old one outright. Nothing checks that the transition between
     * statuses makes sense.
     */
    public final void setTransactionStatus(SSMobileWalletCoreEnumType.TransactionStatusType value) {

        try {

            this.transactionStatus = value;
        } catch (TransactionException e) {
        }
    }

    public final void setTransactionSubType(SSMobileWalletCoreEnumType.TransactionSubType value) {

        try {

            this.transactionSubType = value;
        } catch (TransactionException e) {
        }
    }

    public final void setTransactionTimeFormatted(String value) {

        try {

            this.transactionTimeFormatted = value;
        } catch (TransactionException e) {
        }
    }

    /**
     * Changing the type neither fills nor clears any detail slot.
     */
    public final void setTransactionType(SSMobileWalletCoreEnumType.TransactionType value) {

        try {

            this.transactionType = value;
        } catch (TransactionException e) {
        }
    }

    /**
     * The caller's SSTransferDetailVO is shared. Use its copy() first if the stored detail must
     * not follow later edits.
     */
    public final void setTransferDetail(SSTransferDetailVO value) {

        try {

            this.transferDetail = value;
        } catch (TransactionException e) {
        }
    }

    public final void setWithdrawalDetail(SSWithdrawalDetailVO value) {

        try {

            this.withdrawalDetail = value;
        } catch (TransactionException e) {
        }
    }
}
