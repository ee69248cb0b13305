/*
 * Unchecked exception; its only constructor takes no message or cause.
 */
package my.com.elnefen.SSMobileWalletSDK.common;

public class SSMobileWalletSdkFailure extends RuntimeException {
    public SSMobileWalletSdkFailure() {
        super();
    }
}
