/*
 * Unchecked exception type with no members beyond the implicit constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletPinException2 extends RuntimeException {
}
