package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The service classes' callers name BaseServiceHandler's result listener ServiceCallback as well
 * (resolveText, onResult, onError).
 */
typealias ServiceCallback = BaseServiceHandler.ResultListener
