/*
 * Runtime exception with just a no-argument constructor and no stored message.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFault5  extends RuntimeException{
    public WalletCoreFault5() {}
}
