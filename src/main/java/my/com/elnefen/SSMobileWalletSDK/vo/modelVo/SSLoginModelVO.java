package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginMode;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginType;
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WalletUserStatusType;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO;

/**
 * Base for the change-password, change-mobile-number and forgot-password models. All of them
 * inherit the status default that the constructor sets.
 */
public class SSLoginModelVO extends SSResponseVO
{
    private String loginId;
    private String loginPassword;
    private SSOtpVO otp;
    private LoginType loginType;
    /**
     * Holds the hash string as given. Nothing here checks its format or length.
     */
    private String cdcvmPinHash;
    /**
     * Null until setLoginMode runs. Unlike walletUserStatus, the constructor gives it no default.
     */
    private LoginMode loginMode;
    private String mobileNoCountryCode;
    private WalletUserStatusType walletUserStatus;
    /**
     * Set independently of SSInitModelVO's fields of the same name. Nothing in this class copies
     * values between the two.
     */
    private String riskProfileAssessmentRequestUrl;
    private String riskProfileAssessmentResponseUrl;
    /**
     * Primitive flags default to false. An unset response therefore reads as setup not required,
     * not updated, and biometric disabled.
     */
    private boolean isCDCVMSetupRequired;
    private boolean isCdcvmUpdated;
    private boolean isBiometricEnabled;

    public SSLoginModelVO()
    {
        // Every instance, subclasses included, reports an Active wallet user status until
        // setWalletUserStatus changes it.
        this.walletUserStatus = SSMobileWalletCoreEnumType.WalletUserStatusType.WalletUserStatusTypeActive;
    }

    /**
     * Returns cdcvm pin hash.
     *
     * @return cdcvm pin hash
     */
    public final String getCdcvmPinHash()
    {
        return this.cdcvmPinHash;
    }

    /**
     * Returns log in id
     *
     * @return Log in id
     */
    public final String getLoginId()
    {
        return this.loginId;
    }

    /**
     * Returns Mobile Wallet Application Open Mode.
     *
     * @return Mobile Wallet Application Open Mode
     */
    public final LoginMode getLoginMode()
    {
        return this.loginMode;
    }

    /**
     * Returns log in password
     *
     * @return Log in password
     */
    public final String getLoginPassword()
    {
        return this.loginPassword;
    }

    /**
     * Returns log in type
     *
     * @return Log in type
     */
    public final LoginType getLoginType()
    {
        return this.loginType;
    }

    /**
     * Returns mobile no. country code
     *
     * @return Mobile no. country code
     */
    public final String getMobileNoCountryCode()
    {
        return this.mobileNoCountryCode;
    }

    /**
     * Returns log in OTPs
     *
     * @return Log in OTPs
     */
    public final SSOtpVO getOtp()
    {
        return this.otp;
    }

    /**
     * Returns risk profile assessment request url.
     *
     * @return Risk profile assessment request url.
     */
    public final String getRiskProfileAssessmentRequestUrl()
    {
        return this.riskProfileAssessmentRequestUrl;
    }

    /**
     * Returns risk profile assessment response url.
     *
     * @return Risk profile assessment response url.
     */
    public final String getRiskProfileAssessmentResponseUrl()
    {
        return this.riskProfileAssessmentResponseUrl;
    }

    /**
     * Returns wallet user status.
     *
     * @return Wallet user status.
     */
    public final WalletUserStatusType getWalletUserStatus()
    {
        return this.walletUserStatus;
    }

    /**
     * Indicate if biometric is enabled.
     *
     * @return True if biometric is enabled. false otherwise.
     */
    public final boolean isBiometricEnabled()
    {
        return this.isBiometricEnabled;
    }

    /**
     * Indicate if CDCVM setup is required.
     *
     * @return True if CDCVM setup is required.
     */
    public final boolean isCDCVMSetupRequired()
    {
        return this.isCDCVMSetupRequired;
    }

    /**
     * Indicate if CDCVM is updated.
     *
     * @return True if CDCVM is updated. False otherwise.
     */
    public final boolean isCdcvmUpdated()
    {
        return this.isCdcvmUpdated;
    }

    /**
     * Sets if biometric is enabled
     *
     * @param isBiometricEnabled Set to true if biometric is enabled. False otherwise.
     */
    public final void setBiometricEnabled(boolean isBiometricEnabled)
    {
        try
        {
            this.isBiometricEnabled = isBiometricEnabled;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets if CDCVM setup is required.
     *
     * @param isCDCVMSetupRequired Set to true if CDCVM setup is required. False otherwise.
     */
    public final void setCDCVMSetupRequired(boolean isCDCVMSetupRequired)
    {
        try
        {
            this.isCDCVMSetupRequired = isCDCVMSetupRequired;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets cdcvm pin hash
     *
     * @param cdcvmPinHash cdcvm pin hash
     */
    public final void setCdcvmPinHash(String cdcvmPinHash)
    {
        try
        {
            this.cdcvmPinHash = cdcvmPinHash;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets if CDCVM is updated
     *
     * @param isCdcvmUpdated Set to TRUE if CDCVM is update. FALSE otherwise.
     */
    public final void setCdcvmUpdated(boolean isCdcvmUpdated)
    {
        try
        {
            this.isCdcvmUpdated = isCdcvmUpdated;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Set log in id.
     *
     * @param loginId Log in id
     */
    public final void setLoginId(String loginId)
    {
        try
        {
            this.loginId = loginId;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets Mobile Wallet Application Open Mode.
     *
     * @param loginMode Mobile Wallet Application Open Mode
     */
    public final void setLoginMode(LoginMode loginMode)
    {
        try
        {
            this.loginMode = loginMode;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets log in password
     *
     * @param loginPassword Log in password
     */
    public final void setLoginPassword(String loginPassword)
    {
        try
        {
            this.loginPassword = loginPassword;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets log in type
     *
     * @param loginType Log in type
     */
    public final void setLoginType(LoginType loginType)
    {
        try
        {
            this.loginType = loginType;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets mobile no. country code
     *
     * @param mobileNoCountryCode mobile no. country code
     */
    public final void setMobileNoCountryCode(String mobileNoCountryCode)
    {
        try
        {
            this.mobileNoCountryCode = mobileNoCountryCode;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets log in OTPs
     *
     * @param otp Log in OTPs
     */
    public final void setOtp(SSOtpVO otp)
    {
        try
        {
            this.otp = otp;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets risk profile assessment request url.
     *
     * @param riskProfileAssessmentRequestUrl Risk profile assessment request url.
     */
    public final void setRiskProfileAssessmentRequestUrl(String riskProfileAssessmentRequestUrl)
    {
        try
        {
            this.riskProfileAssessmentRequestUrl = riskProfileAssessmentRequestUrl;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets risk profile assessment response url.
     *
     * @param riskProfileAssessmentResponseUrl Risk profile assessment response url.
     */
    public final void setRiskProfileAssessmentResponseUrl(String riskProfileAssessmentResponseUrl)
    {
        try
        {
            this.riskProfileAssessmentResponseUrl = riskProfileAssessmentResponseUrl;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }

    /**
     * Sets wallet user status.
     *
     * @param walletUserStatus Wallet user status.
     */
    public final void setWalletUserStatus(WalletUserStatusType walletUserStatus)
    {
        try
        {
            // Accepts null, which replaces the Active default and makes the getter return null.
            this.walletUserStatus = walletUserStatus;
        }
        catch (SSLoginModelVONullPointerException e)
        {
        }
    }
}
