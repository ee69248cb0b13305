/*
 * Runtime exception carrying no details; its constructor takes no arguments.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultIG    extends RuntimeException{
    public WalletCoreFaultIG() {
    }
}
