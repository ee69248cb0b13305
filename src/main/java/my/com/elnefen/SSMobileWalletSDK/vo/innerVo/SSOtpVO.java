/*
 * Holds the state of one OTP request: the mobile number and its country code, a PAC number, the
 * OTP type and value, and a resend timer in milliseconds. The constructor sets the timer to -1
 * through the private reset method; every other field starts null and is set through setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public class SSOtpVO implements Serializable {
    /**
     * Starts at -1, set by the constructor, until setAllowResendTimerMilliseconds stores another
     * value; any long, negatives included, is accepted.
     */
    private long allowResendTimerMilliseconds;
    private String otpMobileNo;
    private String otpMobileNoCountryCode;
    private String otpPacNo;
    private SSMobileWalletCoreEnumType.OtpType otpType;
    private String otpValue;

    public SSOtpVO() {
        resetAllowResendTimer();
    }

    /**
     * Its only caller is the constructor; it writes -1 so a new object never reports the primitive
     * default of 0 for the timer.
     */
    private final void resetAllowResendTimer() {
        try {
            this.allowResendTimerMilliseconds = -1L;
        } catch (SSOtpVOException e) {
        }
    }

    public final long getAllowResendTimerMilliseconds() {
        return this.allowResendTimerMilliseconds;
    }

    public final String getOtpMobileNo() {
        return this.otpMobileNo;
    }

    public final String getOtpMobileNoCountryCode() {
        return this.otpMobileNoCountryCode;
    }

    public final String getOtpPacNo() {
        return this.otpPacNo;
    }

    public final SSMobileWalletCoreEnumType.OtpType getOtpType() {
        return this.otpType;
    }

    public final String getOtpValue() {
        return this.otpValue;
    }

    /**
     * Overwrites the timer with the given value; nothing here restores -1 afterwards, since the
     * reset method is private and runs only at construction.
     */
    public final void setAllowResendTimerMilliseconds(long allowResendTimerMilliseconds) {
        try {
            this.allowResendTimerMilliseconds = allowResendTimerMilliseconds;
        } catch (SSOtpVOException e) {
        }
    }

    public final void setOtpMobileNo(String otpMobileNo) {
        try {
            this.otpMobileNo = otpMobileNo;
        } catch (SSOtpVOException e) {
        }
    }

    public final void setOtpMobileNoCountryCode(String otpMobileNoCountryCode) {
        try {
            this.otpMobileNoCountryCode = otpMobileNoCountryCode;
        } catch (SSOtpVOException e) {
        }
    }

    public final void setOtpPacNo(String otpPacNo) {
        try {
            this.otpPacNo = otpPacNo;
        } catch (SSOtpVOException e) {
        }
    }

    public final void setOtpType(SSMobileWalletCoreEnumType.OtpType otpType) {
        try {
            this.otpType = otpType;
        } catch (SSOtpVOException e) {
        }
    }

    public final void setOtpValue(String otpValue) {
        try {
            this.otpValue = otpValue;
        } catch (SSOtpVOException e) {
        }
    }
}
