/*
 * Unchecked exception type without a message or cause, built with no arguments.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultJ  extends RuntimeException{
    public WalletCoreFaultJ() {
    }
}
