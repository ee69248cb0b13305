/*
 * Unchecked exception with only a no-argument constructor, so no message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultIH  extends RuntimeException{
    public WalletCoreFaultIH() {
    }
}
