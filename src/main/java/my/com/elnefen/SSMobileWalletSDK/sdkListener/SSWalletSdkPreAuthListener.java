package my.com.elnefen.SSMobileWalletSDK.sdkListener;


/**
 * Extends SSWalletSdkListener with the pre-authorisation status relay.
 */
public interface SSWalletSdkPreAuthListener extends SSWalletSdkListener {

    String onSubmitCheckStatusRequest(String request, String path);
}
