/*
 * RuntimeException subclass; its single no-argument constructor leaves message and cause null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletBeneficiaryException2 extends RuntimeException {

    public WalletBeneficiaryException2() {
        super();
    }
}
