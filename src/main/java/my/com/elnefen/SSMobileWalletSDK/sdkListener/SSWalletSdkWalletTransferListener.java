package my.com.elnefen.SSMobileWalletSDK.sdkListener;


/**
 * Extends SSWalletSdkListener; a wallet transfer uses only the base callbacks.
 */
public interface SSWalletSdkWalletTransferListener extends SSWalletSdkListener {
}
