/*
 * Unchecked exception with no message, built only through its empty constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultII8  extends RuntimeException{
    public WalletCoreFaultII8() {
    }
}
