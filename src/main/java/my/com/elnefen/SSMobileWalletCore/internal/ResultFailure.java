package my.com.elnefen.SSMobileWalletCore.internal;

/**
 * Named failure for wallet SDK.
 */
public class ResultFailure extends RuntimeException {
}
