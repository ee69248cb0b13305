package my.com.elnefen.SSMobileWalletCore.internal

/**
 * UserProfileHolder under the name logout clears the session key by.
 */
typealias AccountSession = UserProfileHolder
