/*
 * Abstract Parcelable base for responses carrying an int code; subclasses define
 * isTokenUnavailable and may use isInvalidCode, which matches only 30007 or 30008.
 */
package cn.com.jallatec.module_base.entity;

import android.os.Parcelable;

public abstract class BaseResponse implements Parcelable {
    private static final int INVALID_CODE1 = 30007;
    private static final int INVALID_CODE2 = 30008;
    public int code;

    public int getCode() {
        return code;
    }

    public abstract boolean isTokenUnavailable();

    protected boolean isInvalidCode(int code) {
        return (code == INVALID_CODE1) || (code == INVALID_CODE2);
    }
}
