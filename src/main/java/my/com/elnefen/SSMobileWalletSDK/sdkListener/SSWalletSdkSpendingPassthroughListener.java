package my.com.elnefen.SSMobileWalletSDK.sdkListener;


/**
 * Extends SSWalletSdkListener; a passthrough spending job uses only the base callbacks.
 */
public interface SSWalletSdkSpendingPassthroughListener extends SSWalletSdkListener {
}
