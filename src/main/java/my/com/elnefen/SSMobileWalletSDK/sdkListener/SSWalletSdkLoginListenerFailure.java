/*
 * Unchecked exception, created only without arguments, so it carries no message.
 */
package my.com.elnefen.SSMobileWalletSDK.sdkListener;

public class SSWalletSdkLoginListenerFailure extends RuntimeException {
    public SSWalletSdkLoginListenerFailure() {
        super();
    }
}
