/*
 * Holds the state of one PreAuthModel exchange as a plain bean: transaction and request ids, a
 * type id, the chosen wallet card, a status, a detail object, two gateway URL strings and two
 * in-process flags. The constructor passes its model-type name to BaseModelDAO and then runs
 * initDefaults. After that, callers fill fields through the setters in any order. Four fields
 * carry the project's Gson exclusion markers, and the parser that reads those annotations decides
 * what they do.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.PreAuthDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO;

public final class PreAuthModelDAO extends BaseModelDAO {
    private String transactionId;
    private String transactionRequestId;
    /**
     * Integer rather than int, so an unset type id reads back as null, not 0.
     */
    private Integer transactionTypeId;
    /**
     * setSelectedWalletCard stores the caller's own instance, not a copy, so changes made to that
     * card elsewhere show through getSelectedWalletCard.
     */
    private WalletCardDAO selectedWalletCard;
    private StatusDAO status;
    private PreAuthDetailDAO preAuthDetail;

    /**
     * The two flags below carry GsonExclusionSerializer, while the two URL fields carry
     * GsonExclusionDeserializer; keep each marker with its field when moving fields around. Both
     * flags start false, Java's default, because initDefaults does not touch them.
     */
    @GsonExclusionSerializer
    private boolean isTransactionBeginProcess;

    @GsonExclusionSerializer
    private boolean isAsyncCheck;

    @GsonExclusionDeserializer
    private String gatewayBaseUrl;

    @GsonExclusionDeserializer
    private String gatewayRequestUrl;

    /**
     * Called only from the constructor, after super(...); it sets just the request id, so every
     * other field keeps Java's default (null or false) until a setter runs.
     */
    private void initDefaults() {
        try {
            this.transactionRequestId = null;
        } catch (PreAuthParseException e) {}
    } // end of initDefaults()

    public PreAuthModelDAO() {
        // Java requires super to come first; it hands BaseModelDAO the string form of
        // CoreServiceRegistry.ModelType.PreAuthModel, the same pattern each model class here
        // follows with its own ModelType constant.
        super(CoreServiceRegistry.ModelType.PreAuthModel.toString());

        this.initDefaults();
    } // end of PreAuthModelDAO()

    public final String getTransactionId() {
        return this.transactionId;
    } // end of getTransactionId()

    /**
     * Stores the argument without any check, null included, and a later call simply replaces the
     * earlier value; the other setters in this class behave the same way.
     */
    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (PreAuthParseException e) {}
    } // end of setTransactionId(String)

    public final String getTransactionRequestId() {
        return this.transactionRequestId;
    } // end of getTransactionRequestId()

    public final void setTransactionRequestId(String transactionRequestId) {
        try {
            this.transactionRequestId = transactionRequestId;
        } catch (PreAuthParseException e) {}
    } // end of setTransactionRequestId()

    public final Integer getTransactionTypeId() {
        return this.transactionTypeId;
    } // end of getTransactionTypeId()

    public final void setTransactionTypeId(Integer transactionTypeId) {
        try {
            this.transactionTypeId = transactionTypeId;
        } catch (PreAuthParseException e) {}
    } // end of setTransactionTypeId(Integer)

    public final WalletCardDAO getSelectedWalletCard() {
        return this.selectedWalletCard;
    } // end of getSelectedWalletCard()

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (PreAuthParseException e) {}
    } // end of setSelectedWalletCard(WalletCardDAO)

    public final StatusDAO getStatus() {
        return this.status;
    } // end of getStatus()

    public final void setStatus(StatusDAO status) {
        try {
            this.status = status;
        } catch (PreAuthParseException e) {}
    } // end of setStatus(StatusDAO)

    public final PreAuthDetailDAO getPreAuthDetail() {
        return this.preAuthDetail;
    } // end of getPreAuthDetail()

    public final void setPreAuthDetail(PreAuthDetailDAO preAuthDetail) {
        try {
            this.preAuthDetail = preAuthDetail;
        } catch (PreAuthParseException e) {}
    } // end of setPreAuthDetail(PreAuthDetailDAO)

    /**
     * The getter keeps the field's is-prefix, so under JavaBeans naming
     * isTransactionBeginProcess() and setTransactionBeginProcess(boolean) form the property
     * transactionBeginProcess, not isTransactionBeginProcess.
     */
    public final boolean isTransactionBeginProcess() {
        return this.isTransactionBeginProcess;
    } // end of isTransactionBeginProcess()

    public final void setTransactionBeginProcess(boolean isTransactionBeginProcess) {
        try {
            this.isTransactionBeginProcess = isTransactionBeginProcess;
        } catch (PreAuthParseException e) {}
    } // end of setTransactionBeginProcess(boolean)

    public final boolean isAsyncCheck() {
        return this.isAsyncCheck;
    } // end of isAsyncCheck()

    public final void setAsyncCheck(boolean isAsyncCheck) {
        try {
            this.isAsyncCheck = isAsyncCheck;
        } catch (PreAuthParseException e) {}
    } // end of setAsyncCheck(boolean)

    /**
     * Returned exactly as stored; nothing here joins gatewayBaseUrl with gatewayRequestUrl, so any
     * combining of the two happens in the caller.
     */
    public final String getGatewayBaseUrl() {
        return this.gatewayBaseUrl;
    } // end of getGatewayBaseUrl()

    public final void setGatewayBaseUrl(String gatewayBaseUrl) {
        try {
            this.gatewayBaseUrl = gatewayBaseUrl;
        } catch (PreAuthParseException e) {}
    } // end of setGatewayBaseUrl(String)

    public final String getGatewayRequestUrl() {
        return this.gatewayRequestUrl;
    } // end of getGatewayRequestUrl()

    public final void setGatewayRequestUrl(String gatewayRequestUrl) {
        try {
            this.gatewayRequestUrl = gatewayRequestUrl;
        } catch (PreAuthParseException e) {}
    } // end of setGatewayRequestUrl(String)
} // end of PreAuthModelDAO
