package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The core logger is the one WalletCoreInitializer keeps; WalletWalletLoggerHolder is the name the change-mobile-number manager reads it under.
 */
typealias WalletWalletLoggerHolder = WalletCoreInitializer
