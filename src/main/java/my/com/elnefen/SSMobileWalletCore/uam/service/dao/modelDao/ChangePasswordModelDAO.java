/*
 * Carries a login id and type, the current and new password, reset and switch-device flags, an
 * OtpDAO, a wallet id and an OTP key string as one BaseModelDAO. The model is named by
 * CoreServiceRegistry.ModelType.ChangePasswordModel. Accessors only store and return fields.
 * Strings and the OtpDAO start null, the int 0 and both flags false.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao;

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO;
import my.com.elnefen.SSMobileWalletCore.internal.CoreServiceRegistry;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO;

/**
 * Model registered under ModelType.ChangePasswordModel.
 */
public final class ChangePasswordModelDAO extends BaseModelDAO {

    private String loginId;
    /**
     * A primitive int, so it reads 0 until set, with no null state.
     */
    private int loginTypeId;
    private String loginPassword;
    /**
     * Held beside loginPassword with no comparison between them; a new password equal to the old
     * one is stored as is.
     */
    private String loginPasswordNew;
    /**
     * isResetPassword and isSwitchDevice are independent booleans; both can be true at once, and
     * nothing here forbids it.
     */
    private boolean isResetPassword;
    private boolean isSwitchDevice;
    private OtpDAO otp;
    private String walletId;
    private String otpSecKey;


    public ChangePasswordModelDAO() {
        // The name passed to BaseModelDAO is the ModelType constant's toString.
        super(CoreServiceRegistry.ModelType.ChangePasswordModel.toString());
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

    public final String getLoginPasswordNew() {
        return loginPasswordNew;
    }

    public final void setLoginPasswordNew(String loginPasswordNew) {
        this.loginPasswordNew = loginPasswordNew;
    }

    public final boolean isResetPassword() {
        return isResetPassword;
    }

    public final void setResetPassword(boolean isResetPassword) {
        this.isResetPassword = isResetPassword;
    }

    public final boolean isSwitchDevice() {
        return isSwitchDevice;
    }

    public final void setSwitchDevice(boolean isSwitchDevice) {
        this.isSwitchDevice = isSwitchDevice;
    }

    public final OtpDAO getOtp() {
        return otp;
    }

    public final void setOtp(OtpDAO otp) {
        this.otp = otp;
    }

    public final String getWalletId() {
        return walletId;
    }

    public final void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public final String getOtpSecKey() {
        return otpSecKey;
    }

    public final void setOtpSecKey(String otpSecKey) {
        this.otpSecKey = otpSecKey;
    }
}
