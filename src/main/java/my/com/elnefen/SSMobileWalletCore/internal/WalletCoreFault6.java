/*
 * Unchecked exception type that carries no message, built with no arguments.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFault6  extends RuntimeException{
    public WalletCoreFault6() {
    }
}
