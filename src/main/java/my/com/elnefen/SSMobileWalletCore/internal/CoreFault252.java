/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class CoreFault252 extends RuntimeException {
}
