/*
 * Unchecked exception subclass that declares no fields, constructors or methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletFaultFodder extends RuntimeException {
}
