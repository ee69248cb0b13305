/*
 * Runtime exception type without fields, built with no arguments.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultII2 extends RuntimeException{
    public WalletCoreFaultII2() {
    }
}
