package my.com.elnefen.SSMobileWalletCore.internal;

/**
 * Unchecked, so callers need not declare it; only the implicit no-arg constructor exists.
 */
public class WalletStateException extends RuntimeException {

}
