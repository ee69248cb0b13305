/*
 * Runtime exception with a single empty constructor and no stored details.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultII4 extends RuntimeException{
    public WalletCoreFaultII4() {
    }
}
