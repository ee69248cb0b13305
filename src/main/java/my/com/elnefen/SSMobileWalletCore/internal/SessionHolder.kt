package my.com.elnefen.SSMobileWalletCore.internal

/**
 * UserProfileHolder under the name registration reads the delivery-address requirement by.
 */
typealias SessionHolder = UserProfileHolder
