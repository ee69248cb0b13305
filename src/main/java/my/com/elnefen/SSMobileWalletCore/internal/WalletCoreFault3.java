/*
 * Runtime exception without a message or cause; construction takes no arguments.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFault3  extends RuntimeException{
    public WalletCoreFault3() {}
}
