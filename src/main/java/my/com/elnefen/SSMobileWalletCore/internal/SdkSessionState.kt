package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The SDK's running state (design, context, listeners) is WalletSdkHolder's; SdkSessionState is the name the HCE manager reads it under.
 */
typealias SdkSessionState = WalletSdkHolder
