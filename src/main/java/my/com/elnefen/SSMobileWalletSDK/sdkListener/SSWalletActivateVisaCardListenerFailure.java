/*
 * Unchecked exception with a sole no-argument constructor, so no detail.
 */
package my.com.elnefen.SSMobileWalletSDK.sdkListener;

public class SSWalletActivateVisaCardListenerFailure extends RuntimeException {
    public SSWalletActivateVisaCardListenerFailure() {
        super();
    }
}
