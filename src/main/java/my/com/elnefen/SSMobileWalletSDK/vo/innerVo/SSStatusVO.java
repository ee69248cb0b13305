/*
 * Carries an int result code together with a message and a reason. The no-argument constructor
 * starts the code at -1 through resetCode. The two-argument constructor stores the given code and
 * message directly and leaves reason null.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

public class SSStatusVO
        implements Serializable {
    private int code;
    private String message;
    private String reason;

    /**
     * The no-argument constructor is the only caller of this private method. A status built that
     * way therefore reports -1 instead of the int default of 0 until setCode is called.
     */
    private void resetCode() {
        try {
            this.code = -1;
        } catch (StatusException e) {
        }
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getReason() {
        return this.reason;
    }

    public SSStatusVO() {
        this.resetCode();
    }

    public final void setCode(int code) {
        try {
            this.code = code;
        } catch (StatusException e) {
        }
    }

    public final void setMessage(String message) {
        try {
            this.message = message;
        } catch (StatusException e) {
        }
    }

    public final void setReason(String reason) {
        try {
            this.reason = reason;
        } catch (StatusException e) {
        }
    }

    public SSStatusVO(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
