package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The SDK's callers name the runtime holder ContextProvider as well as SdkRuntime; both are the same
 * object (initialize, logger, application context).
 */
typealias ContextProvider = SdkRuntime
