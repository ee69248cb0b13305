/*
 * Unchecked exception without a message; construction takes no arguments at all.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultII6  extends RuntimeException{
    public WalletCoreFaultII6() {
    }
}
