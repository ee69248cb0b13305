/*
 * Unchecked exception type created solely through its empty constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultIB    extends RuntimeException{
    public WalletCoreFaultIB() {
    }
}
