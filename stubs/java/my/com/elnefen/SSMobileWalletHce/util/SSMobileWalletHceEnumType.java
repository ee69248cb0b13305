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

    /** The state of a card's payment token. */
    public enum TokenStatus {
        ACTIVE, INACTIVE, SUSPENDED, SUSPENDED_BY_ISS, TERMINATED
    }

    /** The outcome of a contactless transaction. */
    public enum TransactionStatus {
        DECLINE_BY_CARD, DECLINE_BY_TERMINAL
    }
}
