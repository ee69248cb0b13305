/*
 * Carries login credentials, a login type, a biometric flag and hash, a new mobile number with its
 * country code, a supplementary wallet id and an OtpDAO as one BaseModelDAO. The model name comes
 * from CoreServiceRegistry.ModelType.ChangeMobileNumberModel at construction. Accessors only read
 * and write fields, with no checks. Reference fields start null, the int starts 0 and the flag
 * false until set.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO;

/**
 * Model registered under ModelType.ChangeMobileNumberModel.
 */
public final class ChangeMobileNumberModelDAO extends BaseModelDAO {

    private String loginId;
    /**
     * A primitive int, so an unset login type reads as 0; a caller cannot tell "never set" from an
     * explicit 0.
     */
    private int loginTypeId;
    private String loginPassword;
    /**
     * Exposed as isBiometricEnabled and setBiometricEnabled, so bean-style tools see a property
     * named biometricEnabled rather than the field name.
     */
    private boolean isBiometricEnabled;
    /**
     * newMobileNo and newMobileNoCountryCode are separate strings; nothing here joins them or
     * checks that both are set.
     */
    private String newMobileNo;
    private String newMobileNoCountryCode;
    private String supplementaryWalletId;
    private String loginBiometricHash;
    /**
     * Held by reference, so the caller's OtpDAO and this model share one object.
     */
    private OtpDAO otp;


    public ChangeMobileNumberModelDAO() {
        // The string handed to BaseModelDAO is whatever the ModelType constant's toString yields,
        // so changing that constant changes this model's name.
        super(CoreServiceRegistry.ModelType.ChangeMobileNumberModel.toString());
    }

    public final String getLoginId() {
        return loginId;
    }

    public final void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public final int getLoginTypeId() {
        return loginTypeId;
    }

    public final void setLoginTypeId(int loginTypeId) {
        this.loginTypeId = loginTypeId;
    }

    public final String getLoginPassword() {
        return loginPassword;
    }

    public final void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public final boolean isBiometricEnabled() {
        return isBiometricEnabled;
    }

    public final void setBiometricEnabled(boolean isBiometricEnabled) {
        this.isBiometricEnabled = isBiometricEnabled;
    }

    public final String getNewMobileNo() {
        return newMobileNo;
    }

    public final void setNewMobileNo(String newMobileNo) {
        this.newMobileNo = newMobileNo;
    }

    public final String getNewMobileNoCountryCode() {
        return newMobileNoCountryCode;
    }

    public final void setNewMobileNoCountryCode(String newMobileNoCountryCode) {
        this.newMobileNoCountryCode = newMobileNoCountryCode;
    }

    public final String getSupplementaryWalletId() {
        return supplementaryWalletId;
    }

    public final void setSupplementaryWalletId(String supplementaryWalletId) {
        this.supplementaryWalletId = supplementaryWalletId;
    }

    public final String getLoginBiometricHash() {
        return loginBiometricHash;
    }

    public final void setLoginBiometricHash(String loginBiometricHash) {
        this.loginBiometricHash = loginBiometricHash;
    }

    public final OtpDAO getOtp() {
        return otp;
    }

    public final void setOtp(OtpDAO otp) {
        this.otp = otp;
    }
}
