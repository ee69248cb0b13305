package my.com.elnefen.SSMobileWalletSDK.common.internal

/**
 * The DuitNow manager reports its errors through SSWalletSdkManagerHolder.get().onError(error, listener):
 * that is WalletSdkController's shared instance (get()) and its error handling (onError = handleError).
 */
typealias SSWalletSdkManagerHolder = WalletSdkController
