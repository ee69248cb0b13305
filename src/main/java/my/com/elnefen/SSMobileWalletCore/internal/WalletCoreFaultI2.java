/*
 * Unchecked exception whose single constructor takes nothing and stores nothing.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletCoreFaultI2 extends RuntimeException{
    public WalletCoreFaultI2() {
    }
}
