package my.com.elnefen.SSMobileWalletSDK.sdkListener;


/**
 * Extends SSWalletSdkListener; the card PIN step of an activation can be cancelled.
 */
public interface SSWalletActivateVisaCardListener extends SSWalletSdkListener {

    void onCancelledCardPin();
}
