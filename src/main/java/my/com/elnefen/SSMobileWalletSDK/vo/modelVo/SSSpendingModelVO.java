/*
 * Stores, as a mutable bean extending SSResponseVO, the fields of a spending response: a status,
 * the transaction id and request id, the selected wallet card, spending, coupon and peer-to-peer
 * transfer details, an access URL and a transaction time. Each field has one setter and one
 * matching getter. There are no checks, copies or links between fields, so setters may be called
 * in any order. The constructor sets the time field to -1 before any setter can run, and every
 * other field starts null.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCouponDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSP2PTransferDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

/**
 * Setters keep the references they are given, so if a caller later changes a detail or card object
 * it passed in, the getters here return the changed object.
 */
public class SSSpendingModelVO extends SSResponseVO {
    private String accessUrl;
    private SSCouponDetailVO couponDetail;
    private SSP2PTransferDetailVO p2pTransferDetails;
    private SSWalletCardVO selectedWalletCard;
    private SSSpendingDetailVO spendingDetail;
    private SSStatusVO status;
    /**
     * Held as a primitive long in milliseconds, so it can never be null; its starting value comes
     * from initDefaults, not from Java's default of 0.
     */
    private long transactionDateTimeInMilis;
    private String transactionId;
    private String transactionRequestId;

    public SSSpendingModelVO() {
        initDefaults();
    }

    /**
     * Runs once from the constructor. Setting -1 keeps a never-set time apart from a stored time
     * of 0, which the Java default would otherwise make look the same.
     */
    private final void initDefaults() {
        try {
            transactionDateTimeInMilis = -1;
        } catch (SSSpendingModelVOException e) {
        }
    }

    public final String getAccessUrl() {
        return accessUrl;
    }

    public final SSCouponDetailVO getCouponDetail() {
        return couponDetail;
    }

    public final SSP2PTransferDetailVO getP2pTransferDetails() {
        return p2pTransferDetails;
    }

    public final SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final SSSpendingDetailVO getSpendingDetail() {
        return spendingDetail;
    }

    public final SSStatusVO getStatus() {
        return status;
    }

    /**
     * Returns -1 on a new object and the raw stored long after any set; no conversion to a date
     * happens here.
     */
    public final long getTransactionDateTimeInMilis() {
        return transactionDateTimeInMilis;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    public final void setAccessUrl(String accessUrl) {
        try {
            this.accessUrl = accessUrl;
        } catch (SSSpendingModelVOException e) {
        }
    }

    public final void setCouponDetail(SSCouponDetailVO couponDetail) {
        try {
            this.couponDetail = couponDetail;
        } catch (SSSpendingModelVOException e) {
        }
    }

    public final void setP2pTransferDetails(SSP2PTransferDetailVO p2pTransferDetails) {
        try {
            this.p2pTransferDetails = p2pTransferDetails;
        } catch (SSSpendingModelVOException e) {
        }
    }

    public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (SSSpendingModelVOException e) {
        }
    }

    public final void setSpendingDetail(SSSpendingDetailVO spendingDetail) {
        try {
            this.spendingDetail = spendingDetail;
        } catch (SSSpendingModelVOException e) {
        }
    }

    public final void setStatus(SSStatusVO status) {
        try {
            this.status = status;
        } catch (SSSpendingModelVOException e) {
        }
    }

    /**
     * Accepts any long, negatives included, so storing -1 makes the time read the same as one
     * never set.
     */
    public final void setTransactionDateTimeInMilis(long transactionDateTimeInMilis) {
        try {
            this.transactionDateTimeInMilis = transactionDateTimeInMilis;
        } catch (SSSpendingModelVOException e) {
        }
    }

    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (SSSpendingModelVOException e) {
        }
    }

    public final void setTransactionRequestId(String transactionRequestId) {
        try {
            this.transactionRequestId = transactionRequestId;
        } catch (SSSpendingModelVOException e) {
        }
    }
}
