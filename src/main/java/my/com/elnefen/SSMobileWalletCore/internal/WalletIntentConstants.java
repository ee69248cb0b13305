/*
 * Holds the wallet core's shared constants: numbers, durations, string keys, fragment tags,
 * validation patterns and two strings produced by StringDecoder. Every field except INSTANCE and
 * the two decoded strings is a static final primitive or String set from a constant expression.
 * javac therefore copies each of those values into every class that uses it, so a change here
 * takes effect only after those classes are recompiled. The static initialiser builds the single
 * INSTANCE and both decoded strings once, when the class loads, and the instance getters return
 * the strings. If that initialiser's try fails, whatever it had not yet produced stays null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkConstant;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class WalletIntentConstants extends SSMobileWalletSdkConstant {

    /**
     * These two name strings stand apart from the key sections further down and follow none of
     * their naming patterns.
     */
    public static final String configName = "config";
    public static final String designName = "design";
    /**
     * Several names share one value, for example zeroValueOne and zeroValueTwo are both 0 and
     * sixValueOne to sixValueFour are all 6. They are still independent constants, so editing one
     * leaves its twins unchanged.
     */
    public static final int zeroValueTwo = 0;
    public static final int zeroValueOne = 0;
    public static final int oneValue = 1;
    public static final int twoValueOne = 2;
    public static final int twoValueTwo = 2;
    public static final int threeValue = 3;
    public static final int fourValueOne = 4;
    public static final int fourValueTwo = 4;
    public static final int fiveValueOne = 5;
    public static final int fiveValueTwo = 5;
    public static final int sixValueOne = 6;
    public static final int sixValueTwo = 6;
    public static final int sixValueThree = 6;
    public static final int sixValueFour = 6;
    public static final int eightValue = 8;
    public static final int tenValueOne = 10;
    public static final int tenValueTwo = 10;
    public static final int thirteenValueOne = 13;
    public static final int thirteenValueTwo = 13;
    public static final int twentyValueOne = 20;
    public static final int twentyValueTwo = 20;
    public static final int twentyValueThree = 20;
    public static final int twentyValueFour = 20;
    public static final int twentyFiveValueOne = 25;
    public static final int twentyFiveValueTwo = 25;
    public static final int twelveValueOne = 12;
    public static final int twelveValueTwo = 12;
    public static final int twentySixValue = 26;
    public static final int hundredValue = 100;
    /**
     * The negative values are ordinary int constants and compare normally with the positive ones
     * around them.
     */
    public static final int negativeOneValue = -1;
    public static final int negativeTwoValue = -2;
    public static final int fourteenValue = 14;
    public static final int fiftyValueOne = 50;
    public static final int fiftyValueTwo = 50;
    public static final int fiftyValueThree = 50;
    public static final int fiftyValueFour = 50;
    /**
     * Each intConstant name spells out its own value, so changing a value here would leave its
     * name out of step with it.
     */
    public static final int intConstant140 = 140;
    public static final int intConstant600 = 600;
    /**
     * oneSecondMs is the millisecond base for the durations below, so tenSecondsMs is 1000 * 10 =
     * 10000.
     */
    public static final int oneSecondMs = 1000;
    public static final int tenSecondsMs = oneSecondMs * 10;
    /**
     * 60 * oneSecondMs is evaluated as an int (60000) and then widened to long.
     * timeoutTenMinutesMs is 10 * 60000 = 600000 and timeoutFiveMinutesMs is 5 * 60000 = 300000,
     * both computed in long arithmetic because timeoutOneMinuteMs is a long.
     */
    public static final long timeoutOneMinuteMs = 60 * oneSecondMs;
    public static final long timeoutTenMinutesMs = 10 * timeoutOneMinuteMs;
    public static final long timeoutFiveMinutesMs = 5 * timeoutOneMinuteMs;
    public static final int intConstant1011 = 1011;
    public static final int intConstant1012 = 1012;
    public static final int intConstant1013 = 1013;
    public static final int intConstant1173 = 1173;
    /**
     * 16384 bytes is 2^14, or 16 KiB; the value is held as a long, so a caller needing an int
     * array length must cast it.
     */
    public static final long bufferSizeBytes = 16384;
    /**
     * These page addresses are fixed at compile time, so changing them needs a rebuild of every
     * class that reads them.
     */
    public static final String termsOfServiceUrl = "https://assets.example/ew/termsofservice_en.html";
    public static final String privacyPolicyUrl = "https://assets.example/ew/privacypolicy_en.html";

    public static final String applicationKeyName = "applicationKey";

    /**
     * 458 is the ISO 3166-1 numeric code for Malaysia, which matches malaysiaDialCode and
     * malaysiaCountryName below. It is stored as a String, so compare it with equals when the
     * other side is built at runtime.
     */
    public static final String countryNumericCode = "458";
    /**
     * blankValue01 through blankValue24 are twenty-four separate constants holding the same
     * literal, so all of them refer to one interned String object.
     */
    public static final String blankValue01 = "";
    public static final String blankValue02 = "";
    public static final String blankValue03 = "";
    public static final String blankValue04 = "";
    public static final String blankValue05 = "";
    public static final String blankValue06 = "";
    public static final String blankValue07 = "";
    public static final String blankValue08 = "";
    public static final String blankValue09 = "";
    public static final String blankValue10 = "";
    public static final String blankValue11 = "";
    public static final String blankValue12 = "";
    public static final String blankValue13 = "";
    public static final String blankValue14 = "";
    public static final String blankValue15 = "";
    public static final String blankValue16 = "";
    public static final String blankValue17 = "";
    public static final String blankValue18 = "";
    public static final String blankValue19 = "";
    public static final String blankValue20 = "";
    public static final String blankValue21 = "";
    public static final String blankValue22 = "";
    public static final String blankValue23 = "";
    public static final String blankValue24 = "";
    public static final String malaysiaDialCode = "+60";
    public static final String malaysiaCountryName = "Malaysia";
    /**
     * A lookup by any of these fragment tags matches only the exact, case-sensitive text.
     */
    public static final String fingerPrintFragmentTag = "FingerPrintFragment";
    public static final String tipsDialogTag = "TipsDialogFragment";
    public static final String dialogExpiryInsufficientTag = "DialogExpiryInsufficient";
    public static final String dialogExpiryNotFoundTag = "DialogExpiryNotFound";
    public static final String bottomSheetFragmentTag = "BottomSheetFragment";
    public static final String businessCategoryDialogTag = "BusinessCategoryDialogFragment";
    public static final String occupationListDialogTag = "OccupationListDialogFragment";
    public static final String stateListDialogTag = "StateListDialogFragment";
    /**
     * Because the pattern is anchored with ^ and $, the whole input must match. It accepts one or
     * more ASCII digits such as "0123" and rejects an empty input or "12a".
     */
    public static final String digitsOnlyPattern = "^[0-9]+$";
    /**
     * This pattern works like digitsOnlyPattern but allows one leading plus, so "+60123" matches
     * while "++60" and "60+1" do not.
     */
    public static final String optionalPlusDigitsPattern = "^\\+?[0-9]+$";
    public static final String sdkTagName = "SSMobileWalletSDK";

    ///Numeric
    public static final int intConstant2037 = 2037;
    /**
     * As compile-time int constants, these can serve as case labels in a switch, which requires
     * constant expressions.
     */
    public static final int intConstant2015 = 2015;
    public static final int intConstant2075 = 2075;
    public static final int intConstant2095 = 2095;
    public static final int intConstant2110 = 2110;
    public static final int intConstant2032 = 2032;
    public static final int intConstant21 = 21;
    public static final int intConstant2421 = 2421;
    public static final int intConstant2094 = 2094;
    public static final int intConstant27 = 27;
    public static final int intConstant2073 = 2073;
    public static final int intConstant11 = 11;

    ///Wallet
    public static final String walletActionModelKey = "Wallet_Action_Model_Intent";
    /**
     * A value stored under one of these case-sensitive keys can be read back only with exactly the
     * same text, so both the writing and the reading side should refer to the constant rather than
     * a copied literal.
     */
    public static final String bindCardTypeModeKey = "Bind_Card_Type_Mode";
    public static final String acknowledgementTypeModeKey = "Acknowledgement_Type_Mode";
    public static final String cardSettingsInnerMenuEnumKey = "Card_Settings_Inner_Menu_Enum_Intent";
    public static final String cardPinViewTypeKey = "Card_Pin_View_Type_Intent";
    public static final String visaSuppWalletIdKey = "VISA_Supp_Wallet_ID";
    public static final String ekycImageConfirmationRetakeKey = "Ekyc_Image_Confirmation_Retake";
    public static final String ekycTipsDialogTypeKey = "EKYC_Tips_Dialog_Type";
    public static final String ekycStepListKey = "Ekyc_Step_List";
    public static final String cdcvmViewTypeKey = "CDCVM_View_Type_Intent";
    public static final String successfulScreenTypeKey = "Successful_Screen_Type_Intent";
    public static final String cardAckScreenTypeKey = "Card_Ack_Screen_Type_Intent";
    public static final String visaExpiryDateKey = "VISA_Expiry_Date";
    public static final String visaCardPanKey = "VISA_Card_Pan";
    public static final String bindCardDetailVoKey = "Bind_Card_Detail_Vo";
    public static final String acknowledgementFailErrorCodeKey = "Acknowledgement_Fail_Error_Code";
    public static final String acknowledgementFailErrorMessageKey = "Acknowledgement_Fail_Error_Message";
    public static final String cardAckWalletCardVoKey = "Card_Ack_Wallet_Card_Vo_Intent";
    public static final String spendingLimitWalletCardVoKey = "Spending_Limit_Wallet_Card_Vo_Intent";
    public static final String spendingLimitTrxTypeKey = "Spending_Limit_Trx_Type_Intent";
    public static final String spendingLimitWalletCardModelVoKey = "Spending_Limit_Wallet_Card_Model_Vo_Intent";
    public static final String visaCardIdKey = "VISA_Card_Id";
    public static final String walletCardDetailKey = "Wallet_Card_Detail_Intent";
    public static final String walletCardReplaceDetailKey = "Wallet_Card_Replace_Detail_Intent";
    public static final String isMailAddressArgKey = "Is_Mail_Address_Arg";
    public static final String addressProfileTypeKey = "Address_Profile_Type_Arg";
    public static final String addressEntryModeKey = "Address_Entry_Mode_Arg";
    public static final String addressLineOneKey = "Address_Line_One_Arg";
    public static final String addressLineTwoKey = "Address_Line_Two_Arg";
    public static final String addressLineStateKey = "Address_Line_State_Arg";
    public static final String addressLineTownKey = "Address_Line_Town_Arg";
    public static final String addressLinePostalKey = "Address_Line_Postal_Arg";
    public static final String walletLandingSelectedCardIdKey = "Wallet_Landing_Selected_Card_Id_Arg";
    // High limit specific keys
    public static final String highLimitFullNameKey = "High_Limit_User_Profile_Full_Name";
    public static final String highLimitCountryCodeKey = "High_Limit_User_Profile_Country_Code";
    public static final String highLimitIdentificationNoKey = "High_Limit_User_Profile_Identification_No";
    /**
     * Unlike its neighbours, this key uses lowercase words in "type_id". The exact spelling is
     * what both sides must share, so it must not be normalised to match the others.
     */
    public static final String highLimitIdentificationTypeIdKey = "High_Limit_User_Profile_Identification_type_id";
    public static final String applicationFormIsIdKey = "Application_Form_Is_Id";
    public static final String applicationFormResidentialAddressKey = "Application_Form_Residential_Address";
    public static final String applicationFormUpgradeAccountTypeKey = "Application_Form_Upgrade_Account_Type";
    public static final String applicationFormOccupationTypeKey = "Application_Form_Occupation_Type";
    // High limit's capture keys
    public static final String highLimitConfirmImageFromServerKey = "High_Limit_Confirm_Image_From_Server";
    public static final String highLimitConfirmImageSelfieKey = "High_Limit_Confirm_Image_Selfie";
    // High limit scanner keys
    public static final String highLimitScannerIsFrontKey = "High_Limit_Text_Scanner_Is_Front";
    /**
     * This key has no section prefix, unlike the high-limit keys above it.
     */
    public static final String isEditableArgKey = "Is_Editable_Arg";

    /**
     * The two request codes differ from each other, so code comparing against them can tell them
     * apart.
     */
    public static final int requestCode1002 = 1002;
    public static final int requestCode1003 = 1003;

    //Otp
    public static final String otpModelVoKey = "Otp_Model_Vo_Intent";
    public static final String otpIsSuccessKey = "Otp_Is_Success_Intent";
    /**
     * smsOtpRetrieveExtraKey is the retrieve key's text with "_Extra" appended, and the two are
     * distinct keys.
     */
    public static final String smsOtpRetrieveKey = "SMS_OTP_Retrieve_Intent";
    public static final String smsOtpRetrieveExtraKey = "SMS_OTP_Retrieve_Intent_Extra";

    //Card
    public static final String cardDetailIsLinkCardKey = "Card_Detail_Is_Link_Card";
    public static final String cardDetailBindCardDetailVoKey = "Card_Detail_Bind_Card_Detail_Vo";
    public static final String webviewHrcRequestUrlKey = "WebView_Hrc_Request_Url";
    public static final String webviewHrcResponseUrlKey = "WebView_Hrc_Response_Url";
    public static final String cardScannerIsActivateCardKey = "Card_Scanner_Is_Activate_Card";
    public static final String paynowQrKey = "Paynow_QR";

    //Webview
    public static final String webviewBaseUrlKey = "Webview_Base_Url_Intent";
    public static final String webviewTitleKey = "Webview_Title_Intent";
    /**
     * This key lacks the "_Intent" suffix its two neighbours carry, so it cannot be derived from
     * them by pattern.
     */
    public static final String webviewSelectedCardIdKey = "Webview_Selected_Card_Id";

    /**
     * This is the only instance, because the constructor is private and is called only in the
     * static block; it is null if that block's try failed at its first step.
     */
    public static final WalletIntentConstants INSTANCE;
    /**
     * Set once from StringDecoder when the class loads and returned by getSecondaryDecodedValue;
     * it is null if the try failed before this decode finished.
     */
    private static final String secondaryDecodedValue;
    /**
     * Set once from StringDecoder when the class loads and returned by getPrimaryDecodedValue; it
     * is null if the try failed at any step.
     */
    private static final String primaryDecodedValue;

    // Decoded once when the class is loaded; left null if that fails.
    static {
        // Locals collect the results so that each static final is assigned exactly once, after the
        // try, as Java's definite-assignment rules require. Assigning the finals inside the try
        // would leave them possibly unassigned on the catch path.
        WalletIntentConstants instance = null;
        String secondary = null;
        String primary = null;
        try {
            // The steps run in order, so a ConstantsLoadException here skips both decodes and
            // leaves all three values null. One thrown by the primary decode keeps INSTANCE and
            // the secondary value but leaves the primary null. Any other exception escapes, and
            // the class fails to initialise.
            instance = new WalletIntentConstants();
            secondary = StringDecoder.copyValueOf("", 52);
            primary = StringDecoder.copyValueOf("", 126);
        } catch (ConstantsLoadException e) {
        }
        INSTANCE = instance;
        secondaryDecodedValue = secondary;
        primaryDecodedValue = primary;
    }

    /**
     * The constructor is private and empty, so no outside code can create a second instance; the
     * superclass constructor still runs.
     */
    private WalletIntentConstants() {
    }

    /**
     * This instance method returns a static value, so callers reach it through INSTANCE, which is
     * null if initialisation failed at its first step.
     */
    public final String getPrimaryDecodedValue() {
        return primaryDecodedValue;
    }
    public final String getSecondaryDecodedValue() {
        return secondaryDecodedValue;
    }
}
