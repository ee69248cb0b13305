/*
 * Carries the data of a card-binding exchange in one mutable object: three flags (online-banking
 * registration, OTP validation required, asynchronous check), the bound-card list and the selected
 * card, a bind-card detail, transaction and transaction-request ids, an OTP, gateway request and
 * base URLs, and a status. Each field has one final getter and one final setter that store and
 * return the reference as given, with no validation or copying, so a list or object passed in
 * stays shared with the caller. Fields not yet set read as null, or as false for the three flags.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import java.io.Serializable;
import java.util.List;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO;

/**
 * Extends SSResponseVO and adds Serializable; because every accessor is final, subclasses cannot
 * change how these fields are read or written.
 */
public class SSBindCardModelVO extends SSResponseVO implements Serializable
{
    private boolean isRegisterOnlineBanking;
    private boolean isOtpValidationRequired;
    private boolean isAsyncCheck;
    /**
     * Declared with a wildcard so that a list of any SSWalletCardVO subtype can be stored without
     * being copied.
     */
    private List<? extends SSWalletCardVO> bindCardList;
    private SSBindCardDetailVO bindCardDetail;
    /**
     * The transaction id and the transaction request id are independent strings, and neither is
     * checked against the other here.
     */
    private String transactionRequestId;
    private String transactionId;
    /**
     * Held apart from bindCardList, and nothing here checks that the selected card is one of the
     * listed cards.
     */
    private SSWalletCardVO selectedWalletCard;
    private SSOtpVO otp;
    private String gatewayRequestUrl;
    private String gatewayBaseUrl;
    private SSStatusVO status;

    public final SSBindCardDetailVO getBindCardDetail()
    {
        return this.bindCardDetail;
    }

    /**
     * Returns the stored list itself through an unchecked cast, so it is fit for reading; adding a
     * plain SSWalletCardVO to it could put a mismatched element into a list created for a subtype.
     */
    public final List<SSWalletCardVO> getBindCardList()
    {
        return (List<SSWalletCardVO>) this.bindCardList;
    }

    public final String getGatewayBaseUrl()
    {
        return this.gatewayBaseUrl;
    }

    public final String getGatewayRequestUrl()
    {
        return this.gatewayRequestUrl;
    }

    public final SSOtpVO getOtp()
    {
        return this.otp;
    }

    public final SSWalletCardVO getSelectedWalletCard()
    {
        return this.selectedWalletCard;
    }

    public final SSStatusVO getStatus()
    {
        return this.status;
    }

    public final String getTransactionId()
    {
        return this.transactionId;
    }

    public final String getTransactionRequestId()
    {
        return this.transactionRequestId;
    }

    /**
     * Returns false until setAsyncCheck(true) is called, because a primitive boolean field starts
     * as false.
     */
    public final boolean isAsyncCheck()
    {
        return this.isAsyncCheck;
    }

    public final boolean isOtpValidationRequired()
    {
        return this.isOtpValidationRequired;
    }

    public final boolean isRegisterOnlineBanking()
    {
        return this.isRegisterOnlineBanking;
    }

    public final void setAsyncCheck(boolean isAsyncCheck)
    {
        try
        {
            this.isAsyncCheck = isAsyncCheck;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setBindCardDetail(SSBindCardDetailVO bindCardDetail)
    {
        try
        {
            this.bindCardDetail = bindCardDetail;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getBindCardList, and a null argument is stored as is.
     */
    public final void setBindCardList(List<? extends SSWalletCardVO> bindCardList)
    {
        try
        {
            this.bindCardList = bindCardList;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setGatewayBaseUrl(String gatewayBaseUrl)
    {
        try
        {
            this.gatewayBaseUrl = gatewayBaseUrl;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setGatewayRequestUrl(String gatewayRequestUrl)
    {
        try
        {
            this.gatewayRequestUrl = gatewayRequestUrl;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setOtp(SSOtpVO otp)
    {
        try
        {
            this.otp = otp;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setOtpValidationRequired(boolean isOtpValidationRequired)
    {
        try
        {
            this.isOtpValidationRequired = isOtpValidationRequired;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setRegisterOnlineBanking(boolean isRegisterOnlineBanking)
    {
        try
        {
            this.isRegisterOnlineBanking = isRegisterOnlineBanking;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setSelectedWalletCard(SSWalletCardVO selectedWalletCard)
    {
        try
        {
            this.selectedWalletCard = selectedWalletCard;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setStatus(SSStatusVO status)
    {
        try
        {
            this.status = status;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setTransactionId(String transactionId)
    {
        try
        {
            this.transactionId = transactionId;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }

    public final void setTransactionRequestId(String transactionRequestId)
    {
        try
        {
            this.transactionRequestId = transactionRequestId;
        }
        catch (SSBindCardModelVOIOException e)
        {
        }
    }
}
