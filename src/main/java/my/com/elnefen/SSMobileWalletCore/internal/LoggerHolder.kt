package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The request builders take the core logger from LoggerHolder (getCoreLogger, getLogger): it is the
 * one WalletCoreInitializer keeps.
 */
typealias LoggerHolder = WalletCoreInitializer
