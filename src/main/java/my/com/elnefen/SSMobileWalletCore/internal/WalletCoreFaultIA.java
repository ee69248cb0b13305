/*
 * Runtime exception with only a no-argument constructor and no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultIA    extends RuntimeException{

    public WalletCoreFaultIA() {
    }
}
