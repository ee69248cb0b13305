/*
 * Unchecked exception with a single no-argument constructor and no cause.
 */
package my.com.elnefen.SSMobileWalletSDK.sdkListener;

public class SSWalletSdkDuitNowTransferListenerFailure extends RuntimeException {
    public SSWalletSdkDuitNowTransferListenerFailure() {
        super();
    }
}
