/*
 * Runtime exception with a single constructor that takes no arguments.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultG  extends RuntimeException{
    public WalletCoreFaultG() {
    }
}
