/*
 * Runtime exception offering only a no-argument constructor, so no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFault9 extends RuntimeException{

    public WalletCoreFault9() {
    }
}
