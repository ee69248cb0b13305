/*
 * Runtime exception whose only constructor takes no arguments and sets nothing.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFault7 extends RuntimeException{

    public WalletCoreFault7() {}
}
