/*
 * Lists the fields of a QR payload, each carrying a display label, a tag code, an extra string, a
 * maximum value length and a required flag. The first block holds top-level tags. The entries
 * after UNRESERVED are sub-fields nested inside template 64 or 62, so their codes repeat top-level
 * ones; for example, PAYLOAD_FORMAT and ALT_LANG are both "00". A code alone therefore does not
 * identify a field without knowing which template it sits in.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public enum QrField {

    // Use ~ in Code for range, e.g. 26~51

    PAYLOAD_FORMAT("Payload Format", "00", "", 2, true),
    POINT_OF_INITIATION("Point of Initiation", "01", "", 2, false),
    /**
     * A range code covers several tags, so matching a tag such as 30 against "26~51" needs both
     * ends parsed rather than a plain string comparison.
     */
    MERCHANT_ACCOUNT_INFO("Merchant Account Template", "26~51", "", 99, true),
    MERCHANT_CATEGORY_CODE("Merchant Category Code", "52", "", 4, true),
    TRANSACTION_CURRENCY("Transaction Currency", "53", "", 3, true),
    TRANSACTION_AMOUNT("Transaction Amount", "54", "", 13, false),
    TIP_INDICATOR("Tip/Convenience Fee Indicator", "55", "", 2, false),
    TIP_FIXED("Tip/Convenience Fee Fixed", "56", "", 13, false),
    TIP_PERCENTAGE("Tip/Convenience Percentage", "57", "", 5, false),
    COUNTRY_CODE("Country Code", "58", "", 2, true),
    MERCHANT_NAME("Merchant Name", "59", "", 25, true),
    MERCHANT_CITY("Merchant City", "60", "", 15, true),
    POSTAL_CODE("Postal Code", "61", "", 10, false),
    ADDITIONAL_DATA_TEMPLATE("Additional Data Template", "62", "", 99, false),
    CRC("Cyclic Redundancy Check", "63", "", 4, true),
    MERCHANT_ALT_LANG_TEMPLATE("Merchant Alternate Language Template", "64", "", 99, false),
    UNRESERVED("Unreserved Template", "80~91", "", 99, false),

    // 64. Merchant Alternate Language Template
    ALT_LANG("Alternate Language", "00", "", 99, false),
    ALT_MERCHANT_NAME("Alternate Merchant Name", "01", "", 99, false),
    ALT_MERCHANT_CITY("Alternate Merchant City", "02", "", 99, false),

    // 62. Additional Data Template
    ADD_BILL_NUMBER("Bill Number", "01", "", 25, false),
    ADD_MOBILE_NUMBER("Mobile Number", "02", "", 25, false),
    ADD_STORE_LABEL("Store Label", "03", "", 25, false),
    ADD_LOYALTY_NUMBER("Loyalty Number", "04", "", 25, false),
    ADD_REFERENCE_LABEL("Reference Label", "05", "", 25, false),
    ADD_CUSTOMER_LABEL("Customer Label", "06", "", 25, false),
    ADD_TERMINAL_LABEL("Terminal Label", "07", "", 25, false),
    ADD_PURPOSE_OF_TRANSACTION("Purpose of Transaction", "08", "", 25, false),
    ADD_CONSUMER_DATA_REQUEST("Consumer Data Request", "09", "", 3, false);

    private String code;
    private String label;
    private String extra;
    private int maxLength;
    private boolean required;

    /**
     * The constructor takes the label before the code, the reverse of the field declaration order,
     * so new entries must list the display label first.
     */
    QrField(String label, String code, String extra, int maxLength, boolean required) {
        this.label = label;
        this.code = code;
        this.extra = extra;
        this.maxLength = maxLength;
        this.required = required;
    }

    public String getExtra() {
        return extra;
    }

    public String getCode() {
        return code;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRequired() {
        return required;
    }
}
