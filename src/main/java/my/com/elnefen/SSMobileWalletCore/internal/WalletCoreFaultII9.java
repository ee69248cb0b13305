/*
 * Runtime exception offering just a no-argument constructor and no details.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultII9  extends RuntimeException{

    public WalletCoreFaultII9() {
    }
}
