/*
 * Runtime exception whose single constructor takes no arguments and stores nothing.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultK extends RuntimeException{
    public WalletCoreFaultK() {
    }
}
