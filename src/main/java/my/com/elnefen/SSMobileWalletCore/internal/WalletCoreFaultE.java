/*
 * Unchecked, message-less exception that CardPinEntryBinding catches in inflate and bind.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultE extends RuntimeException{

    public WalletCoreFaultE() {
    }
}
