package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The SDK's callers name the runtime holder Modules as well as SdkRuntime; both are the same object (logger, application context).
 */
typealias Modules = SdkRuntime
