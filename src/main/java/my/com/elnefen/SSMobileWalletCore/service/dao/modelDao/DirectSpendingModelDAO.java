/*
 * Holds the state for a direct spending operation: coupon and passthrough details, the selected
 * wallet card, gateway URLs, transaction identifiers, a status and two flags. The constructor only
 * forwards the DirectSpendingModel type name to BaseModelDAO, leaving references null and booleans
 * false. Four fields are tagged GsonExclusionDeserializer and two GsonExclusionSerializer; the
 * other four carry neither tag. Every setter is a plain assignment with no checks.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.service.dao.CouponDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingPassthroughDetailDAO;
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO;

public final class DirectSpendingModelDAO extends BaseModelDAO {

    private CouponDetailDAO couponDetail;
    private SpendingPassthroughDetailDAO spendingPassthroughDetail;

    private WalletCardDAO selectedWalletCard;
    /**
     * Carries no tag, while transactionId below is tagged GsonExclusionDeserializer, so the two
     * identifiers are treated differently by any rule keyed on that annotation.
     */
    private String transactionRequestId;
    @GsonExclusionDeserializer
    private String gatewayRequestUrl;
    @GsonExclusionDeserializer
    private String gatewayBaseUrl;
    /**
     * Unlike the other annotated fields, this one and isTransactionBeginProcess use
     * GsonExclusionSerializer.
     */
    @GsonExclusionSerializer
    private boolean isAsyncCheck;
    @GsonExclusionDeserializer
    private String transactionId;
    /**
     * Same tagging as transactionId and the gateway URLs; BindCardModelDAO leaves its status field
     * untagged.
     */
    @GsonExclusionDeserializer
    private StatusDAO status;
    @GsonExclusionSerializer
    private boolean isTransactionBeginProcess;

    public DirectSpendingModelDAO() {

        super(CoreServiceRegistry.ModelType.DirectSpendingModel.toString());
    }

    public final boolean isAsyncCheck() {
        // Reads the primitive field, so it is false until setAsyncCheck(true) runs.
        return this.isAsyncCheck;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is what makes the assignment
     * reach the field rather than the parameter.
     */
    public final void setAsyncCheck(boolean isAsyncCheck) {
        try {
            this.isAsyncCheck = isAsyncCheck;
        } catch (DirectSpendingModelException e) {}
    }

    public final SpendingPassthroughDetailDAO getSpendingPassthroughDetail() {
        return spendingPassthroughDetail;
    }

    public final void setSpendingPassthroughDetail(SpendingPassthroughDetailDAO spendingPassthroughDetail) {
        try {
            this.spendingPassthroughDetail = spendingPassthroughDetail;
        } catch (DirectSpendingModelException e) {}
    }

    public final CouponDetailDAO getCouponDetail() {
        return couponDetail;
    }

    public final void setCouponDetail(CouponDetailDAO couponDetail) {
        try {
            this.couponDetail = couponDetail;
        } catch (DirectSpendingModelException e) {}
    }

    public final WalletCardDAO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final void setSelectedWalletCard(WalletCardDAO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (DirectSpendingModelException e) {}
    }

    /**
     * Both gateway URL getters return whatever was last set, null on a new instance.
     */
    public final String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    public final String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    public final void setGatewayRequestUrl(String gatewayRequestUrl) {
        try {
            this.gatewayRequestUrl = gatewayRequestUrl;
        } catch (DirectSpendingModelException e) {}
    }

    public final void setGatewayBaseUrl(String gatewayBaseUrl) {
        try {
            this.gatewayBaseUrl = gatewayBaseUrl;
        } catch (DirectSpendingModelException e) {}
    }

    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    public final void setTransactionRequestId(String transactionRequestId) {
        try {
            this.transactionRequestId = transactionRequestId;
        } catch (DirectSpendingModelException e) {}
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (DirectSpendingModelException e) {}
    }

    public final StatusDAO getStatus() {
        return status;
    }

    public final void setStatus(StatusDAO status) {
        try {
            this.status = status;
        } catch (DirectSpendingModelException e) {}
    }

    public final boolean isTransactionBeginProcess() {
        return isTransactionBeginProcess;
    }

    public final void setTransactionBeginProcess(boolean transactionBeginProcess) {
        try {
            // Here the parameter name differs from the field, so the assignment needs no this.
            // prefix.
            isTransactionBeginProcess = transactionBeginProcess;
        } catch (DirectSpendingModelException e) {}
    }
}
