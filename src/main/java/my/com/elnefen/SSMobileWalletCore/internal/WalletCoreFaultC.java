/*
 * Runtime exception with only an empty constructor and no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultC extends RuntimeException{

    public WalletCoreFaultC() {
    }
}
