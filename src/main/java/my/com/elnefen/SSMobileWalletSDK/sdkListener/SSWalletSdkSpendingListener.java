package my.com.elnefen.SSMobileWalletSDK.sdkListener;


/**
 * Extends SSWalletSdkListener; a spending job uses only the base callbacks.
 */
public interface SSWalletSdkSpendingListener extends SSWalletSdkListener {
}
