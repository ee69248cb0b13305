package my.com.elnefen.SSMobileWalletSDK

/**
 * Parsing of data failed.
 */
internal class SSMobileWalletSdkParseException : RuntimeException()
