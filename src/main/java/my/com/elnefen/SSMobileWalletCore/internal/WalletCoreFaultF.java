/*
 * Unchecked, message-less exception that ApplyNewCardBinding catches in its one-argument inflate.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultF extends RuntimeException{

    public WalletCoreFaultF() {
    }
}
