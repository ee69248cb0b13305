/*
 * Unchecked exception built only through its empty constructor, so it has no details.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFault4 extends RuntimeException{
    public WalletCoreFault4() {}
}
