/*
 * Empty unchecked exception type, caught by each of the four EcomConfigModel setters.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletFaultPewter extends RuntimeException {
}
