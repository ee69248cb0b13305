/*
 * Callback contract that delivers either a boolean result or an SSError.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

public interface ResultListener {
    void onResult(boolean result);
    void onError(SSError error);
}
