/*
 * Unchecked exception type without fields; its single constructor takes nothing.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultB  extends RuntimeException{
    public WalletCoreFaultB() {}
}
