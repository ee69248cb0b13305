/*
 * Unchecked exception with no message, created only through its empty constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFault8 extends RuntimeException{
    public WalletCoreFault8() {}
}
