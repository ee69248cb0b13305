package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The auth token and the wallet and UAM configuration the card and profile screens read are UserProfileHolder's; WalletSessionHolder is their name for it.
 */
typealias WalletSessionHolder = UserProfileHolder
