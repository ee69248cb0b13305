package my.com.elnefen.SSMobileWalletCore.internal

/**
 * The profile tasks and the CDCVM listener reach the SDK's public API under this name:
 * handleError and the profile validation step are ApiRequestHelper's.
 */
internal typealias ServiceClient = ApiRequestHelper
