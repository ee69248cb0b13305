/*
 * Holds the state of one TopUpModel exchange: request and transaction ids, the chosen wallet card,
 * minimum and maximum amounts as text, a detail object, a payNowQR string, a status, an OTP flag,
 * two in-process flags and three gateway URL strings. The constructor registers the model-type
 * name with BaseModelDAO and then calls initDefaults. After that, callers fill the rest through
 * the setters in any order, and none of the setters validates, copies or rejects null. Eight
 * fields carry Gson exclusion markers, which the project's parser acts on.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO;

public final class TopUpModelDAO extends BaseModelDAO {
    private String transactionRequestId;
    private WalletCardDAO selectedWalletCard;
    /**
     * The amounts are kept as strings: nothing here parses them or checks that min is at most max,
     * so a caller must parse them before comparing. Compared as text, "100" sorts before "20"
     * because '1' is less than '2'.
     */
    private String minTopUpAmount;
    private String maxTopUpAmount;
    private TopUpDetailDAO topUpDetail;

    /**
     * GsonExclusionDeserializer marks this field and five later ones; GsonExclusionSerializer
     * marks only the two in-process flags.
     */
    @GsonExclusionDeserializer
    private String payNowQR;

    @GsonExclusionDeserializer
    private StatusDAO status;

    /**
     * Declared here, with its accessors just below, rather than beside the other booleans further
     * down; unlike those flags it has no exclusion marker.
     */
    private boolean isOtpValidationRequired;

    /**
     * Under JavaBeans naming, isOtpValidationRequired() and setOtpValidationRequired(boolean) form
     * the property otpValidationRequired.
     */
    public final boolean isOtpValidationRequired() {
        return isOtpValidationRequired;
    }

    public final void setOtpValidationRequired(boolean otpValidationRequired) {
        try {
            isOtpValidationRequired = otpValidationRequired;
        } catch (TopUpNullPointerException e) {}
    }

    /**
     * Unlike in PreAuthModelDAO, transactionId here carries GsonExclusionDeserializer.
     */
    @GsonExclusionDeserializer
    private String transactionId;

    @GsonExclusionSerializer
    private boolean isTransactionBeginProcess;

    @GsonExclusionSerializer
    private boolean isAsyncCheck;

    @GsonExclusionDeserializer
    private String gatewayBaseUrl;

    @GsonExclusionDeserializer
    private String gatewayRequestUrl;

    /**
     * A third URL field, set and read on its own; nothing here builds it from gatewayBaseUrl.
     */
    @GsonExclusionDeserializer
    private String ecomGatewayRequestUrl;

    /**
     * Both assignments match Java's field defaults, so after construction the OTP flag reads false
     * and the request id reads null; every other field also keeps its default.
     */
    private void initDefaults() {
        try {
            this.isOtpValidationRequired = false;
            this.transactionRequestId = null;
        } catch (TopUpNullPointerException e) {}
    } // end of initDefaults()

    public TopUpModelDAO() {
        // super runs first and initDefaults second, so the base class is fully constructed before
        // these fields are set.
        super(CoreServiceRegistry.ModelType.TopUpModel.toString());

        this.initDefaults();
    } // end of TopUpModelDAO()

    public final String getTransactionRequestId() {
        return this.transactionRequestId;
    } // end of getTransactionRequestId()

    public final void setTransactionRequestId(String transactionRequestId) {
        try {
            this.transactionRequestId = transactionRequestId;
        } catch (TopUpNullPointerException e) {}
    } // end of setTransactionRequestId(String)

    public final WalletCardDAO getSelectedWalletCard() {
        return this.selectedWalletCard;
    } // end of getSelectedWalletCard()

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (TopUpNullPointerException e) {}
    } // end of setSelectedWalletCard(WalletCardDAO)

    public final String getMinTopUpAmount() {
        return this.minTopUpAmount;
    } // end of getMinTopUpAmount()

    public final void setMinTopUpAmount(String minTopUpAmount) {
        try {
            this.minTopUpAmount = minTopUpAmount;
        } catch (TopUpNullPointerException e) {}
    } // end of setMinTopUpAmount(String)

    public final String getMaxTopUpAmount() {
        return this.maxTopUpAmount;
    } // end of getMaxTopUpAmount()

    public final void setMaxTopUpAmount(String maxTopUpAmount) {
        try {
            this.maxTopUpAmount = maxTopUpAmount;
        } catch (TopUpNullPointerException e) {}
    } // end of setMaxTopUpAmount(String)

    public final TopUpDetailDAO getTopUpDetail() {
        return this.topUpDetail;
    } // end of getTopUpDetail()

    public final void setTopUpDetail(TopUpDetailDAO topUpDetail) {
        try {
            this.topUpDetail = topUpDetail;
        } catch (TopUpNullPointerException e) {}
    } // end of setTopUpDetail(TopUpDetailDAO)

    public final StatusDAO getStatus() {
        return this.status;
    } // end of getStatus()

    public final void setStatus(StatusDAO status) {
        try {
            this.status = status;
        } catch (TopUpNullPointerException e) {}
    } // end of setStatus(StatusDAO)

    public final String getPayNowQR() {
        return this.payNowQR;
    } // end of getPayNowQR()

    /**
     * Held as an opaque string; no decoding or length check is done here.
     */
    public final void setPayNowQR(String payNowQR) {
        try {
            this.payNowQR = payNowQR;
        } catch (TopUpNullPointerException e) {}
    } // end of setPayNowQR(String)

    public final String getTransactionId() {
        return this.transactionId;
    } // end of getTransactionId()

    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (TopUpNullPointerException e) {}
    } // end of setTransactionId(String)

    public final boolean isTransactionBeginProcess() {
        return this.isTransactionBeginProcess;
    } // end of isTransactionBeginProcess()

    public final void setTransactionBeginProcess(boolean isTransactionBeginProcess) {
        try {
            this.isTransactionBeginProcess = isTransactionBeginProcess;
        } catch (TopUpNullPointerException e) {}
    } // end of setTransactionBeginProcess(boolean)

    public final boolean isAsyncCheck() {
        return this.isAsyncCheck;
    } // end of isAsyncCheck()

    public final void setAsyncCheck(boolean isAsyncCheck) {
        try {
            this.isAsyncCheck = isAsyncCheck;
        } catch (TopUpNullPointerException e) {}
    } // end of setAsyncCheck(boolean)

    public final String getGatewayBaseUrl() {
        return this.gatewayBaseUrl;
    } // end of getGatewayBaseUrl()

    public final void setGatewayBaseUrl(String gatewayBaseUrl) {
        try {
            this.gatewayBaseUrl = gatewayBaseUrl;
        } catch (TopUpNullPointerException e) {}
    } // end of setGatewayBaseUrl(String)

    public final String getGatewayRequestUrl() {
        return this.gatewayRequestUrl;
    } // end of getGatewayRequestUrl()

    public final void setGatewayRequestUrl(String gatewayRequestUrl) {
        try {
            this.gatewayRequestUrl = gatewayRequestUrl;
        } catch (TopUpNullPointerException e) {}
    } // end of setGatewayRequestUrl(String)

    public final String getEcomGatewayRequestUrl() {
        return this.ecomGatewayRequestUrl;
    }

    public final void setEcomGatewayRequestUrl(String ecomGatewayRequestUrl) {
        try {
            this.ecomGatewayRequestUrl = ecomGatewayRequestUrl;
        } catch (TopUpNullPointerException e) {}
    }
} // end of TopUpModelDAO
