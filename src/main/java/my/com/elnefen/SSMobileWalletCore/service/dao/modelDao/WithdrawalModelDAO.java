/*
 * Holds the state of a withdrawal model: a request id, a withdrawal detail, a selected card, an
 * OTP, a status and a transaction id. The constructor passes the WithdrawalModel type string to
 * BaseModelDAO and then sets transactionRequestId to null through clearTransactionRequestId.
 * Getters and setters store and return references as given. The OTP, status and transaction id
 * fields carry GsonExclusionDeserializer, while the request id, detail and card do not.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO;

public final class WithdrawalModelDAO extends BaseModelDAO {

    /**
     * transactionRequestId and transactionId are separate fields, and setting one leaves the other
     * unchanged.
     */
    private String transactionRequestId;
    private WithdrawalDetailDAO withdrawalDetail;
    private WalletCardDAO selectedWalletCard;
    @GsonExclusionDeserializer
    private OtpDAO otp;
    @GsonExclusionDeserializer
    private StatusDAO status;
    @GsonExclusionDeserializer
    private String transactionId;

    public WithdrawalModelDAO() {
        super(CoreServiceRegistry.ModelType.WithdrawalModel.toString());
        // Leaves a new model with a null request id until setTransactionRequestId is called.
        clearTransactionRequestId();
    }

    /**
     * Writes null to transactionRequestId. It is private and called only from the constructor.
     */
    private final void clearTransactionRequestId() {
        try {
            this.transactionRequestId = null;
        } catch (WithdrawalModelException e) {
        }
    }

    public final OtpDAO getOtp() {
        return otp;
    }

    public final WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final StatusDAO getStatus() {
        return status;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    public final WithdrawalDetailDAO getWithdrawalDetail() {
        return withdrawalDetail;
    }

    public final void setOtp(OtpDAO otp) {
        try {
            this.otp = otp;
        } catch (WithdrawalModelException e) {
        }
    }

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (WithdrawalModelException e) {
        }
    }

    public final void setStatus(StatusDAO status) {
        try {
            this.status = status;
        } catch (WithdrawalModelException e) {
        }
    }

    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (WithdrawalModelException e) {
        }
    }

    /**
     * Accepts null, which returns the field to the state the constructor left it in.
     */
    public final void setTransactionRequestId(String transactionRequestId) {
        try {
            this.transactionRequestId = transactionRequestId;
        } catch (WithdrawalModelException e) {
        }
    }

    public final void setWithdrawalDetail(WithdrawalDetailDAO withdrawalDetail) {
        try {
            this.withdrawalDetail = withdrawalDetail;
        } catch (WithdrawalModelException e) {
        }
    }
}
