// Stand-in for my.com.elnefen.SSMobileWalletHce.util.SSMobileWalletHceEnumType, the enum types of the
// wallet's HCE (card emulation) SDK, which is not in the checkout and no registry serves. Only the
// types and constants the wallet SDK names.
package my.com.elnefen.SSMobileWalletHce.util;

public final class SSMobileWalletHceEnumType {

    private SSMobileWalletHceEnumType() {
    }

    /** When contactless payment may run without opening the app. */
    public enum AutoModeType {
        ENABLE_ONLY_SCREEN_UNLOCKED
    }

    /** How the card holder is verified on the device. */
    public enum CdcvmType {
        CREDENTIAL
    }

    /** The look of the HCE payment screen. */
    public enum ThemeMode {
    }

    /** The state of a card's payment token, with the id the wallet SDK's HCETokenStatus reads it by. */
    public enum TokenStatus {
        ACTIVE(100), INACTIVE(102), SUSPENDED(103), SUSPENDED_BY_ISS(104), TERMINATED(101);

        private final int id;

        TokenStatus(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /** The outcome of a contactless transaction. */
    public enum TransactionStatus {
        DECLINE_BY_CARD, DECLINE_BY_TERMINAL
    }
}
