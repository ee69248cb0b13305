/*
 * Unchecked exception carrying no message; only a no-argument constructor exists.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultH extends RuntimeException{

    public WalletCoreFaultH() {
    }
}
