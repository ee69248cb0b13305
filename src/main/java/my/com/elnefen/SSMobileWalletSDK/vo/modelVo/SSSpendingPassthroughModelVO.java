/*
 * Stores, as a mutable Serializable bean extending SSResponseVO, the fields of a spending
 * passthrough response: status, transaction and request ids, coupon and passthrough details, the
 * selected card, gateway base and request URLs, an async flag, a list of favourite cards and a
 * list of e-commerce methods. Each value goes in through one setter and comes back unchanged from
 * the matching getter. No field depends on another, and no call order is needed. There is no
 * constructor, so every reference starts null and the async flag starts false.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.io.Serializable;
import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCouponDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEcomMethodVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingPassthroughDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

/**
 * Java serialization of an instance succeeds only when the stored lists, their elements, and the
 * detail and card objects are themselves serializable; the declared List type does not ensure
 * that.
 */
public class SSSpendingPassthroughModelVO extends SSResponseVO implements Serializable {
    private SSCouponDetailVO couponDetail;
    /**
     * The wildcard lets a list of any SSWalletCardVO subtype be stored; the getter casts it back
     * to List<SSWalletCardVO> without making a copy.
     */
    private List<? extends SSWalletCardVO> favouriteSpendingPassthroughCardList;
    private String gatewayBaseUrl;
    private String gatewayRequestUrl;
    /**
     * Primitive, so it is false until setAsyncCheck(true) is called and, unlike the other fields,
     * can never be null.
     */
    private boolean isAsyncCheck;
    private SSWalletCardVO selectedWalletCard;
    private SSSpendingPassthroughDetailVO spendingPassthroughDetail;
    private List<? extends SSEcomMethodVO> spendingPassthroughMethodList;
    private SSStatusVO status;
    private String transactionId;
    private String transactionRequestId;

    public final SSCouponDetailVO getCouponDetail() {
        return couponDetail;
    }

    /**
     * The cast is unchecked at run time and makes no copy, so the caller gets the very list passed
     * to the setter, or null if none was set.
     */
    public final List<SSWalletCardVO> getFavouriteSpendingPassthroughCardList() {
        return (List<SSWalletCardVO>) favouriteSpendingPassthroughCardList;
    }

    public final String getGatewayBaseUrl() {
        return gatewayBaseUrl;
    }

    public final String getGatewayRequestUrl() {
        return gatewayRequestUrl;
    }

    public final SSWalletCardVO getSelectedWalletCard() {
        return selectedWalletCard;
    }

    public final SSSpendingPassthroughDetailVO getSpendingPassthroughDetail() {
        return spendingPassthroughDetail;
    }

    /**
     * Same unchecked, non-copying cast as the favourite card list; returns the stored method list,
     * or null.
     */
    public final List<SSEcomMethodVO> getSpendingPassthroughMethodList() {
        return (List<SSEcomMethodVO>) spendingPassthroughMethodList;
    }

    public final SSStatusVO getStatus() {
        return status;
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

    /**
     * Together with isAsyncCheck, this forms a boolean bean property named asyncCheck under the
     * JavaBeans naming rule, even though the field is called isAsyncCheck.
     */
    public final void setAsyncCheck(boolean asyncCheck) {
        try {
            isAsyncCheck = asyncCheck;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    public final void setCouponDetail(SSCouponDetailVO couponDetail) {
        try {
            this.couponDetail = couponDetail;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    /**
     * Stores the reference itself, so later changes to the caller's list show up in
     * getFavouriteSpendingPassthroughCardList.
     */
    public final void setFavouriteSpendingPassthroughCardList(List<? extends SSWalletCardVO> favouriteSpendingPassthroughCardList) {
        try {
            this.favouriteSpendingPassthroughCardList = favouriteSpendingPassthroughCardList;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    public final void setGatewayBaseUrl(String gatewayBaseUrl) {
        try {
            this.gatewayBaseUrl = gatewayBaseUrl;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    public final void setGatewayRequestUrl(String gatewayRequestUrl) {
        try {
            this.gatewayRequestUrl = gatewayRequestUrl;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard) {
        try {
            this.selectedWalletCard = selectedWalletCard;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    public final void setSpendingPassthroughDetail(SSSpendingPassthroughDetailVO spendingPassthroughDetail) {
        try {
            this.spendingPassthroughDetail = spendingPassthroughDetail;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    public final void setSpendingPassthroughMethodList(List<? extends SSEcomMethodVO> spendingPassthroughMethodList) {
        try {
            this.spendingPassthroughMethodList = spendingPassthroughMethodList;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    public final void setStatus(SSStatusVO status) {
        try {
            this.status = status;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    public final void setTransactionId(String transactionId) {
        try {
            this.transactionId = transactionId;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }

    public final void setTransactionRequestId(String transactionRequestId) {
        try {
            this.transactionRequestId = transactionRequestId;
        } catch (SSSpendingPassthroughModelVOException e) {
        }
    }
}
