/*
 * Unchecked exception whose only constructor is empty and sets no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultII3  extends RuntimeException{

    public WalletCoreFaultII3() {
    }
}
