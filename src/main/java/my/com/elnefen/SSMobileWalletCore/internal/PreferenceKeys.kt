/*
 * Gathers the fixed strings the wallet core shares: names ending in PREFS_NAME, each followed by
 * key strings, plus log tags, labels, SDK identity strings, a shared empty byte array and a
 * builder for a Cyrillic-to-Latin look-alike table. The key text in each block carries a prefix
 * matching its group, for example KEY_USER_SETTINGS_ under the user-settings name and KEY_USER_
 * under the user name. The only behaviour is in cyrillicToLatinMap, which builds a fresh read-only
 * map on every call; everything else is read directly with no setup or call order.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Collections
import java.util.HashMap

/**
 * Every member except EMPTY_BYTES is a const val, so EMPTY_BYTES is the only value here that can
 * change at run time.
 */
object PreferenceKeys : ConstantsHolder() {
    /**
     * Where these values serve as store or key identifiers, the string text is what matters, so
     * changing a value leaves entries saved under the old text unreachable, while renaming only
     * the Kotlin constant does not.
     */
    const val APP_SETTINGS_PREFS_NAME = "SSMOBILEWALLETCORE_APP_SETTING"
    const val APP_UNIQUE_NAME_KEY = "KEY_APP_UNIQUE_NAME"
    const val APP_SETTINGS_HOME_TUTORIAL_SHOWN_KEY = "KEY_APP_SETTINGS_HOME_TUTORIAL_SHOWN"
    const val APP_SETTINGS_TOPUP_TUTORIAL_SHOWN_KEY = "KEY_APP_SETTINGS_TOPUP_SUCCESS_TUTORIAL_SHOWN"

    /**
     * Session group: one store name followed by three keys, for the token, the session and the
     * nonce.
     */
    const val SESSION_PREFS_NAME = "SSMOBILEWALLETCORE_SESSION_HANDLING"
    const val SESSION_TOKEN_KEY = "KEY_SESSION_HANDLING_TOKEN"
    const val SESSION_KEY = "KEY_SESSION_HANDLING_SESSION"
    const val SESSION_NONCE_KEY = "KEY_SESSION_HANDLING_NONCE"

    /**
     * One general request-id store name, then one per flow: top up, spending, bind card, pre-auth
     * and MyInfo.
     */
    const val TRX_REQUEST_ID_PREFS_NAME = "SSMOBILEWALLETCORE_TRX_REQUEST_ID"
    const val TRX_REQUEST_ID_TOP_UP_PREFS_NAME = "SSMOBILEWALLETCORE_TRX_REQUEST_ID_TOP_UP"
    const val TRX_REQUEST_ID_SPENDING_PREFS_NAME = "SSMOBILEWALLETCORE_TRX_REQUEST_ID_SPENDING"
    const val TRX_REQUEST_ID_BINDCARD_PREFS_NAME = "SSMOBILEWALLETCORE_TRX_REQUEST_ID_BINDCARD"
    const val TRX_REQUEST_ID_PREAUTH_PREFS_NAME = "SSMOBILEWALLETCORE_TRX_REQUEST_ID_PREAUTH"
    const val TRX_REQUEST_ID_MYINFO_PREFS_NAME = "SSMOBILEWALLETCORE_TRX_REQUEST_ID_MYINFO"

    /**
     * The largest group; every key value in this block, through the three eKYC keys, starts with
     * KEY_USER_.
     */
    const val USER_PREFS_NAME = "SSMOBILEWALLETCORE_USER"
    const val USER_LOGGED_IN_KEY = "KEY_USER_IS_LOGGED_IN"
    const val USER_UDK_KEY = "KEY_USER_UDK"
    const val USER_DMK_KEY = "KEY_USER_DMK"
    const val USER_HAID_KEY = "KEY_USER_HAID"
    const val USER_UDID_KEY = "KEY_USER_UDID"
    const val USER_CARD_PIN_KEY = "KEY_USER_CARD_PIN"
    const val USER_OLD_CARD_PIN_KEY = "KEY_USER_OLD_CARD_PIN"
    const val USER_CDCVM_RETRY_COUNT_KEY = "KEY_USER_CDCVM_RETRY_COUNT"
    const val USER_CARD_PIN_RETRY_COUNT_KEY = "KEY_USER_CART_PIN_RETRY_COUNT"
    const val USER_LOGIN_ID_KEY = "KEY_USER_LOGINID"
    const val USER_LOGIN_ID_TYPE_KEY = "KEY_USER_LOGINID_TYPE"
    const val USER_WALLET_ID_KEY = "KEY_USER_WALLETID"
    const val USER_PROFILE_KEY = "KEY_USER_USER_PROFILE"
    const val USER_LAST_SYNC_TIME_KEY = "KEY_USER_LAST_SYNC_DATE_TIME"
    const val USER_CARD_LIST_KEY = "KEY_USER_CARD_LIST"
    const val USER_FAVOURITE_CARD_LIST_KEY = "KEY_USER_FAVOURITE_CARD_LIST"
    const val USER_FAVOURITE_BILL_LIST_KEY = "KEY_USER_FAVOURITE_BILL_PAYMENT_LIST"
    const val USER_SUPPLEMENTARY_CARD_LIST_KEY = "KEY_USER_SUPPLEMENTARY_WALLET_CARD_LIST"
    const val USER_TRANSACTION_TIMEOUT_KEY = "KEY_USER_PARAM_TRANSACTION_TIMEOUT"
    const val USER_CURRENCY_TYPE_LIST_KEY = "KEY_USER_PARAM_CURRENCY_TYPE_LIST"
    const val USER_COUNTRY_CODE_LIST_KEY = "KEY_USER_PARAM_COUNTRY_CODE_LIST"
    const val USER_ACCOUNT_FEATURE_TYPE_LIST_KEY = "KEY_USER_PARAM_ACCOUNT_FEATURE_TYPE_LIST"
    const val USER_MYINFO_RESPONSE_KEY = "KEY_USER_PARAM_MY_INFO_RESPONSE_UR"
    const val USER_SDK_VERSION_KEY = "KEY_USER_SDK_VERSION_NO"
    const val USER_UI_CONFIG_LIST_KEY = "KEY_USER_SS_UI_CONFIG_LIST"
    const val USER_ALLOW_ISSUE_CARD_KEY = "KEY_USER_ALLOW_ISSUE_CARD"
    const val USER_TOTAL_PREPAID_CARD_KEY = "KEY_USER_TOTAL_PREPAID_CARD"
    const val USER_PASSWORD_ENCRYPTION_KEY = "KEY_USER_PARAM_ENABLE_PASSWORD_ENCRYPTION"
    const val USER_P2P_CONTACT_LIST_KEY = "KEY_USER_P2P_CONTACT_LIST"
    const val USER_DEVICE_LANGUAGE_KEY = "KEY_USER_DEVICE_LANGUAGE"
    const val USER_CURRENCY_FORMAT_LIST_KEY = "KEY_USER_CURRENCY_FORMAT_LIST"
    const val USER_AFC_WALLET_CONFIG_KEY = "KEY_USER_AFC_WALLET_CONFIG"
    const val USER_AFC_APP_CONTENT_CONFIG_KEY = "KEY_USER_AFC_APP_CONTENT_CONFIG"
    const val USER_AFC_CRM_CONFIG_KEY = "KEY_USER_AFC_CRM_CONFIG"
    const val USER_AFC_POS_CONFIG_KEY = "KEY_USER_AFC_POS_CONFIG"
    const val USER_AFC_ECOM_CONFIG_KEY = "KEY_USER_AFC_ECOM_CONFIG"
    const val USER_AFC_UAM_CONFIG_KEY = "KEY_USER_AFC_UAM_CONFIG"
    const val USER_HCE_SDK_VERSION_VALIDATED_KEY = "KEY_USER_PARAM_HCE_SDK_VERSION_VALIDATED"
    const val USER_WEB_CDCVM_BLOCKED_KEY = "KEY_USER_IS_WEB_CDCVM_BLOCKED"
    const val USER_REFERRER_REWARD_AMOUNT_KEY =  "KEY_USER_PARAM_REFERRER_REWARD_AMOUNT"
    const val USER_REFEREE_REWARD_AMOUNT_KEY =  "KEY_USER_PARAM_REFEREE_REWARD_AMOUNT"
    const val USER_UNBLOCK_CDCVM_KEY =  "KEY_USER_SHOULD_UNBLOCK_CDCVM"

    const val USER_EKYC_RETRY_COUNT_KEY = "KEY_USER_EKYC_RETRY_COUNT"
    const val USER_EKYC_BLOCK_LIFETIME_KEY = "KEY_USER_EKYC_BLOCK_LIFETIME"
    const val USER_LAST_EKYC_DATE_KEY = "KEY_USER_LAST_EKYC_DATE"

    /**
     * Every key in this block has a value starting KEY_USER_SETTINGS_, which keeps them apart from
     * the plain KEY_USER_ keys above; the longer ones are split across two lines only for width.
     */
    const val USER_SETTINGS_PREFS_NAME = "SSMOBILEWALLETCORE_USER_SETTING"
    const val USER_SETTINGS_LOCALE_KEY = "KEY_USER_SETTINGS_DEFAULT_LOCALE"
    const val USER_SETTINGS_FINGERPRINT_KEY = "KEY_USER_SETTINGS_ENABLE_FINGER_PRINT"
    const val USER_SETTINGS_PERMISSION_PROMPTED_KEY =
        "KEY_USER_SETTINGS_PERMISSION_ACCESS_PROMPTED"
    const val USER_SETTINGS_FIRST_SPENDING_PROMPTED_KEY =
        "KEY_USER_SETTINGS_IS_FIRST_SPENDING_PROMPTED"
    const val USER_SETTINGS_VERIFIED_P2P_CONTACTS_KEY =
        "KEY_USER_SETTINGS_IS_VERIFIED_P2P_CONTACT_LIST"
    const val USER_SETTINGS_NEW_NOTIFICATION_KEY =
        "KEY_USER_SETTINGS_IS_NEW_NOTIFICATION"
    /**
     * These five in-progress flags line up one-to-one with the five per-flow request-id store
     * names above: top up, spending, bind card, pre-auth and MyInfo.
     */
    const val USER_SETTINGS_TOP_UP_IN_PROGRESS_KEY =
        "KEY_USER_SETTINGS_IS_TOP_UP_BEGIN_PROCESS"
    const val USER_SETTINGS_SPENDING_IN_PROGRESS_KEY =
        "KEY_USER_SETTINGS_IS_SPENDING_BEGIN_PROCESS"
    const val USER_SETTINGS_BINDCARD_IN_PROGRESS_KEY =
        "KEY_USER_SETTINGS_IS_BINDCARD_BEGIN_PROCESS"
    const val USER_SETTINGS_PREAUTH_IN_PROGRESS_KEY =
        "KEY_USER_SETTINGS_IS_PREAUTH_BEGIN_PROCESS"
    const val USER_SETTINGS_MYINFO_IN_PROGRESS_KEY =
        "KEY_USER_SETTINGS_IS_MYINFO_BEGIN_PROCESS"
    const val USER_SETTINGS_PUSH_REMINDER_SHOWN_KEY =
        "KEY_USER_SETTINGS_PUSH_NOTIFICATION_REMINDER_SHOWN"
    /**
     * Reminders come in pairs, a shown flag and a count, first for push notifications and then for
     * location services.
     */
    const val USER_SETTINGS_PUSH_REMINDER_COUNT_KEY =
        "KEY_USER_SETTINGS_PUSH_NOTIFICATION_REMINDER_COUNT"
    const val USER_SETTINGS_LOCATION_REMINDER_SHOWN_KEY =
        "KEY_USER_SETTINGS_LOCATION_SERVICE_REMINDER_SHOWN"
    const val USER_SETTINGS_LOCATION_REMINDER_COUNT_KEY =
        "KEY_USER_SETTINGS_LOCATION_SERVICE_REMINDER_COUNT"

    /**
     * These two keys follow the settings block without a store name of their own, and their values
     * use the KEY_USER_NOTIFICATION_ prefix.
     */
    const val USER_NOTIFICATION_LATEST_TIME_KEY = "KEY_USER_NOTIFICATION_LATEST_DATETIME"
    const val USER_NOTIFICATION_TOKEN_KEY = "KEY_USER_NOTIFICATION_TOKEN"

    /**
     * Log tags and the three labels below are tagging and display strings, not store keys.
     */
    const val CORE_LOG_TAG = "SSMobileWalletCore"
    const val PERFORMANCE_TEST_TAG = "PerformanceTest"

    const val VERSION_LABEL = "VERSION"
    const val COPYRIGHT_LABEL = "COPYRIGHT"
    const val PARTNER_ID_LABEL = "PartnerId"

    /**
     * Identity strings for this SDK build, held as literals; nothing here computes them.
     */
    const val SDK_VERSION_NUMBER = "5.7.8"
    const val PLATFORM_NAME = "sdk_android"
    const val COMPANY_NAME = "Example Pay Ltd"

    const val EMPTY_VALUE_1 = ""
    const val EMPTY_VALUE_2 = ""
    const val EMPTY_VALUE_3 = ""
    const val EMPTY_VALUE_4 = ""
    const val EMPTY_VALUE_5 = ""
    const val EMPTY_VALUE_6 = ""
    const val EMPTY_VALUE_7 = ""
    const val EMPTY_VALUE_8 = ""

    @JvmField
    var EMPTY_BYTES = byteArrayOf()

  fun cyrillicToLatinMap(): Map<Char, Char>? = try {
    // Each call fills a new HashMap, so two calls return distinct map objects with equal contents.
    val map: MutableMap<Char, Char> = HashMap()

// Cyrillic look-alike -> Latin
    map['\u0422'] = 'T' // Cyrillic Capital Letter Te
    // Sixteen capital letters come first and sixteen small letters follow from the small Ve
    // onward; each capital maps to a Latin capital and each small letter to a Latin small letter.
    map['\u0410'] = 'A' // Cyrillic Capital Letter A
    map['\u041D'] = 'H' // Cyrillic Capital Letter En
    map['\u0405'] = 'S' // Cyrillic Capital Letter Dze
    map['\u0406'] = 'I' // Cyrillic Capital Letter Byelorussian-Ukrainian I
    map['\u0408'] = 'J' // Cyrillic Capital Letter Je
    map['\u0412'] = 'B' // Cyrillic Capital Letter Ve
    map['\u041C'] = 'M' // Cyrillic Capital Letter Em
    map['\u041E'] = 'O' // Cyrillic Capital Letter O
    map['\u0420'] = 'P' // Cyrillic Capital Letter Er
    map['\u0421'] = 'C' // Cyrillic Capital Letter Es
    map['\u0425'] = 'X' // Cyrillic Capital Letter Ha
        map['\u04AE'] = 'Y' // Cyrillic Capital Letter Straight U
        // All 32 keys are distinct, so no line overwrites an earlier one, but the values are not:
        // 'H', 'y' and 'i' are each reached from two Cyrillic letters, so the table cannot be
        // inverted back to a single source letter.
        map['\u04BA'] = 'H' // Cyrillic Capital Letter Shha
        map['\u041A'] = 'K' // Cyrillic Capital Letter Ka
        map['\u0415'] = 'E' // Cyrillic Capital Letter Ie
        map['\u0432'] = 'b' // Cyrillic Small Letter Ve
        map['\u0435'] = 'e' // Cyrillic Small Letter Ie
        map['\u043A'] = 'k' // Cyrillic Small Letter Ka
        map['\u043C'] = 'm' // Cyrillic Small Letter Em
        map['\u043D'] = 'h' // Cyrillic Small Letter En
        map['\u043E'] = 'o' // Cyrillic Small Letter O
        map['\u0440'] = 'p' // Cyrillic Small Letter Er
        map['\u0441'] = 'c' // Cyrillic Small Letter Es
        map['\u0443'] = 'y' // Cyrillic Small Letter U
        map['\u0445'] = 'x' // Cyrillic Small Letter Ha
        map['\u0455'] = 's' // Cyrillic Small Letter Dze
        map['\u0456'] = 'i' // Cyrillic Small Letter Byelorussian-Ukrainian I
        map['\u04AF'] = 'y' // Cyrillic Small Letter Straight U
        map['\u04CF'] = 'i' // Cyrillic Small Letter Palochka
        map['\u0458'] = 'j' // Cyrillic Small Letter Je
        map['\u0430'] = 'a' // Cyrillic Small Letter A
        // The unmodifiable view makes any put or remove on the returned map throw
        // UnsupportedOperationException, and since the local HashMap is the only other reference
        // and goes out of scope here, the contents cannot change afterwards.
        Collections.unmodifiableMap<Char, Char>(map)
    } catch (exp: PreferenceKeysException) {
    // Null marks a failed build, so callers must handle a missing table, which is distinct from an
    // empty one.
    null
    }
}
