/*
 * Holds the SDK's enum types on top of the core enum base class; here that is only the CDCVM
 * transaction flow type. Its getEntries accessor returns the constants as a list built once from
 * values().
 */
package my.com.elnefen.SSMobileWalletSDK.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

/**
 * Enum types used by the wallet SDK
 */
public final class SSMobileWalletSdkEnum extends SSMobileWalletCoreEnumType {
    /** Define cdcvm transaction flow type */
    public enum CdcvmTransactionType {
        /**
         * Declared first, so its ordinal is 0; reordering constants shifts every ordinal.
         */
        CdcvmTransactionTypeUnknown,
        CdcvmTransactionTypeSpending,
        CdcvmTransactionTypeWithdrawal,
        CdcvmTransactionTypeChangeMobileNo,
        CdcvmTransactionTypeInAppPurchase,
        CdcvmTransactionTypeDetach,
        CdcvmTransactionTypeMisc,
        CdcvmTransactionTypeP2PSendMoney,
        CdcvmTransactionTypeP2PRequestMoney,
        CdcvmTransactionTypeLinkSupCard,
        CdcvmTransactionTypeConfigureSupCard,
        CdcvmTransactionTypeUnlinkSupCard,
        CdcvmTransactionTypeQRRequest,
        CdcvmTransactionTypePremiumVisaCard,
        CdcvmTransactionTypeViewVisaCardDetails,
        CdcvmTransactionTypeViewTopUp,
        CdcvmTransactionTypeLinkCard,
        CdcvmTransactionTypeUnLinkCard,
        CdcvmTransactionTypeDirectSpending,
        CdcvmTransactionTypeAdvanceToPremiumUpgrade,
        CdcvmTransactionTypeAutoPayEnrollment,
        CdcvmTransactionTypeHCE,
        CdcvmTransactionTypeDuitNowTransfer,
        CdcvmTransactionTypeAccountRemoval,
        ;

        /**
         * Returns the cached list, avoiding the fresh array that values() allocates per call.
         */
        public static EnumEntries<CdcvmTransactionType> getEntries() {
            return $ENTRIES;
        }

        /**
         * Built once at class initialization in declaration order, so getEntries().get(0) is
         * CdcvmTransactionTypeUnknown.
         */
        private static final EnumEntries<CdcvmTransactionType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
