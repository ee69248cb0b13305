/*
 * Runtime exception type whose only constructor takes nothing.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultII7 extends RuntimeException{
    public WalletCoreFaultII7() {
    }
}
