/*
 * Maps the numeric and string codes used by the wallet core to enum constants, and maps them back
 * the other way. Most nested enums carry an id or code field and a companion fromId. fromId scans
 * values() in declaration order and returns the first constant whose id equals the input;
 * findById, fromValue and getProfileTypeByIntVal only forward to it. Behaviour on an unmatched
 * code differs by type: some return a dedicated Unknown constant, some fall back to an ordinary
 * constant and some return null, so each caller must know the fallback of the type it uses. Many
 * lookups wrap the scan in a try that turns one caught exception into null, which is why their
 * return types are nullable. A few companions precompute category lists in init blocks, and
 * ProfileType adds fixed rankings of profile levels.
 */
package my.com.elnefen.SSMobileWalletCore.common

import java.util.EnumSet
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.CardAccountTypeLookupException
import my.com.elnefen.SSMobileWalletCore.internal.BiometricTypeLookupException
import my.com.elnefen.SSMobileWalletCore.internal.CardSettingsFlowException
import my.com.elnefen.SSMobileWalletCore.internal.CouponRedeemException
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferTypeLookupException
import my.com.elnefen.SSMobileWalletCore.internal.EKYCStatusLookupException
import my.com.elnefen.SSMobileWalletCore.internal.HCETokenStatusLookupException
import my.com.elnefen.SSMobileWalletCore.internal.OtpTypeLookupException
import my.com.elnefen.SSMobileWalletCore.internal.ReviewFlowException
import my.com.elnefen.SSMobileWalletCore.internal.RetryFault
import my.com.elnefen.SSMobileWalletCore.internal.SdkFaultAlpha
import my.com.elnefen.SSMobileWalletCore.internal.SdkNetworkException
import my.com.elnefen.SSMobileWalletCore.internal.SdkSettingsException
import my.com.elnefen.SSMobileWalletCore.internal.SessionFault
import my.com.elnefen.SSMobileWalletCore.internal.TransactionTypeLookupException
import my.com.elnefen.SSMobileWalletCore.internal.TransferInputTypeLookupException
import my.com.elnefen.SSMobileWalletCore.internal.WalletBackgroundException
import my.com.elnefen.SSMobileWalletCore.internal.WalletBeneficiaryException
import my.com.elnefen.SSMobileWalletCore.internal.WalletBillException
import my.com.elnefen.SSMobileWalletCore.internal.WalletCameraException3
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreFault9
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreRuntimeException30
import my.com.elnefen.SSMobileWalletCore.internal.WalletCurrencyException3
import my.com.elnefen.SSMobileWalletCore.internal.WalletDeviceException5
import my.com.elnefen.SSMobileWalletCore.internal.WalletEnrolmentException
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaceException
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultBuckle
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultFalcon
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultKettle
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultLemon
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultRosin
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultVortex
import my.com.elnefen.SSMobileWalletCore.internal.WalletLimitException4
import my.com.elnefen.SSMobileWalletCore.internal.WalletMerchantException3
import my.com.elnefen.SSMobileWalletCore.internal.WalletRewardException2
import my.com.elnefen.SSMobileWalletCore.internal.WalletRuntimeError05
import my.com.elnefen.SSMobileWalletCore.internal.WalletRuntimeError28
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkRuntimeFault11
import my.com.elnefen.SSMobileWalletCore.internal.WalletSelectionException
import my.com.elnefen.SSMobileWalletCore.internal.WalletSettlementException
import my.com.elnefen.SSMobileWalletCore.internal.WalletShutdownException
import my.com.elnefen.SSMobileWalletCore.internal.WalletSyncException3
import my.com.elnefen.SSMobileWalletCore.internal.WalletUpdateException4
import my.com.elnefen.SSMobileWalletCore.internal.WalletValidationException

/**
 * Has no state or members of its own and only namespaces the nested enums, so callers write
 * SSMobileWalletCoreEnumType.TypeName.fromId(code).
 */
open class SSMobileWalletCoreEnumType {
    /**
     * The ids are not contiguous (0, 1, 2, 3, 5, 10 plus -1), so an id cannot serve as an index
     * into values(); lookups must go through fromId.
     */
    enum class SpendingPassthroughMethodType(val id: Int) {
        SpendingPassthroughMethodTypeUnknown(-1),
        SpendingPassthroughMethodTypeOnlineBanking(0),
        SpendingPassthroughMethodTypeVisa(1),
        SpendingPassthroughMethodTypeMastercard(2),
        SpendingPassthroughMethodTypeAmex(3),
        SpendingPassthroughMethodTypeCreditDebitCard(5),
        SpendingPassthroughMethodTypeATMCards(10);

        companion object {
            @JvmStatic
            fun fromId(id: Int): SpendingPassthroughMethodType {
                // Linear scan in declaration order. Ids are unique within this enum, so the first
                // match is the only one. values() returns a fresh array copy on every call, which
                // is cheap at this size.
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Any undeclared id, such as 4 or 7, maps to the -1 constant rather than null, so
                // the non-null return type holds for every Int.
                return SpendingPassthroughMethodTypeUnknown
            }
        }
    }

    /**
     * The first six ids repeat those of the spending passthrough enum under matching suffixes,
     * with two extra top-up methods at 9 and 35. The two enums are separate types, and nothing
     * here converts between them.
     */
    enum class TopUpMethodType(val id: Int) {
        TopUpMethodTypeUnknown(-1),
        TopUpMethodTypeOnlineBanking(0),
        TopUpMethodTypeVisa(1),
        TopUpMethodTypeMastercard(2),
        TopUpMethodTypeAmex(3),
        TopUpMethodTypeCreditDebitCard(5),
        TopUpMethodTypePayNow(9),
        TopUpMethodTypeATMCards(10),
        TopUpMethodTypeDuitNowTransfer(35);

        companion object {
            @JvmStatic
            fun fromId(id: Int): TopUpMethodType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Unmatched ids, for example 4 or 36, fall back to TopUpMethodTypeUnknown (-1).
                return TopUpMethodTypeUnknown
            }
            @JvmStatic
            fun findById(id: Int): TopUpMethodType = fromId(id)
            @JvmStatic
            fun fromValue(id: Int): TopUpMethodType = fromId(id)
        }
    }

    /**
     * Only id 0 is a real pre-auth method; every other id yields the Unknown constant.
     */
    enum class PreAuthMethodType(val id: Int) {
        PreAuthMethodTypeUnknown(-1),
        PreAuthMethodTypeCreditDebitCard(0);

        companion object {
            @JvmStatic
            fun fromId(id: Int): PreAuthMethodType? {
                // The scan sits inside a try whose catch turns the named exception into null.
                // Outside that catch the result is a constant, and the catch is the only reason
                // the return type is nullable. The same shape recurs in many lookups below.
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    PreAuthMethodTypeUnknown
                } catch (throwable: SdkFaultAlpha) {
                    // Null reaches callers only through the catch. An unknown id arrives as
                    // PreAuthMethodTypeUnknown, not as null, so a null check does not detect
                    // unknown ids.
                    null
                }
            }
        }
    }

    /**
     * displayString holds an Android string resource id from R.string, not a label. It must be
     * resolved through a Context or Resources before it can be shown.
     */
    enum class IdentificationType(val id: Int, val displayString: Int) {
        IdentificationTypeNRIC(0, R.string.SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_MYKAD),
        IdentificationTypePassport(1, R.string.SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_PASSPORT),
        IdentificationTypeMyPR(2, R.string.SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_MYPR),
        IdentificationTypeMyTentera(3, R.string.SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_MYTENTERA),
        IdentificationTypeMyOKU(4, R.string.SSMOBILEWALLETSDK_IDENTIFICATION_TYPE_MYOKU);

        companion object {
            @JvmStatic
            fun fromId(id: Int): IdentificationType? {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                return null
            }
            /**
             * Aliases of fromId that share its null-on-unknown behaviour.
             */
            @JvmStatic
            fun findById(id: Int): IdentificationType? = fromId(id)
            @JvmStatic
            fun fromValue(id: Int): IdentificationType? = fromId(id)
        }
    }

    /**
     * Occupation codes run contiguously from 100 to 120, and each is paired with a string resource
     * id for its label.
     */
    enum class OccupationType(val id: Int, val displayString: Int) {
        OccupationTypeCorporate(100, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_C_LEVEL),
        OccupationTypeConsultant(101, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_CONSULTANT_CONTRACTOR),
        OccupationTypeManager(102, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_MANAGER_EXECUTIVE),
        OccupationTypeMedicalWorker(103, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_MEDICAL_WORKER),
        OccupationTypeProfessional(104, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_PROFESSIONAL),
        OccupationTypePublicOfficial(105, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_PUBLIC_OFFICIAL_CIVIL_SERVANT),
        OccupationTypeRetiree(106, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_RETIREE_UNEMPLOYED),
        OccupationTypeSales(107, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_SALES),
        OccupationTypeSelfEmployed(108, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_SELF_EMPLOYED_BUSINESS_PERSON),
        OccupationTypeStudent(109, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_STUDENT),
        OccupationTypeOther(110, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_OTHERS),
        OccupationTypeAuditor(111, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_AUDITOR),
        OccupationTypeLawyer(112, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_LAWYER),
        OccupationTypeInsuranceAgent(113, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_INSURANCE_AGENT),
        OccupationTypeBanker(114, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_BANKER),
        OccupationTypeLuxuryGoodsDealer(115, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_LUXURY_GOODS_DEALER),
        OccupationTypeImportExportBrokers(116, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_BROKERS),
        OccupationTypeHouseWife(117, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_HOUSEWIFE),
        OccupationTypeJewelleryTrader(118, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_JEWELLERY_TRADER),
        OccupationTypeRealEstateAgent(119, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_REAL_ESTATE_AGENT),
        OccupationTypeItProfessional(120, R.string.SSMOBILEWALLETSDK_OCCUPATIONTYPE_IT_PROFESSIONAL);

        /**
         * Decimal text of id, for callers that need the code as a string; OccupationTypeHouseWife
         * gives "117".
         */
        val stringId: String
            get() = id.toString()

        companion object {
            @JvmStatic
            fun fromId(id: Int): OccupationType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unknown ids are treated as OccupationTypeOther (110) instead of failing. An
                    // id such as 99 or 121 therefore cannot be told apart in the result from a
                    // genuine "other" entry.
                    OccupationTypeOther
                } catch (throwable: CouponRedeemException) {
                    // Reached only when the named exception is caught.
                    null
                }
            }
        }
    }

    /**
     * Purpose codes 100 to 104, each with a label resource id. They have the same shape as the
     * occupation and industry enums.
     */
    enum class PurposeOfUsageType(val id: Int, val displayString: Int) {
        PurposeOfUsageTypePayment(100, R.string.SSMOBILEWALLETSDK_PURPOSETYPE_PAYMENT),
        PurposeOfUsageTypeSalaryDividenCommision(101, R.string.SSMOBILEWALLETSDK_PURPOSETYPE_SALARYDIVIDENCOMMISION),
        PurposeOfUsageTypeMembership(102, R.string.SSMOBILEWALLETSDK_PURPOSETYPE_MEMBERSHIP),
        PurposeOfUsageTypeProductFinancing(103, R.string.SSMOBILEWALLETSDK_PURPOSETYPE_PRODUCTFINANCING),
        PurposeOfUsageTypeOthers(104, R.string.SSMOBILEWALLETSDK_PURPOSETYPE_OTHERS);

        /**
         * Id as text; PurposeOfUsageTypeMembership gives "102".
         */
        val stringId: String
            get() = id.toString()

        companion object {
            @JvmStatic
            fun fromId(id: Int): PurposeOfUsageType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids collapse to PurposeOfUsageTypeOthers (104).
                    PurposeOfUsageTypeOthers
                } catch (throwable: RetryFault) {
                    null
                }
            }
            // Alias of fromId.
            @JvmStatic
            fun fromValue(id: Int): PurposeOfUsageType? = fromId(id)
        }
    }

    /**
     * Industry codes run contiguously from 100 to 141 in declaration order, 42 constants in all,
     * each with one label resource id.
     */
    enum class IndustryType(val id: Int, val displayString: Int) {
        IndustryTypeAgriculture(100, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_AGRICULTURE_FORESTRY),
        IndustryTypeArchitecture(101, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_ARCHITECTURE),
        IndustryTypeArmsManufacturer(102, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_ARMS_MANUFACTURER),
        IndustryTypeArtsDesign(103, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_ARTS_DESIGN),
        IndustryTypeAutomobiles(104, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_AUTOMOBILES),
        IndustryTypeBanking(105, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_BANKING_INSURANCE),
        IndustryTypeChemicals(106, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_CHEMICALS),
        IndustryTypeConstructions(107, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_CONSTRUCTIONS),
        IndustryTypeEducation(108, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_EDUCATION),
        IndustryTypeHealthcare(109, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_HEALTHCARE),
        IndustryTypeECOM(110, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_E_COMMERCE),
        IndustryTypeElectronicRetail(111, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_ELECTRONIC_RETAIL),
        IndustryTypeEnergy(112, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_ENERGY),
        IndustryTypeEngineering(113, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_ENGINEERING),
        IndustryTypeEntertainment(114, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_ENTERTAINMENT),
        IndustryTypeCharities(115, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_CHARITIES_AND_NGOS),
        IndustryTypeBusiness(116, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_FINANCIAL_BUSINESS),
        IndustryTypeGaming(117, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_GAMING_GAMBLING),
        IndustryTypeGovernment(118, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_GOVERNMENT),
        IndustryTypeHospitality(119, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_HOTEL_F_B),
        IndustryTypeTrade(120, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_IMPORT_EXPORT),
        IndustryTypeLegal(121, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_LEGAL),
        IndustryTypeManufacturing(122, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_MANUFACTURING),
        IndustryTypeMedia(123, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_MEDIA),
        IndustryTypeMining(124, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_MINING_QUARRYING),
        IndustryTypePetroleum(125, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_OIL_GAS),
        IndustryTypePersonalAssistance(126, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_PERSONAL_ASSISTANCE),
        IndustryTypeGoods(127, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_PRECIOUS_GOODS),
        IndustryTypeProfessional(128, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_PROFESSIONAL_FIRM),
        IndustryTypeRealEstate(129, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_REAL_ESTATE),
        IndustryTypeUsedDealers(130, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_SECOND_HAND_DEALERS),
        IndustryTypeSocialService(131, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_SOCIAL_SERVICE),
        IndustryTypeCulture(132, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_SPA_REFLEXOLOGY),
        IndustryTypeSports(133, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_SPORTS),
        IndustryTypeFintech(134, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_TECHNOLOGY_COMPANIES),
        IndustryTypeTextiles(135, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_TEXTILES),
        IndustryTypeRetail(136, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_TRADING_RETAIL),
        IndustryTypeTransportation(137, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_TRANSPORT_COMMUNICATION),
        IndustryTypeTourism(138, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_TRAVEL_AGENCY),
        IndustryTypeUtilities(139, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_UTILITIES),
        IndustryTypeWholesale(140, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_WHOLESALE_CONSUMER),
        IndustryTypeOthers(141, R.string.SSMOBILEWALLETSDK_INDUSTRYTYPE_OTHERS);

        /**
         * Id as text; IndustryTypeLegal gives "121".
         */
        val stringId: String
            get() = id.toString()

        companion object {
            @JvmStatic
            fun fromId(id: Int): IndustryType {
                // Non-null lookup with no try around the scan.
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Any id outside 100..141 becomes IndustryTypeOthers, so the result is never null.
                return IndustryTypeOthers
            }
        }
    }

    /**
     * Gender codes, with -1 reserved for unknown.
     */
    enum class GenderType(val id: Int) {
        GenderTypeUnknown(-1),
        GenderTypeFemale(0),
        GenderTypeMale(1);

        companion object {
            @JvmStatic
            fun fromId(id: Int): GenderType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Ids other than 0 and 1, for example 2, map to GenderTypeUnknown.
                    GenderTypeUnknown
                } catch (throwable: CardSettingsFlowException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun fromValue(id: Int): GenderType? = fromId(id)
        }
    }

    /**
     * Two user statuses, 0 and 1, with no separate unknown constant.
     */
    enum class WalletUserStatusType(val id: Int) {
        WalletUserStatusTypeActive(0),
        WalletUserStatusTypeTerminated(1);

        companion object {
            @JvmStatic
            fun fromId(id: Int): WalletUserStatusType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Any unmatched id falls back to WalletUserStatusTypeActive. fromId(2)
                    // therefore returns the active status, and only ids 0 and 1 are told apart by
                    // the result.
                    WalletUserStatusTypeActive
                } catch (throwable: WalletFaultLemon) {
                    null
                }
            }
        }
    }

    /**
     * Identifier kinds used for login, with -1 for unknown.
     */
    enum class LoginType(val id: Int) {
        LoginTypeUnknown(-1),
        LoginTypeWalletId(0),
        LoginTypeMobileNo(1),
        LoginTypeEmail(2);

        companion object {
            @JvmStatic
            fun fromId(id: Int): LoginType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids such as 3 give LoginTypeUnknown.
                    LoginTypeUnknown
                } catch (throwable: SdkSettingsException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun fromValue(id: Int): LoginType? = fromId(id)
        }
    }

    /**
     * Login modes spaced in steps of ten (10, 20, 40). Unlike most enums here, the unknown
     * constant uses 0 rather than -1.
     */
    enum class LoginMode(val id: Int) {
        LoginModeUnknown(0),
        LoginModeNormal(10),
        LoginModeOTP(20),
        LoginModeChangePassword(40);

        companion object {
            @JvmStatic
            fun fromId(id: Int): LoginMode {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Ids between the declared ones, such as 30, resolve to LoginModeUnknown, and so
                // does 0 itself.
                return LoginModeUnknown
            }
        }
    }

    /**
     * OTP purposes are coded mostly in steps of ten from 10 to 100, with 21 for the switch-device
     * variant of login and 0 for unknown.
     */
    enum class OtpType(val id: Int) {
        OtpTypeUnknown(0),
        OtpTypeRegistration(10),
        OtpTypeLogin(20),
        OtpTypeLoginSwitchDevice(21),
        OtpTypeForgotPassword(30),
        OtpTypeForgotCdcvmPin(40),
        OtpTypeChangeMobileNo(50),
        OtpTypeResetCardPin(60),
        OtpTypeUnbindCard(70),
        OtpTypeWithdrawal(80),
        OtpTypeEnableOob(90),
        OtpTypeAccountRemoval(100);

        companion object {
            @JvmStatic
            fun fromId(id: Int): OtpType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unlisted ids such as 22 or 110 give OtpTypeUnknown.
                    OtpTypeUnknown
                } catch (throwable: OtpTypeLookupException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): OtpType? = fromId(id)
        }
    }

    /**
     * Has no id and no lookup, so callers compare these constants by identity. The ordinals follow
     * declaration order: not determined 0, blocked 1, active 2.
     */
    enum class CDCVMPinStatusType {
        CDCVMPinStatusTypeNotDetermined,

        CDCVMPinStatusTypeBlocked,

        CDCVMPinStatusTypeActive
    }

    /**
     * Server targets 0 to 4, with -1 for unknown.
     */
    enum class TargetProductServerType(val id: Int) {
        TargetProductServerTypeUnknown(-1),
        TargetProductServerTypeWallet(0),
        TargetProductServerTypeCrm(1),
        TargetProductServerTypePos(2),
        TargetProductServerTypeMPOS(3),
        TargetProductServerTypeEcom(4);

        companion object {
            @JvmStatic
            fun fromId(id: Int): TargetProductServerType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Ids outside -1..4 map to the Unknown constant; the result is never null.
                return TargetProductServerTypeUnknown
            }
        }
    }

    /**
     * Filter codes are digit strings, not Ints, so lookups compare text rather than numbers.
     */
    enum class FilterType(val id: String) {
        FilterTypeUnknown("0"),
        FilterTypeMerchantGroupId("1"),
        FilterTypeMerchantSupportedProductType("2"),
        FilterTypeOrderReceivalType("3"),
        FilterTypeNotificationType("4");

        companion object {
            @JvmStatic
            fun fromId(id: String?): FilterType? {
                return try {
                    // When StringFormatUtil.isEmptyString reports the input empty, the scan is
                    // skipped and the result falls through to FilterTypeUnknown.
                    if (!StringFormatUtil.isEmptyString(id)) {
                        for (value in values()) {
                            // Case-insensitive equality. Case is irrelevant for digit strings, but
                            // input with extra characters, such as " 1" or "01", does not match
                            // and becomes Unknown.
                            if (value.id.equals(id, ignoreCase = true)) {
                                return value
                            }
                        }
                    }
                    // Returned both for empty input and for any string that matches no id, such as
                    // "5".
                    FilterTypeUnknown
                } catch (throwable: WalletRuntimeError05) {
                    null
                }
            }
        }
    }

    /**
     * Merchant product codes held as digit strings, with "0" as the unknown code.
     */
    enum class MerchantSupportedProductType(val id: String) {
        MerchantSupportedProductTypeUnknown("0"),
        MerchantSupportedProductTypeRewards("1"),
        MerchantSupportedProductTypePosContactlessOrder("2"),
        MerchantSupportedProductTypeMerchant3rdPartyDeliveryService("3");

        companion object {
            @JvmStatic
            fun fromId(id: String?): MerchantSupportedProductType? {
                return try {
                    // Empty input skips the scan and leaves the Unknown constant as the result.
                    if (!StringFormatUtil.isEmptyString(id)) {
                        for (value in values()) {
                            if (value.id.equals(id, ignoreCase = true)) {
                                return value
                            }
                        }
                    }

                    // Also the result for an unmatched code such as "4".
                    MerchantSupportedProductTypeUnknown
                } catch (throwable: WalletSdkRuntimeFault11) {
                    null
                }
            }
        }
    }

    /**
     * Thresholds keyed by the strings "0", "3" and "4". These are the same numbers, as text, that
     * ProfileType uses for its same-named constants, but no code here links the two enums.
     */
    enum class CardIssuanceProfileThreshold(val id: String) {
        ProfileTypePersonal("0"),
        ProfileTypePersonalAdvance("3"),
        ProfileTypePersonalPremium("4");

        companion object {
            /**
             * Takes a non-null String and compares it with ==, which in Kotlin is case-sensitive
             * structural equality; no empty check is made.
             */
            @JvmStatic
            fun fromId(id: String): CardIssuanceProfileThreshold? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched strings, for example "2" or "04", fall back to
                    // ProfileTypePersonal.
                    ProfileTypePersonal
                } catch (throwable: WalletSyncException3) {
                    null
                }
            }
        }
    }

    /**
     * Setting codes fall in two bands: 100 to 104 for account settings and 200 to 205 for spending
     * limits. The companion sorts them once into the lists behind the three category properties at
     * the end of the enum.
     */
    enum class AccountSettingsType(val id: Int) {
        AccountStatus(100),
        PhysicalContactless(101),
        Non3DSTransaction(102),
        OverseaSpending(103),
        ProfileUpgrade(104),
        MaxTransactionSpending(200),
        MaxDailySpending(201),
        MaxMonthlySpending(202),
        MaxContactlessTrxSpending(203),
        MaxContactlessDailySpending(204),
        MaxContactlessMonthlySpending(205);

        companion object {
            /**
             * The three lists are filled only by the init block below and are not changed anywhere
             * else in this file. Because they are private, membership can be read only through the
             * properties.
             */
            private val cardSettingIds = mutableListOf<AccountSettingsType>()
            private val spendingLimitIds = mutableListOf<AccountSettingsType>()
            private val contactlessSpendingLimitIds = mutableListOf<AccountSettingsType>()

            /**
             * Runs once when the companion's static state is initialised, after all constants
             * exist, so values() is complete. The band bounds come from constant ids, so a new
             * constant whose id falls inside a band joins that list automatically.
             */
            init {
                for (value in values()) {
                    // Card settings cover ids 101..103, the three constants from
                    // PhysicalContactless to OverseaSpending. AccountStatus (100) and
                    // ProfileUpgrade (104) fall outside both bands, so they belong to no list.
                    if (value.id >= PhysicalContactless.id && value.id <= OverseaSpending.id) {
                        cardSettingIds.add(value)
                    } else if (value.id in MaxTransactionSpending.id..MaxContactlessMonthlySpending.id) {
                        spendingLimitIds.add(value)

                        // This check is nested inside the spending-limit branch, so the
                        // contactless limits 203..205 sit in both lists.
                        // MaxContactlessDailySpending, for example, is both a spending limit and a
                        // contactless limit.
                        if (value.id in MaxContactlessTrxSpending.id..MaxContactlessMonthlySpending.id) {
                            contactlessSpendingLimitIds.add(value)
                        }
                    }
                }
            }

            @JvmStatic
            fun fromId(id: Int): AccountSettingsType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids such as 106 or 206 resolve to AccountStatus, which belongs to
                    // none of the category lists.
                    AccountStatus
                } catch (throwable: WalletLimitException4) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): AccountSettingsType? = fromId(id)
        }

        /**
         * True only for the three card-setting constants, ids 101 to 103.
         */
        val isCardSettingsId: Boolean
            get() = cardSettingIds.contains(this)

        /**
         * True for the six ids 200..205.
         */
        val isSpendingLimitId: Boolean
            get() = spendingLimitIds.contains(this)

        /**
         * True only for ids 203, 204 and 205.
         */
        val isContactlessSpendingLimitId: Boolean
            get() = contactlessSpendingLimitIds.contains(this)
    }

    /**
     * Account roles 100 and 101, with 0 as unknown.
     */
    enum class WalletAccountType(val id: Int) {
        WalletAccountTypeUnknown(0),
        WalletAccountTypePrincipal(100),
        WalletAccountTypeSupplementary(101);

        companion object {
            @JvmStatic
            fun fromId(id: Int): WalletAccountType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // There is no fallback constant here. An unmatched id such as 102 returns
                    // null; WalletAccountTypeUnknown comes back only for id 0.
                    null
                } catch (throwable: WalletSelectionException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): WalletAccountType? = fromId(id)
        }
    }

    /**
     * Channel codes are grouped by hundreds: 100s spending, 200s top-up, 300s withdrawal, 400s
     * transfer and 600 pre-auth. Gaps inside a group, such as 111 to 115, are ids with no
     * constant.
     */
    enum class ChannelType(val id: Int) {
        ChannelTypeUnknown(0),
        ChannelTypeSpendingMerchantPresentedStatic(100),
        ChannelTypeSpendingMerchantPresentedDynamic(101),
        ChannelTypeSpendingCustomerPresentedStatic(102),
        ChannelTypeSpendingCustomerPresentedDynamic(103),
        ChannelTypeSpendingInAppPurchase(104),
        ChannelTypeSpendingPaymentGateway(105),
        ChannelTypeSpendingEcommerceLogin(106),
        ChannelTypeSpendingEcommerceQrDynamic(107),
        ChannelTypeSpendingCreditDebitCard(108),
        ChannelTypeSpendingCASA(109),
        ChannelTypeSpendingPhysicalCard(110),
        ChannelTypeSpendingStaticMerchantQRCodeDuitNow(116),
        ChannelTypeSpendingDynamicMerchantQRCodeDuitNow(117),
        ChannelTypeSpendingStaticCustomerQRCodeDuitNow(118),
        ChannelTypeSpendingDynamicCustomerQRCodeDuitNow(119),
        ChannelTypeSpendingAutopay(125),
        ChannelTypeTopUpCreditDebitCard(200),
        ChannelTypeTopUpCASA(201),
        ChannelTypeTopUpMPOS(202),
        ChannelTypeTopUpCredit(205),
        ChannelTypeTopUpDebit(206),
        ChannelTypeTopUpPayNow(209),
        ChannelTypeWithdrawalOwnCASA(300), /* Withdrawal to Own account */
        ChannelTypeWithdrawalOtherCASA(301), /* Withdrawal to Other account */
        ChannelTypeFundTransferFundTransfer(400), /* Fund Transfer to Another user account */
        ChannelTypeFundTransferP2P(401), /*P2P Send Money */
        ChannelTypeP2PQRStaticDuitNow(403), /* Static QR DuitNow P2P Payment */
        ChannelTypeP2PQRDynamicDuitNow(404), /* Dynamic QR DuitNow P2P Payment */
        ChannelTypeFundTransferDuitNowAccountNumber(411),
        ChannelTypeFundTransferDuitNowProxy(412),
        ChannelTypePreAuthCreditCard(600); /* Pre-Auth */

        /**
         * Membership in the companion's list, which init builds from an id range.
         */
        val isDuitNowQrId: Boolean
            get() = duitNowQrId.contains(this)

        companion object {
            // Filled once in init and read only by the property above.
            private val duitNowQrId = mutableListOf<ChannelType>()

            init {
                for (value in values()) {
                    // The range runs inclusively from 116 to 119, so exactly four constants
                    // qualify. Any new constant given an id in that range would join the list
                    // automatically.
                    if (value.id in ChannelTypeSpendingStaticMerchantQRCodeDuitNow.id..ChannelTypeSpendingDynamicCustomerQRCodeDuitNow.id) {
                        duitNowQrId.add(value)
                    }
                }
            }

            @JvmStatic
            fun fromId(id: Int): ChannelType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids such as 111 map to ChannelTypeUnknown (0).
                    ChannelTypeUnknown
                } catch (throwable: WalletFaultFalcon) {
                    null
                }
            }
            // Alias of fromId.
            @JvmStatic
            fun findById(id: Int): ChannelType? = fromId(id)
        }
    }

    /**
     * Types keyed by short upper-case string codes. The field is named code, not id, although the
     * lookup is still called fromId.
     */
    enum class DuitNowTransferType(val code: String) {
        DuitNowTransferTypeMobileNo("MBNO"),
        DuitNowTransferTypeNric("NRIC"),
        DuitNowTransferTypePassport("PASSPORT"),
        DuitNowTransferTypeBusinessRegNo("BREG"),
        DuitNowTransferTypeArmyPolice("ARMY"),
        DuitNowTransferTypeAccNo("ACC_NO");

        companion object {
            @JvmStatic
            fun fromId(id: String?): DuitNowTransferType? {
                return try {
                    // Empty input skips the scan and returns null.
                    if (!StringFormatUtil.isEmptyString(id)) {
                        for (value in values()) {
                            // Case-insensitive, so "nric" and "NRIC" find the same constant.
                            if (value.code.equals(id, ignoreCase = true)) {
                                return value
                            }
                        }
                    }

                    // There is no unknown constant, so an unmatched code such as "EMAIL" also
                    // returns null.
                    null
                } catch (throwable: DuitNowTransferTypeLookupException) {
                    null
                }
            }
        }
    }

    /**
     * Account kinds keyed by string codes. This lookup has no try block.
     */
    enum class DuitNowAccountType(val code: String) {
        DuitNowAccountTypeFundTransfer("FUND_TRANSFER"),
        DuitNowAccountTypeLoan("LOAN"),
        DuitNowAccountTypeCreditCard("CREDIT_CARD");

        companion object {
            @JvmStatic
            fun fromId(id: String?): DuitNowAccountType? {
                // Empty input skips the scan.
                if (!StringFormatUtil.isEmptyString(id)) {
                    for (value in values()) {
                        // Case-insensitive; "loan" finds the "LOAN" entry.
                        if (value.code.equals(id, ignoreCase = true)) {
                            return value
                        }
                    }
                }

                // Null for both empty and unmatched codes.
                return null
            }
        }
    }

    /**
     * Registration actions keyed by four-letter codes. "ACTV" also appears in the proxy status
     * enum below, but each lookup scans only its own enum, so the two never clash.
     */
    enum class DuitNowNadRegnType(val code: String) {
        DuitNowNadRegnTypeNew("NEWR"),
        DuitNowNadRegnTypeTransfer("PORT"),
        DuitNowNadRegnTypeDeactivate("DEAC"),
        DuitNowNadRegnTypeSuspend("SUSP"),
        DuitNowNadRegnTypeReactivate("ACTV"),
        DuitNowNadRegnTypeAmend("AMND");

        companion object {
            @JvmStatic
            fun fromId(id: String?): DuitNowNadRegnType? {
                return try {
                    // Empty input skips the scan and leaves null.
                    if (!StringFormatUtil.isEmptyString(id)) {
                        for (value in values()) {
                            if (value.code.equals(id, ignoreCase = true)) {
                                return value
                            }
                        }
                    }

                    // Unmatched codes also give null.
                    null
                } catch (throwable: WalletCoreRuntimeException30) {
                    null
                }
            }
        }
    }

    /**
     * Proxy statuses keyed by four-letter codes. There is no try wrapper around this lookup.
     */
    enum class DuitNowNadProxyStatus(val code: String) {
        DuitNowNadProxyStatusActive("ACTV"),
        DuitNowNadProxyStatusSuspended("SUSP"),
        DuitNowNadProxyStatusSuspendedByBank("SUSB"),
        DuitNowNadProxyStatusInactive("ICTV");

        companion object {
            @JvmStatic
            fun fromId(id: String?): DuitNowNadProxyStatus? {
                if (!StringFormatUtil.isEmptyString(id)) {
                    for (value in values()) {
                        // Full-code match ignoring case: "susb" finds the suspended-by-bank
                        // constant, "SUSP" finds the plain suspended one, and a prefix such as
                        // "SUS" finds neither.
                        if (value.code.equals(id, ignoreCase = true)) {
                            return value
                        }
                    }
                }

                // Null for empty or unmatched codes.
                return null
            }
        }
    }

    /**
     * Form field identifiers run from 200 to 224, with -1 for unknown; 214 has no constant.
     */
    enum class FieldType(val id: Int) {
        FieldTypeUnknown(-1),
        FieldTypeNickName(200),
        FieldTypeFullName(201),
        FieldTypeMobileNoCountryCode(202),
        FieldTypeMobileNo(203),
        FieldTypeIdentificationTypeId(204),
        FieldTypeIdentificationNo(205),
        FieldTypeNationalityCountryCode(206),
        FieldTypeEmail(207),
        FieldTypeResidentialAddress(208),
        FieldTypeGender(209),
        FieldTypeDateOfBirth(210),
        FieldTypeIdentificationIssuedDate(211),
        FieldTypeIdentificationImage(212),
        FieldTypeIdentificationImageAlt(213),
        FieldTypeDeliveryAddress(215),
        FieldTypeBiometricIdentification(216),
        FieldTypeOccupation(217),
        FieldTypeOCRValue(218),
        FieldTypeCardHolderName(219),
        FieldTypeCardNumber(220),
        FieldTypeCardIssuedDate(221),
        FieldTypeCardExpiryDate(222),
        FieldTypeCardCvv(223),
        FieldTypeAgreeTermAndConditions(224);

        companion object {
            @JvmStatic
            fun fromId(id: Int): FieldType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Unmatched ids, including 214, return FieldTypeUnknown; the result is never null.
                return FieldTypeUnknown
            }
        }
    }

    /**
     * Field visibility codes 0 to 4.
     */
    enum class FieldTypeVisibility(val id: Int) {
        FieldTypeVisibilityHidden(0), /* Hidden */
        FieldTypeVisibilityMandatory(1), /* Mandatory */
        FieldTypeVisibilityOptional(2), /* Optional */
        FieldTypeVisibilityNonEditable(3),
        FieldTypeVisibilityMandatoryForAPI(4);

        companion object {
            @JvmStatic
            fun fromId(id: Int): FieldTypeVisibility {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Unmatched ids such as 5 fall back to FieldTypeVisibilityHidden, the id-0
                // constant.
                return FieldTypeVisibilityHidden
            }
        }
    }

    /**
     * PIN block formats keyed by their format number, 1 or 4.
     */
    enum class PinBlockFormatType(val id: Int) {
        ISO1(1),
        ISO4(4);

        companion object {
            @JvmStatic
            fun fromId(integer: Int?): PinBlockFormatType {
                for (value in values()) {
                    if (integer != null && value.id == integer) {
                        return value
                    }
                }
                // Null and every unmatched number, for example 0 or 3, default to ISO4; only 1
                // selects ISO1.
                return ISO4
            }
        }
    }

    /**
     * Linking methods 0 and 1, with -1 for unknown.
     */
    enum class LinkCardMethod(val id: Int) {
        LinkCardMethodUnknown(-1),
        LinkCardMethodBankAccount(0),
        LinkCardMethodBankCard(1);

        companion object {
            @JvmStatic
            fun fromId(id: Int): LinkCardMethod? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Ids other than 0 and 1 give LinkCardMethodUnknown.
                    LinkCardMethodUnknown
                } catch (throwable: SdkNetworkException) {
                    null
                }
            }
        }
    }

    /**
     * Card scheme codes 0 to 9, with -1 for unknown.
     */
    enum class CardType(val id: Int) {
        CardTypeUnknown(-1),
        CardTypeVisa(0),
        CardTypeMaster(1),
        CardTypeAmex(2),
        CardTypeJcb(3),
        CardTypeMaestro(4),
        CardTypeCIMBNiagaDebit(5),
        CardTypeCIMBNiagaBizcard(6),
        CardTypeUnionPay(7),
        CardTypeMccs(8),
        CardTypeEwallet(9);

        companion object {
            @JvmStatic
            fun fromId(id: Int): CardType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids such as 10 map to CardTypeUnknown.
                    CardTypeUnknown
                } catch (throwable: WalletFaultKettle) {
                    null
                }
            }
            /**
             * findById and fromValue are aliases of fromId.
             */
            @JvmStatic
            fun findById(id: Int): CardType? = fromId(id)
            @JvmStatic
            fun fromValue(id: Int): CardType? = fromId(id)
        }
    }

    /**
     * Biometric kinds 0 to 3, with -1 for unknown. The face constant is spelled BioMetricTypeFace,
     * with a capital M, unlike its siblings.
     */
    enum class BiometricType(val id: Int) {
        BiometricTypeUnknown(-1),
        BioMetricTypeFace(0),
        BiometricTypeFingerprint(1),
        BiometricTypeVoice(2),
        BiometricTypeIris(3);

        companion object {
            @JvmStatic
            fun fromId(id: Int): BiometricType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids give BiometricTypeUnknown.
                    BiometricTypeUnknown
                } catch (throwable: BiometricTypeLookupException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): BiometricType? = fromId(id)
        }
    }

    /**
     * Fee retrieval sources 0 and 1, with -1 for unknown. Kotlin allows the trailing comma before
     * the semicolon.
     */
    enum class FeeRetrievalMethod(val id: Int) {
        FeeRetrievalMethodUnknown(-1),
        FeeRetrievalMethodApp(0),
        FeeRetrievalMethodSDK(1),
        ;

        companion object {
            @JvmStatic
            fun fromId(id: Int): FeeRetrievalMethod {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Non-null; unmatched ids give FeeRetrievalMethodUnknown.
                return FeeRetrievalMethodUnknown
            }
        }
    }

    /**
     * Gateway codes with gaps (0, 1, 2, 5, 8, 10, 12) and no unknown constant.
     */
    enum class GatewayType(val id: Int) {
        GatewayTypeIPay88(0),
        GatewayTypeNapas(1),
        GatewayTypeVietinBank(2),
        GatewayTypeCybs(5),
        GatewayTypeVietcomBank(8),
        GatewayTypeEcomEGHL(10),
        GatewayTypeEcom(12);

        companion object {
            @JvmStatic
            fun fromId(id: Int): GatewayType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // With no unknown constant, unmatched ids such as 3 fall back to the first
                    // declared constant, id 0. The result therefore cannot distinguish an unknown
                    // gateway from that one.
                    GatewayTypeIPay88
                } catch (throwable: ReviewFlowException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): GatewayType? = fromId(id)
        }
    }

    /**
     * Token lifecycle states 100 to 104.
     */
    enum class HCETokenStatus(val id: Int) {
        ACTIVE(100),
        TERMINATED(101),
        INACTIVE(102),
        SUSPENDED(103),
        SUSPENDED_BY_ISS(104);

        companion object {
            @JvmStatic
            fun fromId(id: Int): HCETokenStatus? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids, for example 105, are reported as ACTIVE.
                    ACTIVE
                } catch (throwable: HCETokenStatusLookupException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): HCETokenStatus? = fromId(id)
        }
    }

    /**
     * Wallet action kinds 0 to 3.
     */
    enum class WalletActionType(val id: Int) {
        WalletActionTypeBindcardCharge(0),
        WalletActionTypeSubsequentCharge(1),
        WalletActionTypeTopUp(2),
        WalletActionTypeWithdrawal(3);

        companion object {
            @JvmStatic
            fun fromId(id: Int): WalletActionType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids fall back to the id-0 constant, the bind-card charge.
                    WalletActionTypeBindcardCharge
                } catch (throwable: WalletBackgroundException) {
                    null
                }
            }
        }
    }

    /**
     * Notification categories in steps of ten from 10 to 50, with -1 for unknown.
     */
    enum class NotificationType(val id: Int) {
        NotificationTypeUnknown(-1),
        NotificationTypeUpdates(10),
        NotificationTypeAccountActions(20),
        NotificationTypeTransaction(30),
        NotificationTypeOrders(40),
        NotificationTypeCRMActions(50);

        /**
         * Id as text; NotificationTypeOrders gives "40".
         */
        val idAsString: String
            get() = id.toString()

        companion object {
            @JvmStatic
            fun fromId(id: Int): NotificationType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Unmatched ids such as 15 return NotificationTypeUnknown.
                return NotificationTypeUnknown
            }
            // Alias of fromId.
            @JvmStatic
            fun fromValue(id: Int): NotificationType = fromId(id)
        }
    }

    /**
     * Days are numbered 0 for Sunday through 6 for Saturday. The unknown constant is declared last
     * with -1, so it has ordinal 7, while each day's ordinal equals its id.
     */
    enum class DayOfTheWeekType(val id: Int) {
        DayOfTheWeekTypeSunday(0),
        DayOfTheWeekTypeMonday(1),
        DayOfTheWeekTypeTuesday(2),
        DayOfTheWeekTypeWednesday(3),
        DayOfTheWeekTypeThursday(4),
        DayOfTheWeekTypeFriday(5),
        DayOfTheWeekTypeSaturday(6),
        DayOfTheWeekTypeUnknown(-1);

        companion object {
            @JvmStatic
            fun fromId(id: Int): DayOfTheWeekType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids, for example 7, give DayOfTheWeekTypeUnknown.
                    DayOfTheWeekTypeUnknown
                } catch (throwable: WalletFaultVortex) {
                    null
                }
            }
        }
    }

    /**
     * Order receival ways 1 to 4, with 0 as unknown.
     */
    enum class OrderReceivalType(val id: Int) {
        OrderReceivalTypeUnknown(0),
        OrderReceivalTypeDelivery(1),
        OrderReceivalTypePickUp(2),
        OrderReceivalTypeDineIn(3),
        OrderReceivalTypeDineInCollection(4);

        companion object {
            @JvmStatic
            fun fromId(id: Int): OrderReceivalType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }

                // Non-null fallback for unmatched ids.
                return OrderReceivalTypeUnknown
            }
        }
    }

    /**
     * Transaction kinds 1 and 2, with 0 as unknown.
     */
    enum class BillPaymentTransactionType(val id: Int) {
        BillPaymentTransactionTypeUnknown(0),
        BillPaymentTransactionTypePIN(1),
        BillPaymentTransactionTypeETU(2);

        companion object {
            @JvmStatic
            fun fromId(id: Int): BillPaymentTransactionType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids give BillPaymentTransactionTypeUnknown.
                    BillPaymentTransactionTypeUnknown
                } catch (throwable: WalletSettlementException) {
                    null
                }
            }
        }
    }

    /**
     * Two payment kinds, 0 and 1. The constant names start in lower case.
     */
    enum class BillPaymentType(val id: Int) {
        billPaymentTypeBillPayment(0),
        billPaymentTypeMobileTopup(1);

        companion object {
            @JvmStatic
            fun fromId(id: Int): BillPaymentType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // There is no fallback constant, so unmatched ids return null.
                    null
                } catch (throwable: WalletUpdateException4) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): BillPaymentType? = fromId(id)
        }
    }

    /**
     * Parameter setting codes 413 to 417, with upper-case names.
     */
    enum class ParameterSettingType(val id: Int) {
        MAX_TRANSACTION_SPENDING(413),
        MAX_DAILY_SPENDING(414),
        TOP_UP_ENABLED(415),
        P2P_ENABLED(416),
        AGENT_TOPUP_ENABLED(417);

        companion object {
            @JvmStatic
            fun fromId(id: Int): ParameterSettingType? {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }

                // Null for ids outside 413..417.
                return null
            }
        }
    }

    /**
     * Amount kinds 1 and 2, with 0 as unknown.
     */
    enum class BillPaymentAmountType(val id: Int) {
        BillPaymentAmountTypeUnknown(0),
        BillPaymentAmountTypeStatic(1),
        BillPaymentAmountTypeDynamic(2);

        companion object {
            @JvmStatic
            fun fromId(id: Int): BillPaymentAmountType? {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }

                // Unmatched ids such as 3 return null, not BillPaymentAmountTypeUnknown; that
                // constant comes back only for id 0.
                return null
            }
        }
    }

    /**
     * Field input kinds 0 to 3, with -1 for unknown.
     */
    enum class BillPaymentFieldInputType(val id: Int) {
        BillPaymentFieldInputTypeUnknown(-1),
        BillPaymentFieldInputTypeAlphaNumeric(0),
        BillPaymentFieldInputTypeNumeric(1),
        BillPaymentFieldInputTypeMobileNumeric(2),
        BillPaymentFieldInputTypeNRIC(3);

        companion object {
            @JvmStatic
            fun fromId(id: Int): BillPaymentFieldInputType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids give BillPaymentFieldInputTypeUnknown.
                    BillPaymentFieldInputTypeUnknown
                } catch (throwable: WalletRewardException2) {
                    null
                }
            }
        }
    }

    /**
     * Two bill payment methods, default (0) and web view (1), with lower-case names.
     */
    enum class BillPaymentMethod(val id: Int) {
        billPaymentMethodDefault(0),
        billPaymentMethodWebView(1);

        companion object {
            @JvmStatic
            fun fromId(id: Int): BillPaymentMethod? {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }

                // Null for any other id.
                return null
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): BillPaymentMethod? = fromId(id)
        }
    }

    /**
     * Biller platform codes. Here the unknown constant is 100, not 0 or -1, and the real platforms
     * are 101 to 103.
     */
    enum class BillerPlatformType(val id: Int) {
        BillerPlatformTypeUnknown(100),
        BillerPlatformTypeMobilePrepaid(101),
        BillerPlatformTypeMobilePostpaid(102),
        BillerPlatformTypeBillPayment(103);

        companion object {
            @JvmStatic
            fun fromId(id: Int): BillerPlatformType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }

                // Unmatched ids, for example 0, also give BillerPlatformTypeUnknown, so 0 and 100
                // resolve to the same constant.
                return BillerPlatformTypeUnknown
            }
        }
    }

    /**
     * Auto-pay status: 0 is inactive and 1 is active.
     */
    enum class AutoPayStatusType(val id: Int) {
        Inactive(0),
        Active(1);

        companion object {
            @JvmStatic
            fun fromId(id: Int): AutoPayStatusType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }

                // Any other id counts as Inactive.
                return Inactive
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun fromValue(id: Int): AutoPayStatusType = fromId(id)
        }
    }

    /**
     * Card orientation: 1 horizontal, 2 vertical.
     */
    enum class CardOrientationType(val id: Int) {
        CardOrientationTypeHorizontal(1),
        CardOrientationTypeVertical(2);

        companion object {
            @JvmStatic
            fun fromId(id: Int): CardOrientationType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }

                // Unmatched ids, including 0, default to horizontal.
                return CardOrientationTypeHorizontal
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): CardOrientationType = fromId(id)
        }
    }

    /**
     * Permission kinds without ids; callers tell them apart by constant identity.
     */
    enum class AppPermissionType {
        AppPermissionTypeNothing,
        AppPermissionTypeLocation,
        AppPermissionTypeWriteExternalStorage,
        AppPermissionTypeReadContacts,
        AppPermissionTypeCamera,
        AppPermissionTypePostNotifications;

        companion object {
            @JvmStatic
            fun AppPermissionTypeAll(): EnumSet<AppPermissionType>? {
                return try {
                    EnumSet.of(
                        AppPermissionTypeLocation,
                        AppPermissionTypeReadContacts,
                        AppPermissionTypeCamera,
                        AppPermissionTypePostNotifications
                    )
                } catch (throwable: WalletBillException) {
                    // Null only when the named exception is caught.
                    null
                }
            }
        }
    }

    /**
     * Two entry kinds with no ids, compared by identity.
     */
    enum class ProfileBarcodeQREntryType {
        ProfileBarcodeQREntryTypeP2P,
        ProfileBarcodeQREntryTypeDetach
    }

    /**
     * Names each service operation by constant alone, with no id field. Any code that maps these
     * by ordinal() would see every later ordinal shift if a constant were inserted anywhere but
     * the end. The block comments group the constants by feature area.
     */
    enum class ServiceType {
        /**
         * Declared first, so its ordinal is 0.
         */
        ServiceTypeUnknown,

        /**
         * Section - Register App
         */
        ServiceTypeInit,
        ServiceTypeRefreshInit,
        ServiceTypeRegister,
        ServiceTypeRegisterContinue,
        ServiceTypeValidateReferral,

        /**
         * Section - OTP
         */
        ServiceTypeOtpRequest,
        ServiceTypeOtpValidate,

        /**
         * Section - Card Management
         */
        ServiceTypeBindCard,
        ServiceTypeUnBindCard,
        ServiceTypeBindCardCheckStatus,
        ServiceTypeOtpResend,

        /** Section - Login  */
        ServiceTypeLogin,
        ServiceTypeConfirmBiometric,
        ServiceTypeForgotPassword,
        ServiceTypeChangePassword,
        ServiceTypeVerifyPassword,

        /**
         * Section - Wallet Card List
         */
        ServiceTypeUpdateWalletCardList,

        /**
         * Section - Spending
         */
        ServiceTypeSpending,
        ServiceTypeSpendingValidate,
        ServiceTypeSpendingValidateWithFees,
        ServiceTypeSpendingQRCalculateFXRate,

        /**
         * Section - Top Up
         */
        ServiceTypeTopUp,
        ServiceTypeTopUpCheckStatus,
        ServiceTypeTopUpFeeRetrieval,

        /**
         * Section - Withdrawal
         */
        ServiceTypeWithdrawalCheck,
        ServiceTypeWithdrawal,
        ServiceTypeWithdrawalConfirm,

        /**
         * Section - Transaction History
         */
        ServiceTypeTransactionHistory,
        ServiceTypeTransactionHistoryDetail,

        /**
         * Section - Misc
         */
        ServiceTypeUpdateProfile,
        ServiceTypeChangeMobileNumber,
        ServiceTypeForceChangeMobileNumber,
        ServiceTypeLogout,

        /**
         * Section - Merchant (Rewards)
         */
        ServiceTypeGetMerchantList,
        ServiceTypeGetMerchantGroupList,
        ServiceTypeGetMerchantDetail,

        /**
         * Section - In App Purchase
         */
        ServiceTypeInAppPurchase,

        /**
         * Section - Direct Spending
         */
        ServiceTypeDirectSpendingCheckStatus,
        ServiceTypeDirectSpending,

        /**
         * Stands alone between the direct spending and spending QR sections, with no heading of
         * its own.
         */
        ServiceTypeUpdateCdcvm,

        /**
         * Section - Spending QR
         */
        ServiceTypeSpendingQRRequest,
        ServiceTypeSpendingQRCheckStatus,

        /**
         * Bill Payment
         */
        ServiceTypeUnfavouriteBiller,

        /**
         * Bill Payment
         */
        ServiceTypePayBillInit,

        /**
         * Bill Payment
         */
        ServiceTypePayBillRetrieveInfo,

        /**
         * Bill Payment
         */
        ServiceTypeStatusEnquiry,

        /** Supplementary Card  */
        ServiceTypeConfigureSupCard,

        /**
         * Section Supplementary Card
         */
        ServiceTypeGetSubPartnerMerchantList,

        /**
         * Send Money
         */
        ServiceTypeTransferP2P,

        /**
         * Section Supplementary Card Func: Topup
         */
        ServiceTypeTopUpSupCard,
        ServiceTypeVerifyP2P,

        /** Request Money  */
        ServiceTypeRequestP2P,
        ServiceTypeRequestHistory,
        ServiceTypeRequestHistoryDetail,
        ServiceTypeGetProfileBarcode,
        ServiceTypeProcessDetachQR,

        /**
         * Unlink and Link Supp Card
         */
        ServiceTypeUnlinkSupCard,
        ServiceTypeLinkSupCard,
        ServiceTypePreAuthCheckStatus,
        ServiceTypePreAuth,
        ServiceTypePreAuthInitiate,
        ServiceTypeValidateProfile,
        ServiceTypeResubmitProfile,
        ServiceTypeRetrieveValidateProfileImages,
        ServiceTypeGetOccupationList,
        ServiceTypeActivateVisaCard,
        ServiceTypeActivatePrePersoCard,
        ServiceTypeRetrieveSpendingLimitDetails,
        ServiceTypeUpdateSpendingLimit,
        ServiceTypeChangeCardPin,
        ServiceTypeResetCardPin,
        ServiceChangeCardStatus,
        ServiceChangeCardSettings,
        ServiceRetrieveCardReplacementDetails,
        ServicePerformCardReplacement,
        ServiceTypeEnrollHCE,
        ServiceTypeOobGet,
        ServiceTypeOobUpdate,
        ServiceTypeWalletUserStatusUpdate,
        ServiceTypeViewCardDetails,
        ServiceTypeThirdPartyOtpValidate,
        ServiceTypeThirdPartyOtpResend,
        ServiceTypeRegisterOnlinePayment,
        ServiceTypeFeeRetrieval,
        ServiceTypeInitialMyInfo,
        ServiceTypeRetrieveMyInfo,
        ServiceTypeIssueCard,
        ServiceTypeUserCheckStatus,
        ServiceTypeUamSyncData,
        ServiceTypeWalletHomeSummary,
        ServiceTypeUpdatePrimaryCard,
        ServiceTypeGetNotificationList,
        ServiceTypeNotificationDelete,
        ServiceTypeUserQrRequest,
        ServiceTypeAccRemoval,
        /**
         * The plain and V2 account-removal operations are separate constants, so each can be
         * handled on its own.
         */
        ServiceTypeAccRemovalV2,

        /**
         * Ecommerce Card Management
         */
        ServiceTypeEcomGetBindCardList,
        ServiceTypeEcomBindCard,
        ServiceTypeEcomBindCardCheckStatus,
        ServiceTypeEcomUnbindCard,
        ServiceTypeEcomDirectSpending,
        ServiceTypeEcomDirectSpendingCheckStatus,
        ServiceTypeAutoPayEnrollment,
        ServiceTypeAutoPayCancelEnrollment,
        ServiceTypeAutoPayGetEnrollmentList,
        ServiceTypeDuitNowTransferEnquiryWithFees,
        ServiceTypeDuitNowTransfer,
        ServiceTypeDuitNowP2pQrRequest,
        ServiceTypeDuitNowRetrieveRecentFavList,
        ServiceTypeDuitNowManageFavourite,
        ServiceTypeDuitNowRetrieveBankList,
        ServiceTypeDuitNowNADRegistration,
        ServiceTypeDuitNowNADListing,
        ServiceTypeDuitNowNADMaintenance,
        /**
         * Kotlin allows the trailing comma after the last constant, so a new constant can be
         * appended below it without editing this line.
         */
        ServiceTypeRiskProfileAssessmentCheckStatus,
    }

    /**
     * Web view purposes with no ids.
     */
    enum class WebViewMode {
        WebViewModeTopUp,
        WebViewModeDirectSpending,
        WebViewModeBindCard,
        WebViewModePreAuth,
        WebViewModeMyInfo,
        WebViewTermsAndConditions
    }

    /**
     * Account features 200 to 202, with 0 as unknown. Two of the constant names repeat "Type", as
     * in AccountFeatureTypeTypeUnknown.
     */
    enum class AccountFeatureType(val id: Int) {
        AccountFeatureTypeTypeUnknown(0),
        AccountFeatureTypeReferralProgram(200),
        AccountFeatureTypeTypePremiumAccount(201),
        AccountFeatureTypeSuperks(202);

        companion object {
            @JvmStatic
            fun fromId(id: Int): AccountFeatureType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }

                // Unmatched ids give AccountFeatureTypeTypeUnknown.
                return AccountFeatureTypeTypeUnknown
            }
        }
    }

    /**
     * Card detail kinds with no ids and no lookup.
     */
    enum class CardDetailType {
        CardDetailTypeLinkBankAcc,
        CardDetailTypeLinkBankCard,
        CardDetailTypeDomestic,
        CardDetailTypeNapas;
    }

    /**
     * Card statuses are -1 for unknown, then 0 and 2 to 7; id 1 has no constant.
     */
    enum class CardStatusType(val id: Int) {
        CardStatusTypeUnknown(-1),
        CardStatusTypeInactive(0),
        CardStatusTypePendingActivation(2),
        CardStatusTypeActive(3),
        CardStatusTypeSuspended(4),
        CardStatusTypeTerminated(5),
        CardStatusTypePendingIssue(6),
        CardStatusTypeFrozen(7);

        companion object {
            @JvmStatic
            fun fromId(id: Int): CardStatusType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids, including 1, give CardStatusTypeUnknown.
                    CardStatusTypeUnknown
                } catch (throwable: WalletShutdownException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): CardStatusType? = fromId(id)
        }
    }

    /**
     * Card form: physical is 1, virtual is 2.
     */
    enum class CardFormType(val id: Int) {
        CardFormTypePhysical(1),
        CardFormTypeVirtual(2);

        companion object {
            @JvmStatic
            fun fromId(id: Int): CardFormType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids, for example 0, are treated as physical.
                    CardFormTypePhysical
                } catch (throwable: WalletDeviceException5) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): CardFormType? = fromId(id)
        }
    }

    /**
     * Due diligence checks 1 to 4.
     */
    enum class DueDiligenceCheckType(val id: Int) {
        DueDiligenceCheckTypeIdDoc(1),
        DueDiligenceCheckTypeFace(2),
        DueDiligenceCheckTypeEddFull(3),
        DueDiligenceCheckTypeEddPartial(4);

        companion object {
            @JvmStatic
            fun fromId(id: Int): DueDiligenceCheckType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids fall back to the id-document check (1).
                    DueDiligenceCheckTypeIdDoc
                } catch (throwable: WalletFaultRosin) {
                    null
                }
            }
        }
    }

    /**
     * Link kinds 0 to 9, with -1 used for other.
     */
    enum class SocialUrlType(val id: Int) {
        SocialUrlTypeOther(-1),
        SocialUrlTypeWebsite(0),
        SocialUrlTypeFacebook(1),
        SocialUrlTypeInstagram(2),
        SocialUrlTypeTwitter(3),
        SocialUrlTypeWhatsapp(4),
        SocialUrlTypeHotline(5),
        SocialUrlTypeFBMessenger(6),
        SocialUrlTypeEmail(7),
        SocialUrlTypeCatalogue(8),
        SocialUrlTypeMarketing(9);

        companion object {
            @JvmStatic
            fun fromId(id: Int): SocialUrlType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids land on SocialUrlTypeOther, the same constant that id -1
                    // gives.
                    SocialUrlTypeOther
                } catch (throwable: WalletBeneficiaryException) {
                    null
                }
            }
        }
    }

    /**
     * Validator kinds: -1 for unknown and 0.
     */
    enum class EKYCValidatorType(val id: Int) {
        EKYCValidatorTypeUnknown(-1),
        EKYCValidatorTypeInnov8tive(0);

        companion object {
            /**
             * Determine validator type from an integer
             * @param id
             * @return EKYCValidatorType
             */
            @JvmStatic
            fun fromId(id: Int): EKYCValidatorType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids give EKYCValidatorTypeUnknown.
                    EKYCValidatorTypeUnknown
                } catch (throwable: WalletValidationException) {
                    null
                }
            }
        }
    }

    /*
     * Flow Type Constants
     */
    enum class FormType(val id: Int) {
        /**
         * Form flow codes 100 to 104, with -1 for unknown.
         */
        FormTypeUnknown(-1),
        FormTypeRegisterContinue(100),
        FormTypeForgotPassword(101),
        FormTypeUpdateProfile(102),
        FormTypeIdUpgradeAdvance(103),
        FormTypeUpgradePremium(104);

        companion object {
            @JvmStatic
            fun fromId(id: Int): FormType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids give FormTypeUnknown.
                    FormTypeUnknown
                } catch (throwable: WalletRuntimeError28) {
                    null
                }
            }
        }
    }

    /**
     * Alignment options with no ids. Declaration order, and so ordinal order, is middle, right,
     * left.
     */
    enum class ComponentAlignmentType {
        ComponentAlignmentTypeMiddle,
        ComponentAlignmentTypeRight,
        ComponentAlignmentTypeLeft
    }

    /**
     * Discount kinds keyed by upper-case strings.
     */
    enum class CouponType(val id: String) {
        DiscountTypeUnknown(""),
        DiscountTypeAmount("AMOUNT"),
        DiscountTypePercentage("PERCENTAGE"),
        DiscountTypeFree("FREE_ITEM");

        companion object {
            @JvmStatic
            fun fromId(id: String?): CouponType? {
                return try {
                    // Empty input skips the scan and returns the Unknown constant.
                    if (!StringFormatUtil.isEmptyString(id)) {
                        for (value in values()) {
                            // Case-insensitive, so "percentage" matches the "PERCENTAGE" constant.
                            if (value.id.equals(id, ignoreCase = true)) {
                                return value
                            }
                        }
                    }
                    // Also returned for unmatched strings such as "CASHBACK".
                    DiscountTypeUnknown
                } catch (throwable: WalletFaultBuckle) {
                    null
                }
            }
        }
    }

    /**
     * Risk assessment states 0 to 6, with -1 for unknown. The constant names start in lower case.
     */
    enum class RiskProfileAssessmentStatusType(val id: Int) {
        riskProfileAssessmentStatusUnknown(-1),
        riskProfileAssessmentStatusPendingEDD(0),
        riskProfileAssessmentStatusPendingReview(1),
        riskProfileAssessmentStatusPendingSecondReview(2),
        riskProfileAssessmentStatusVerified(3),
        riskProfileAssessmentStatusFailed(4),
        riskProfileAssessmentStatusExpired(5),
        riskProfileAssessmentStatusPendingResubmission(6)
        ;

        companion object {
            @JvmStatic
            fun fromId(id: Int): RiskProfileAssessmentStatusType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids, for example 7, give the unknown constant.
                    riskProfileAssessmentStatusUnknown
                } catch (throwable: WalletCameraException3) {
                    null
                }
            }
            /**
             * findById and fromValue are aliases of fromId.
             */
            @JvmStatic
            fun findById(id: Int): RiskProfileAssessmentStatusType? = fromId(id)
            @JvmStatic
            fun fromValue(id: Int): RiskProfileAssessmentStatusType? = fromId(id)
        }
    }

    /**
     * Validity states 101 to 103, with no unknown constant.
     */
    enum class EKYCValidityStatus(val id: Int) {
        eKYCValidityStatusValid(101),
        eKYCValidityStatusReverifyRequired(102),
        eKYCValidityStatusResubmissionRequired(103);

        companion object {
            @JvmStatic
            fun fromId(id: Int): EKYCValidityStatus {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Unmatched ids are treated as valid (101).
                return eKYCValidityStatusValid
            }
            /**
             * findById and fromValue are aliases of fromId.
             */
            @JvmStatic
            fun findById(id: Int): EKYCValidityStatus = fromId(id)
            @JvmStatic
            fun fromValue(id: Int): EKYCValidityStatus = fromId(id)
        }
    }

    /*
     * EKYC Status Constants
     */
    enum class EKYCStatus(val id: Int) {
        /**
         * Status codes 101 to 109, with -1 for unknown.
         */
        eKYCStatusUnknown(-1),
        eKYCStatusNotVerify(101),
        eKYCStatusVerified(102),
        eKYCStatusPending(103),
        eKYCStatusAdminVerified(104),
        eKYCStatusAdminRejected(105),
        eKYCStatusFailed(106),
        eKYCStatusAdminRejectedPremium(107),
        eKYCStatusAdminRejectedAdvance(108),
        eKYCStatusReVerifyRequired(109);

        companion object {
            @JvmStatic
            fun fromId(id: Int): EKYCStatus? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids fall back to eKYCStatusNotVerify (101), not eKYCStatusUnknown.
                    // The latter comes back only for id -1.
                    eKYCStatusNotVerify
                } catch (throwable: EKYCStatusLookupException) {
                    null
                }
            }
            /**
             * findById and fromValue are aliases of fromId.
             */
            @JvmStatic
            fun findById(id: Int): EKYCStatus? = fromId(id)
            @JvmStatic
            fun fromValue(id: Int): EKYCStatus? = fromId(id)
        }
    }

    /**
     * Card account kinds 0 to 4, with no unknown constant.
     */
    enum class CardAccountType(val id: Int) {
        CardAccountTypeEMoney(0),
        CardAccountTypeCreditDebit(1),
        CardAccountTypeCASA(2),
        CardAccountTypeFrozen(3),
        CardAccountTypeGrantMoney(4);

        companion object {
            @JvmStatic
            fun fromId(id: Int): CardAccountType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Null for unmatched ids such as 5.
                    null
                } catch (throwable: CardAccountTypeLookupException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): CardAccountType? = fromId(id)
        }
    }

    /**
     * Sub-types 100 to 105, with 0 as unknown.
     */
    enum class TransactionSubType(val id: Int) {
        TransactionSubTypeUnknown(0),
        TransactionSubTypeSalesPayment(100),
        TransactionSubTypeBillPayment(101),
        TransactionSubTypeMaintenancePayment(102),
        TransactionSubTypeAdhocPayment(103),
        TransactionSubTypeRecurringPayment(104),
        TransactionSubTypeBNPLPayment(105);

        companion object {
            @JvmStatic
            fun fromId(id: Int): TransactionSubType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids give TransactionSubTypeUnknown.
                    TransactionSubTypeUnknown
                } catch (throwable: WalletMerchantException3) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): TransactionSubType? = fromId(id)
        }
    }

    /**
     * Types are grouped in tens: 10s spending, 20s top-up and 30s withdrawal, then 40, 50, 80 and
     * 90 as single codes, with 0 as unknown.
     */
    enum class TransactionType(val id: Int) {
        TransactionTypeUnknown(0),
        TransactionTypeSpending(10),
        TransactionTypeBNPL(11),
        TransactionTypeTopUp(20),
        TransactionTypeTopUpCharge(21),
        TransactionTypeTopUpFee(22),
        TransactionTypeWithdrawal(30),
        TransactionTypeWithdrawalCharges(31),
        TransactionTypeFundTransfer(40),

        /**
         * Specific for Auth and Capture Transactions
         */
        TransactionTypeAuthCapture(50),
        TransactionTypeCashback(80),
        TransactionTypeRefund(90);

        companion object {
            @JvmStatic
            fun fromId(id: Int): TransactionType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids such as 60 or 23 give TransactionTypeUnknown.
                    TransactionTypeUnknown
                } catch (throwable: TransactionTypeLookupException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): TransactionType? = fromId(id)
        }
    }

    /**
     * Feature codes run from 100 to 133, with 0 as unknown. 111, 113, 117, 123, 129 and 130 have
     * no constant.
     */
    enum class TransactionFeatureType(val id: Int) {
        TransactionFeatureTypeUnknown(0),
        TransactionFeatureTypeSpendingQRMerchantPresented(100),
        TransactionFeatureTypeSpendingQRCustomerPresented(101),
        TransactionFeatureTypeSpendingPassthrough(102),
        TransactionFeatureTypeSpendingInAppPurchase(103),
        TransactionFeatureTypeTopUp(104),
        TransactionFeatureTypeTopUpIPay88(105),
        TransactionFeatureTypeWithdrawal(106),
        TransactionFeatureTypeP2P(107),
        TransactionFeatureTypeRewardPoints(108),
        TransactionFeatureTypeEcommerce(109),
        TransactionFeatureTypeBindCard(110),
        TransactionFeatureTypeBillPayment(112),
        TransactionFeatureTypeTopUpPhysicalCard(114),
        TransactionFeatureTypePreAuthCapture(115),
        TransactionFeatureTypeHigherLimit(116),
        TransactionFeatureTypePremiumCard(118),
        TransactionFeatureTypeSplitBill(119),
        TransactionFeatureTypeVisa(120),
        TransactionFeatureTypeDuitNow(121),
        TransactionFeatureTypeTopUpEcom(122),
        TransactionFeatureTypeHCE(124),
        TransactionFeatureTypeOOB(125),
        TransactionFeatureTypeAutoPayEnrollment(126),
        TransactionFeatureTypeDirectDebit(127),
        TransactionFeatureTypeDuitNowMpmP2PQR(128),
        TransactionFeatureTypeEnableJIT(131),
        TransactionFeatureTypeDuitNowTransferAccNumber(132),
        TransactionFeatureTypeDuitNowTransferProxy(133);

        companion object {
            @JvmStatic
            fun fromId(id: Int): TransactionFeatureType {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Non-null; gap ids such as 111 resolve to TransactionFeatureTypeUnknown.
                return TransactionFeatureTypeUnknown
            }
        }
    }

    /**
     * Transfer direction: 1 is credit, 2 is debit, 0 is unknown.
     */
    enum class TransferInputType(val id: Int) {
        TransferInputTypeUnknown(0),
        TransferInputTypeCredit(1),
        TransferInputTypeDebit(2);

        companion object {
            @JvmStatic
            fun fromId(id: Int): TransferInputType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids give TransferInputTypeUnknown.
                    TransferInputTypeUnknown
                } catch (throwable: TransferInputTypeLookupException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): TransferInputType? = fromId(id)
        }
    }

    /**
     * Profile levels 0 to 5. Declaration order is not a ranking: the helpers below put Unverified
     * (5) lowest and Premium (4) highest, so comparing ids or ordinals does not rank profiles.
     */
    enum class ProfileType(val id: Int) {
        ProfileTypePersonal(0),
        ProfileTypeBusiness(1),
        ProfileTypePersonalVerified(2),
        ProfileTypePersonalAdvance(3),
        ProfileTypePersonalPremium(4),
        ProfileTypePersonalUnverified(5);

        companion object {
            @JvmStatic
            fun fromId(id: Int): ProfileType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids, for example 6, fall back to ProfileTypePersonal.
                    ProfileTypePersonal
                } catch (throwable: SessionFault) {
                    null
                }
            }
            /**
             * findById, fromValue and getProfileTypeByIntVal all delegate to fromId.
             */
            @JvmStatic
            fun findById(id: Int): ProfileType? = fromId(id)
            @JvmStatic
            fun fromValue(id: Int): ProfileType? = fromId(id)
            @JvmStatic
            fun getProfileTypeByIntVal(id: Int): ProfileType? = fromId(id)

            /**
             * Returns the levels below the given one, lowest first. Advance gets Unverified,
             * Personal and Verified; Premium gets the same plus Advance. Every other type, null
             * included, gets an empty list, and a type never appears in its own result. A new list
             * is built on each call.
             */
            @JvmStatic
            fun getLowerProfileTypes(type: ProfileType?): ArrayList<ProfileType>? {
                return try {
                    when (type) {
                        ProfileTypePersonalAdvance -> arrayListOf(ProfileTypePersonalUnverified, ProfileTypePersonal, ProfileTypePersonalVerified)
                        ProfileTypePersonalPremium -> arrayListOf(
                            ProfileTypePersonalUnverified,
                            ProfileTypePersonal,
                            ProfileTypePersonalVerified,
                            ProfileTypePersonalAdvance
                        )
                        else -> arrayListOf()
                    }
                } catch (throwable: SessionFault) {
                    // Null only when the named exception is caught.
                    null
                }
            }

            /**
             * The current profile types that rule out an upgrade to the given one: that type and
             * those ranked above it (Verified, Advance, Premium, in the ranking of
             * getLowerProfileTypes). Any other type and null get an empty list.
             */
            @JvmStatic
            fun getUpgradeBlockedTypes(type: ProfileType?): List<ProfileType> = when (type) {
                ProfileTypePersonalVerified -> listOf(ProfileTypePersonalVerified, ProfileTypePersonalAdvance, ProfileTypePersonalPremium)
                ProfileTypePersonalAdvance -> listOf(ProfileTypePersonalAdvance, ProfileTypePersonalPremium)
                ProfileTypePersonalPremium -> listOf(ProfileTypePersonalPremium)
                else -> emptyList()
            }

            /**
             * The profile types that go through the risk profile assessment: Advance and Premium.
             */
            @JvmStatic
            fun getAssessmentProfileTypes(): ArrayList<ProfileType> =
                arrayListOf(ProfileTypePersonalAdvance, ProfileTypePersonalPremium)

            /**
             * Returns four of the six levels, Personal, Verified, Advance and Premium, leaving out
             * Business and Unverified. A fresh list is built on each call, so callers may change
             * it.
             */
            @JvmStatic
            fun getValidMonetaryProfileTypes(): ArrayList<ProfileType>? {
                return try {
                    arrayListOf(
                        ProfileTypePersonal,
                        ProfileTypePersonalVerified,
                        ProfileTypePersonalAdvance,
                        ProfileTypePersonalPremium
                    )
                } catch (throwable: SessionFault) {
                    // Null only when the named exception is caught.
                    null
                }
            }
        }
    }

    /**
     * Statuses with gaps (100 to 102, 104 to 107, 113 and 122), with 0 as unknown.
     */
    enum class TransactionStatusType(val id: Int) {
        TransactionStatusTypeUnknown(0),
        TransactionStatusTypeApproved(100),
        TransactionStatusTypeProcessing(101),
        TransactionStatusTypeDeclined(102),
        TransactionStatusTypeSettled(104),
        TransactionStatusTypeCancelled(105),
        TransactionStatusTypeOpen(106),
        TransactionStatusTypeVoided(107),
        TransactionStatusTypeRefunded(113),
        TransactionStatusTypeAuthorized(122);

        companion object {
            @JvmStatic
            fun fromId(id: Int): TransactionStatusType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids such as 103 give TransactionStatusTypeUnknown.
                    TransactionStatusTypeUnknown
                } catch (throwable: WalletEnrolmentException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): TransactionStatusType? = fromId(id)
        }
    }

    /**
     * User kinds 0 to 10, with no unknown constant.
     */
    enum class UserType(val id: Int) {
        WalletUser(0),
        MerchantAcceptanceApp(1),
        SystemPortalUser(2),
        PartnerPortalUser(3),
        MerchantPortalUser(4),
        System(5),
        EcommerceQR(6),
        EcommerceWeb(7),
        BillyGEndUser(8),
        OpenAPIUser(9),
        PoshUser(10);

        companion object {
            @JvmStatic
            fun fromId(id: Int): UserType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids fall back to WalletUser (0).
                    WalletUser
                } catch (throwable: WalletCurrencyException3) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): UserType? = fromId(id)
        }
    }

    /**
     * Request roles 0 to 2, with -1 for unknown.
     */
    enum class TransferRequestType(val id: Int) {
        TransferRequestTypeUnknown(-1),
        TransferRequestTypePayer(0),
        TransferRequestTypePayee(1),
        TransferRequestTypeSplitBill(2);

        companion object {
            @JvmStatic
            fun fromId(id: Int): TransferRequestType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }

                    // Unmatched ids give TransferRequestTypeUnknown.
                    TransferRequestTypeUnknown
                } catch (throwable: WalletFaceException) {
                    null
                }
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): TransferRequestType? = fromId(id)
        }
    }

    /**
     * Favourite actions: create 0, update 1, delete 2, and -1 for unknown.
     */
    enum class FavouriteActionType(val id: Int) {
        FavouriteActionTypeUnknown(-1),
        FavouriteActionTypeCreate(0),
        FavouriteActionTypeUpdate(1),
        FavouriteActionTypeDelete(2);

        companion object {
            @JvmStatic
            fun fromId(id: Int): FavouriteActionType? {
                return try {
                    for (value in values()) {
                        if (value.id == id) {
                            return value
                        }
                    }
                    // Unmatched ids such as 3 give FavouriteActionTypeUnknown.
                    FavouriteActionTypeUnknown
                } catch (throwable: WalletCoreFault9) {
                    null
                }
            }
        }
    }

    /**
     * Request statuses 100 to 103, with no unknown constant.
     */
    enum class TransferRequestStatus(val id: Int) {
        TransferRequestStatusPending(100),
        TransferRequestStatusApprove(101),
        TransferRequestStatusDecline(102),
        TransferRequestStatusVoid(103);

        companion object {
            @JvmStatic
            fun fromId(id: Int): TransferRequestStatus {
                for (value in values()) {
                    if (value.id == id) {
                        return value
                    }
                }
                // Unmatched ids fall back to TransferRequestStatusDecline (102), so an unknown
                // status reads as declined.
                return TransferRequestStatusDecline
            }
            /**
             * Alias of fromId.
             */
            @JvmStatic
            fun findById(id: Int): TransferRequestStatus = fromId(id)
        }
    }
}
