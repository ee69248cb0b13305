/*
 * Unchecked exception; its lone constructor passes no message or cause.
 */
package my.com.elnefen.SSMobileWalletSDK.sdkListener;

public class SSWalletSdkTopUpListenerFailure extends RuntimeException {
    public SSWalletSdkTopUpListenerFailure() {
        super();
    }
}
