/*
 * Unchecked exception that has only a no-argument constructor and carries no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFault0   extends RuntimeException {

    public WalletCoreFault0() {
    }
}
