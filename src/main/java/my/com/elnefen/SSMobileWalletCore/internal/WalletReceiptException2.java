/*
 * Unchecked exception declaring no members; only the implicit no-argument constructor exists.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletReceiptException2 extends RuntimeException {
}
