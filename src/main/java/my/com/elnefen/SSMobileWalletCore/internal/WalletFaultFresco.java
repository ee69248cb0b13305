/*
 * Empty RuntimeException subclass that inherits only the implicit no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletFaultFresco extends RuntimeException {
}
