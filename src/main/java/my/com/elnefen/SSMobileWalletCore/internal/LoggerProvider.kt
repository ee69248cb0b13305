package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The SDK's callers name the runtime holder LoggerProvider as well as SdkRuntime; both are the same object (logger, application context).
 */
typealias LoggerProvider = SdkRuntime
