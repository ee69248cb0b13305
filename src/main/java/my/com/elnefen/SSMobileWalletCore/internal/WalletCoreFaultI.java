/*
 * Runtime exception type without a message, built with no arguments.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultI extends RuntimeException{

    public WalletCoreFaultI() {
    }
}
