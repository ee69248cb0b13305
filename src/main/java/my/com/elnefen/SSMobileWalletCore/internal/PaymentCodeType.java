/*
 * Lists six payment code kinds and exposes them as a Kotlin EnumEntries list, built once from
 * values() in declaration order.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum PaymentCodeType {
    DYNAMIC_FP,
    STATIC_FP,
    DYNAMIC_DUITNOW,
    STATIC_DUITNOW,
    DYNAMIC_DUITNOW_CROSSBORDER,
    STATIC_DUITNOW_CROSSBORDER;

    private static final EnumEntries<PaymentCodeType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentCodeType> getEntries() {
        return ENTRIES;
    }
}
