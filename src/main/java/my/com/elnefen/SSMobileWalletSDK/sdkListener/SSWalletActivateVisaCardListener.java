package my.com.elnefen.SSMobileWalletSDK.sdkListener;


/**
 * Extends SSWalletSdkListener; the card detail entry and the card PIN step of an activation can be
 * cancelled.
 */
public interface SSWalletActivateVisaCardListener extends SSWalletSdkListener {

    void onCancelledCardDetailEntry();

    void onCancelledCardPin();
}
