/*
 * Unchecked exception declaring no members; getMessage stays null when thrown as built.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletLimitException extends RuntimeException {

}
