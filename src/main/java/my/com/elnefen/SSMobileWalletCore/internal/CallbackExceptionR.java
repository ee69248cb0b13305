package my.com.elnefen.SSMobileWalletCore.internal;

/**
 * Named failure for wallet SDK.
 */
public class CallbackExceptionR extends RuntimeException {
}
