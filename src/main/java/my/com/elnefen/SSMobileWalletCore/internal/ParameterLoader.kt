package my.com.elnefen.SSMobileWalletCore.internal

/**
 * Some controller pieces import the argument checks of ErrorMessageFormatter under this top-level name.
 */
typealias ParameterLoader = ErrorMessageFormatter.ParameterLoader
