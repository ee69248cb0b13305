package my.com.elnefen.SSMobileWalletCore.qrcode.dto;

/**
 * Item ids of the wallet entries in a consumer QR's dynamic template (the profile barcode a wallet
 * shows to be paid or transferred to).
 */
public enum ConsumerQRDynamicTemplate {
    QR_PARTNER_ID("01"),
    WALLET_ID("02"),
    WALLET_USER_NAME("03"),
    WALLET_CARD_ID("04"),
    WALLET_USER_MOBILENO("05"),
    WALLET_USER_EMAIL("06");

    private final String fieldId;

    ConsumerQRDynamicTemplate(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldId() {
        return fieldId;
    }
}
