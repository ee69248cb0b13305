package my.com.elnefen.SSMobileWalletCore.common

/**
 * The top-up handler reads the stored e-commerce and wallet configuration and the user profile
 * under this name; they are SessionStore's.
 */
typealias SSMobileWalletCoreR = SessionStore
