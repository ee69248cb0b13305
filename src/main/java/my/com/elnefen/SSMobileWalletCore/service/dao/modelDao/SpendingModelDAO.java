/*
 * Holds the state of one SpendingModel exchange: transaction and request ids, the chosen wallet
 * card, an access URL, coupon, spending and P2P transfer detail objects, and a status. Unlike
 * PreAuthModelDAO and TopUpModelDAO it has no initDefaults. The constructor only registers the
 * model-type name with BaseModelDAO, so every field is null until its setter runs. Setters store
 * their arguments as given, in any order, and status is the only field with an exclusion marker.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.CouponDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.P2PTransferDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO;

public final class SpendingModelDAO extends BaseModelDAO {
    private String transactionId;
    private WalletCardDAO selectedWalletCard;
    private String transactionRequestId;
    /**
     * A plain string with no format check; setAccessUrl stores whatever text it receives, null
     * included.
     */
    private String accessUrl;
    private CouponDetailDAO couponDetail;
    private SpendingDetailDAO spendingDetail;

    /**
     * This is the only field here with an exclusion marker; the ids, the card and the detail
     * fields carry none.
     */
    @GsonExclusionDeserializer
    private StatusDAO status;
    /**
     * The name is plural, but the field holds a single P2PTransferDetailDAO; its accessors are
     * getP2pTransferDetails and setP2pTransferDetails, with a lower-case p2p.
     */
    private P2PTransferDetailDAO p2pTransferDetails;

    public SpendingModelDAO() {
        // No initDefaults call follows, so construction ends here with all eight fields null.
        super(CoreServiceRegistry.ModelType.SpendingModel.toString());

    } // end of SpendingModelDAO

    public final String getTransactionId() {
        return this.transactionId;
    } // end of getTransactionId()

    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (SpendingIOException e) {}
    } // end of setTransactionId(String)

    public final WalletCardDAO getSelectedWalletCard() {
        return this.selectedWalletCard;
    } // end of getSelectedWalletCard()

    /**
     * Keeps the caller's card object itself rather than a copy, so the caller and this model share
     * one instance.
     */
    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (SpendingIOException e) {}
    } // end of setSelectedWalletCard(WalletCardDAO)

    public final String getTransactionRequestId() {
        return this.transactionRequestId;
    } // end of getTransactionRequestId()

    public final void setTransactionRequestId(String transactionRequestId) {
        try {
            this.transactionRequestId = transactionRequestId;
        } catch (SpendingIOException e) {}
    } // end of setTransactionRequestId(String)

    public final String getAccessUrl() {
        return this.accessUrl;
    } // end of getAccessUrl()

    public final void setAccessUrl(String accessUrl) {
        try {
            this.accessUrl = accessUrl;
        } catch (SpendingIOException e) {}
    } // end of setAccessUrl(String)

    public final CouponDetailDAO getCouponDetail() {
        return this.couponDetail;
    } // end of getCouponDetail()

    public final void setCouponDetail(CouponDetailDAO couponDetail) {
        try {
            this.couponDetail = couponDetail;
        } catch (SpendingIOException e) {}
    } // end of setCouponDetail(CouponDetailDAO)

    public final SpendingDetailDAO getSpendingDetail() {
        return this.spendingDetail;
    } // end of getSpendingDetail()

    public final void setSpendingDetail(SpendingDetailDAO spendingDetail) {
        try {
            this.spendingDetail = spendingDetail;
        } catch (SpendingIOException e) {}
    } // end of setSpendingDetail(SpendingDetailDAO)

    public final StatusDAO getStatus() {
        return this.status;
    } // end of getStatus()

    public final void setStatus(StatusDAO status) {
        try {
            this.status = status;
        } catch (SpendingIOException e) {}
    } // end of setStatus(StatusDAO)

    /**
     * Returns the stored detail object itself, so a caller that changes it changes this model's
     * state too.
     */
    public final P2PTransferDetailDAO getP2pTransferDetails() {
        return p2pTransferDetails;
    }

    public final void setP2pTransferDetails(P2PTransferDetailDAO p2pTransferDetails) {
        try {
            this.p2pTransferDetails = p2pTransferDetails;
        } catch (SpendingIOException e) {}
    }
} // end of SpendingModelDAO
