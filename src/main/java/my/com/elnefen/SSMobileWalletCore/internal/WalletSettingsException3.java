/*
 * Unchecked exception whose only constructor sets no message and no cause.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletSettingsException3 extends RuntimeException {

    public WalletSettingsException3() {
        super();
    }
}
