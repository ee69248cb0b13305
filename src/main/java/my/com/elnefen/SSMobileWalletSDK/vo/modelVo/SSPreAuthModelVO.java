package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.io.Serializable;
import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEcomMethodVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSPreAuthDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

/**
 * Pre-auth response; every reference field stays null until its setter runs.
 */
public class SSPreAuthModelVO extends SSResponseVO implements Serializable {
    private SSStatusVO status;
    /**
     * The request and base gateway URLs are two separate strings; nothing here combines or checks
     * them.
     */
    private String gatewayRequestUrl;
    private String gatewayBaseUrl;
    private SSPreAuthDetailVO preAuthDetailVO;
    /**
     * Wildcard type, so the setter accepts a list of any SSEcomMethodVO subtype.
     */
    private List<? extends SSEcomMethodVO> preAuthMethodVOList;
    /**
     * Stored by reference, so later changes to the card object show through this model.
     */
    private SSWalletCardVO selectedWalletCard;
    private String transactionRequestId;
    private String transactionId;
    /**
     * Primitive boolean, false when never set; the accessors are isAsyncCheck and setAsyncCheck.
     */
    private boolean isAsyncCheck;

    /**
     * @return the isAsyncCheck
     */
    public final boolean isAsyncCheck() {
        return isAsyncCheck;
    }

    /**
     * @param isAsyncCheck the isAsyncCheck to set
     */
    public final void setAsyncCheck(boolean isAsyncCheck) {
        this.isAsyncCheck = isAsyncCheck;
    }

    /**
     * @return the gatewayBaseUrl
     */
    public final String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    /**
     * @return the gatewayRequestUrl
     */
    public final String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    /**
     * @return the preAuthDetailVO
     */
    public final SSPreAuthDetailVO getPreAuthDetailVO() {
        return preAuthDetailVO;
    }

    /**
     * @return the preAuthMethodVOList
     */
    public final List<SSEcomMethodVO> getPreAuthMethodVOList() {
        // Returns the stored list itself, cast to the base element type; no copy is made, and an
        // unset list stays null.
        return (List<SSEcomMethodVO>) preAuthMethodVOList;
    }

    /**
     * @return the selectedWalletCard
     */
    public final SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    /**
     * @return the status
     */
    public final SSStatusVO getStatus() {
        return status;
    }

    /**
     * @return the transactionId
     */
    public final String getTransactionId() {
        return transactionId;
    }

    /**
     * @return the transactionRequestId
     */
    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    /**
     * @param gatewayBaseUrl the gatewayBaseUrl to set
     */
    public final void setGatewayBaseUrl(String gatewayBaseUrl) {
        this.gatewayBaseUrl = gatewayBaseUrl;
    }

    /**
     * @param gatewayRequestUrl the gatewayRequestUrl to set
     */
    public final void setGatewayRequestUrl(String gatewayRequestUrl) {
        this.gatewayRequestUrl = gatewayRequestUrl;
    }

    /**
     * @param preAuthDetailVO the preAuthDetailVO to set
     */
    public final void setPreAuthDetailVO(SSPreAuthDetailVO preAuthDetailVO) {
        this.preAuthDetailVO = preAuthDetailVO;
    }

    /**
     * @param preAuthMethodVOList the preAuthMethodVOList to set
     */
    public final void setPreAuthMethodVOList(List<? extends SSEcomMethodVO> preAuthMethodVOList) {
        this.preAuthMethodVOList = preAuthMethodVOList;
    }

    /**
     * @param selectedWalletCard the selectedWalletCard to set
     */
    public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        this.selectedWalletCard = selectedWalletCard;
    }

    /**
     * @param status the status to set
     */
    public final void setStatus(SSStatusVO status) {
        this.status = status;
    }

    /**
     * @param transactionId the transactionId to set
     */
    public final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @param transactionRequestId the transactionRequestId to set
     */
    public final void setTransactionRequestId(String transactionRequestId) {
        this.transactionRequestId = transactionRequestId;
    }
}
