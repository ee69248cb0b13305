package my.com.elnefen.SSMobileWalletCore.internal

/** The short name the request helpers use for WalletSdkApiType. */
typealias ApiType = WalletSdkApiType
