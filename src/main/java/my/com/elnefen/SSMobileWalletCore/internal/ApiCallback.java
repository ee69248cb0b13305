/*
 * Callback pair for calls that return no payload: onSuccess when the call succeeds, onError with
 * an SSError when it fails.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

public interface ApiCallback {
    void onSuccess();
    void onError(SSError e);
}
