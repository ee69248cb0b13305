/*
 * Fixed table of eight tag definitions, each holding a description, a tag string, a default value,
 * a maximum length and a required flag. getEntries exposes them as a Kotlin EnumEntries list in
 * declaration order, built once from values() when the class loads.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EmvTag {

    PAYLOAD_FORMAT_INDICATOR("Payload Format", "85", "", 10, true),
    APPLICATION_TEMPLATE("Application Template", "61", "", 99, false),
    ADF_NAME("Application Definition File Name", "", "", 14, true),
    APPLICATION_PAN("Application PAN", "", "", 38, true),
    SS_RESERVED_STATIC_TEMPLATE("Northwind Reserved Template 1", "88", "", 99, false),
    POINT_OF_INIT("Point of init", "01", "", 4, false),
    QR_ENV("QR Environment Indicator", "02", "", 2, false),
    SS_RESERVED_DYNAMIC_TEMPLATE("Northwind Reserved Template 2", "89", "", 99, false);

    private static final EnumEntries<EmvTag> entries = EnumEntriesKt.enumEntries(values());
    public final String description;
    public final String tag;
    public final String defaultValue;
    public final int maxLength;
    /**
     * Three entries set this flag to true: PAYLOAD_FORMAT_INDICATOR, ADF_NAME and APPLICATION_PAN.
     */
    public final boolean required;

    EmvTag(String description, String tag, String defaultValue, int maxLength, boolean required) {
        this.description = description;
        this.tag = tag;
        this.defaultValue = defaultValue;
        this.maxLength = maxLength;
        this.required = required;
    }

    public static EnumEntries<EmvTag> getEntries() {
        return entries;
    }
}
