package io.card.payment.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Type of supported Mobile Services (Android)
public enum MobileServiceType {
    UNKNOWN,         // Unknown
    GOOGLE_MOBILE_SERVICE,  // Google Mobile Services (GMS)
    HUAWEI_MOBILE_SERVICE;  // Huawei Mobile Services (HMS)

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MobileServiceType> getEntries() {
        return $ENTRIES;
    }
}
