/*
 * Stores, as a mutable Serializable bean extending SSResponseVO, the fields of a top-up response:
 * status, ids, the selected card and its top-up limit, the top-up detail, gateway and e-commerce
 * gateway URLs, minimum and maximum amounts held as strings, a PayNow QR string, lists of
 * favourite cards and methods, and two flags. The constructor calls initDefaults, which sets the
 * OTP flag to Boolean.FALSE and the request id to null; every other field keeps Java's default.
 * Setters store their arguments as given with no validation or cross-field rules, so they may be
 * called in any order.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.io.Serializable;
import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEcomMethodVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTopUpDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardTopUpLimitVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

/**
 * Java serialization succeeds only if the stored lists, cards, limit and detail objects are
 * themselves serializable; the declared types do not ensure that.
 */
public class SSTopUpModelVO extends SSResponseVO implements Serializable {
    private boolean isAsyncCheck;
    /**
     * A boxed Boolean, unlike the primitive async flag. It starts as FALSE, but after
     * setOtpValidationRequired(null) the getter returns null, and code that unboxes it, as an if
     * condition or with !, then throws NullPointerException.
     */
    private Boolean isOtpValidationRequired;
    private SSWalletCardTopUpLimitVO cardTopUpLimit;
    private String ecomGatewayRequestUrl;
    private String gatewayBaseUrl;
    private String gatewayRequestUrl;
    /**
     * Both amounts are kept as strings and are never parsed or compared here, so nothing ensures
     * that either one is numeric or that the minimum is below the maximum.
     */
    private String maxTopUpAmount;
    private String minTopUpAmount;
    private String payNowQR;
    private SSWalletCardVO selectedWalletCard;
    private SSStatusVO status;
    private SSTopUpDetailVO topUpDetail;
    private List<? extends SSWalletCardVO> topUpFavouriteCardList;
    private List<? extends SSEcomMethodVO> topUpMethodList;
    private String transactionId;
    private String transactionRequestId;

    public SSTopUpModelVO() {
        initDefaults();
    }

    /**
     * Runs once from the constructor, before any setter. Assigning null to transactionRequestId
     * gives the same value Java would give the field anyway.
     */
    private final void initDefaults() {
        try {
            isOtpValidationRequired = Boolean.FALSE;
            transactionRequestId = null;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final SSWalletCardTopUpLimitVO getCardTopUpLimit() {
        return cardTopUpLimit;
    }

    public final String getEcomGatewayRequestUrl() {
        return ecomGatewayRequestUrl;
    }

    public final String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    public final String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    public final String getMaxTopUpAmount() {
        return maxTopUpAmount;
    }

    public final String getMinTopUpAmount() {
        return minTopUpAmount;
    }

    public final String getPayNowQR() {
        return payNowQR;
    }

    public final SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final SSStatusVO getStatus() {
        return status;
    }

    public final SSTopUpDetailVO getTopUpDetail() {
        return topUpDetail;
    }

    /**
     * Unchecked cast from the wildcard field; returns the stored list itself rather than a copy,
     * or null when none was set.
     */
    public final List<SSWalletCardVO> getTopUpFavouriteCardList() {
        return (List<SSWalletCardVO>) topUpFavouriteCardList;
    }

    public final List<SSEcomMethodVO> getTopUpMethodList() {
        return (List<SSEcomMethodVO>) topUpMethodList;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final String getTransactionRequestId() {
        return transactionRequestId;
    }

    public final boolean isAsyncCheck() {
        return isAsyncCheck;
    }

    public final Boolean isOtpValidationRequired() {
        return isOtpValidationRequired;
    }

    /**
     * Primitive flag, false on a new object because initDefaults leaves it alone.
     */
    public final void setAsyncCheck(boolean asyncCheck) {
        try {
            isAsyncCheck = asyncCheck;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setCardTopUpLimit(SSWalletCardTopUpLimitVO cardTopUpLimit) {
        try {
            this.cardTopUpLimit = cardTopUpLimit;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setEcomGatewayRequestUrl(String ecomGatewayRequestUrl) {
        try {
            this.ecomGatewayRequestUrl = ecomGatewayRequestUrl;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setGatewayBaseUrl(String gatewayBaseUrl) {
        try {
            this.gatewayBaseUrl = gatewayBaseUrl;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setGatewayRequestUrl(String gatewayRequestUrl) {
        try {
            this.gatewayRequestUrl = gatewayRequestUrl;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setMaxTopUpAmount(String maxTopUpAmount) {
        try {
            this.maxTopUpAmount = maxTopUpAmount;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setMinTopUpAmount(String minTopUpAmount) {
        try {
            this.minTopUpAmount = minTopUpAmount;
        } catch (SSTopUpModelVOException e) {
        }
    }

    /**
     * Accepts null as well as TRUE or FALSE, and passing null does not restore the FALSE default.
     */
    public final void setOtpValidationRequired(Boolean otpValidationRequired) {
        try {
            isOtpValidationRequired = otpValidationRequired;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setPayNowQR(String payNowQR) {
        try {
            this.payNowQR = payNowQR;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setStatus(SSStatusVO status) {
        try {
            this.status = status;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setTopUpDetail(SSTopUpDetailVO topUpDetail) {
        try {
            this.topUpDetail = topUpDetail;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setTopUpFavouriteCardList(List<? extends SSWalletCardVO> topUpFavouriteCardList) {
        try {
            this.topUpFavouriteCardList = topUpFavouriteCardList;
        } catch (SSTopUpModelVOException e) {
        }
    }

    /**
     * Accepts a list of any SSEcomMethodVO subtype and keeps the reference, so later changes to
     * that list show up in getTopUpMethodList.
     */
    public final void setTopUpMethodList(List<? extends SSEcomMethodVO> topUpMethodList) {
        try {
            this.topUpMethodList = topUpMethodList;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (SSTopUpModelVOException e) {
        }
    }

    public final void setTransactionRequestId(String transactionRequestId) {
        try {
            this.transactionRequestId = transactionRequestId;
        } catch (SSTopUpModelVOException e) {
        }
    }
}
