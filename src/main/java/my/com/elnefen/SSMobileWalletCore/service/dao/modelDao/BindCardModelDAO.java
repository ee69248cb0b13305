/*
 * Holds the fields used around binding a card: the bind detail, the chosen wallet card, a status,
 * a card list, OTP data, gateway URLs, two flags and two transaction identifiers. The constructor
 * only passes the BindCardModel type name to BaseModelDAO, so every reference field starts null
 * and every boolean starts false. Fields are split by two Gson exclusion annotations; those with
 * neither, such as bindCardDetail and transactionId, get no annotation-based treatment. Each
 * setter assigns its argument directly, with no validation or copying.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import java.util.List;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.BindCardDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO;

public final class BindCardModelDAO extends BaseModelDAO {

    private BindCardDetailDAO bindCardDetail;
    private WalletCardDAO selectedWalletCard;
    private StatusDAO status;

    /**
     * Tagged GsonExclusionDeserializer, like the four fields below it; together they form one
     * group distinct from the two GsonExclusionSerializer fields further down.
     */
    @GsonExclusionDeserializer
    private List<WalletCardDAO> bindCardList;
    @GsonExclusionDeserializer
    private boolean isOtpValidationRequired;
    @GsonExclusionDeserializer
    private String gatewayRequestUrl;
    @GsonExclusionDeserializer
    private String gatewayBaseUrl;
    @GsonExclusionDeserializer
    private OtpDAO otp;

    /**
     * Tagged GsonExclusionSerializer; isAsyncCheck and isTransactionBeginProcess are the only two
     * fields in this class with that tag.
     */
    @GsonExclusionSerializer
    private boolean isAsyncCheck;
    @GsonExclusionSerializer
    private boolean isTransactionBeginProcess;

    /**
     * Both identifiers carry no exclusion annotation, whereas transactionId in
     * DirectSpendingModelDAO and DuitNowTransferModelDAO is tagged GsonExclusionDeserializer.
     */
    private String transactionId;
    private String transactionRequestId;

    public BindCardModelDAO() {
        super(CoreServiceRegistry.ModelType.BindCardModel.toString());
    }

    public final BindCardDetailDAO getBindCardDetail() {
        return bindCardDetail;
    }

    public final List<WalletCardDAO> getBindCardList() {
        return bindCardList;
    }

    public final boolean isOtpValidationRequired() {
        return isOtpValidationRequired;
    }

    public final OtpDAO getOtp() {
        return otp;
    }

    public final String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    public final String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    public final boolean isAsyncCheck() {
        return isAsyncCheck;
    }

    public final StatusDAO getStatus() {
        return status;
    }

    public final boolean isTransactionBeginProcess() {
        return isTransactionBeginProcess;
    }

    public final WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final void setBindCardDetail(BindCardDetailDAO bindCardDetail) {
        try {
            this.bindCardDetail = bindCardDetail;
        } catch (BindCardModelException e) {}
    }

    public final void setBindCardList(List<WalletCardDAO> bindCardList) {
        try {
            // Stores the caller's list object itself, so later changes to that list are visible
            // through getBindCardList.
            this.bindCardList = bindCardList;
        } catch (BindCardModelException e) {}
    }

    public final void setOtpValidationRequired(boolean otpValidationRequired) {
        try {
            isOtpValidationRequired = otpValidationRequired;
        } catch (BindCardModelException e) {}
    }

    public final void setOtp(OtpDAO otp) {
        try {
            this.otp = otp;
        } catch (BindCardModelException e) {}
    }

    public final void setGatewayRequestUrl(String gatewayRequestUrl) {
        try {
            this.gatewayRequestUrl = gatewayRequestUrl;
        } catch (BindCardModelException e) {}
    }

    public final void setGatewayBaseUrl(String gatewayBaseUrl) {
        try {
            this.gatewayBaseUrl = gatewayBaseUrl;
        } catch (BindCardModelException e) {}
    }

    public final void setAsyncCheck(boolean asyncCheck) {
        try {
            isAsyncCheck = asyncCheck;
        } catch (BindCardModelException e) {}
    }

    public final void setStatus(StatusDAO status) {
        try {
            this.status = status;
        } catch (BindCardModelException e) {}
    }

    public final void setTransactionBeginProcess(boolean transactionBeginProcess) {
        try {
            isTransactionBeginProcess = transactionBeginProcess;
        } catch (BindCardModelException e) {}
    }

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (BindCardModelException e) {}
    }

    public final String getTransactionId() {
        return transactionId;
    }

    /**
     * Setting transactionId and setting transactionRequestId are separate calls; nothing here ties
     * one to the other, so either can stay null while the other is set.
     */
    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (BindCardModelException e) {}
    }

    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    public final void setTransactionRequestId(String transactionRequestId) {
        try {
            this.transactionRequestId = transactionRequestId;
        } catch (BindCardModelException e) {}
    }
}
