package my.com.elnefen.SSMobileWalletSDK.sdkListener;

/**
 * Extends SSWalletSdkListener with the card PIN update relay and the PIN-entry cancel.
 */
public interface SSWalletSdkCardPinListener extends SSWalletSdkListener {

    String onSubmitUpdateCardPinRequest(String request, String path);

    void onCancelledCardPinEntry();
}
