/*
 * Defines the Exception subclass raised for QR payload parsing and validation failures, together
 * with the message templates its callers put into it. Templates containing %s are meant to be
 * filled with String.format before being passed to a constructor. The others are used as they
 * stand.
 */
package my.com.elnefen.SSMobileWalletCore.internal

class QRParseException : Exception {
    companion object Constants {
        /**
         * Kotlin emits a private const of a companion object as a private static field on the
         * outer class, which is where Java serialization looks for serialVersionUID.
         */
        private const val serialVersionUID: Long = 1
        const val ROOT_ID_EMPTY_MESSAGE: String = "Root ID cannot be empty!"
        const val ROOT_ID_NOT_NUMERIC_MESSAGE: String = "Root ID only can enter numeric value!"
        const val ROOT_ID_RANGE_MESSAGE: String = "Root ID must be between %s"
        const val FIELD_EMPTY_MESSAGE: String = "%s cannot be null/empty!"
        const val FIELD_NOT_SUPPORTED_MESSAGE: String = "%s not supported!"
        const val FIELD_MISSING_MESSAGE: String = "Mandatory field '%s' is missing!"
        const val FIELD_NOT_NUMERIC_MESSAGE: String = "Field '%s' only can enter numeric value!"
        /**
         * Takes three arguments in order: field name, actual length, maximum length. For example,
         * format with "amount", 15, 13 gives "Field 'amount' original length of '15' exceed max
         * length '13'!".
         */
        const val FIELD_LENGTH_EXCEEDED_MESSAGE: String = "Field '%s' original length of '%s' exceed max length '%s'!"
        const val SYSTEM_ERROR_MESSAGE: String = "System Unexpected Error!"
        const val TEMPLATE_ITEM_EMPTY_MESSAGE: String = "Template item ID / Value cannot be empty!"
        const val TEMPLATE_ITEM_ID_RANGE_MESSAGE: String = "Template item ID must be between 00 & 99!"
        const val TEMPLATE_UUID_LENGTH_MESSAGE: String = "Template item UUID field length cannot be more than 32!"
        const val TEMPLATE_UUID_HYPHEN_MESSAGE: String = "Template item UUID cannot contain hyphen (-)!"
        const val TEMPLATE_ID_NOT_NUMERIC_MESSAGE: String = "Template id only can enter numeric value!"
        const val TIP_01_INVALID_MESSAGE: String = "TIP when set as 01, Tip's Fixed & Percentage fields cannot contain value!"
        const val TIP_02_FIXED_MISSING_MESSAGE: String = "TIP when set as 02, Tip's fixed field cannot be empty!"
        const val TIP_03_PERCENT_MISSING_MESSAGE: String = "TIP when set as 03, Tip percentage field cannot be empty!"
        const val QR_PARSE_LINE_ERROR_MESSAGE: String = "Parse QRCode error occur at line %s !"
        const val QR_ALTERNATE_LANGUAGE_ERROR_MESSAGE: String = "Parse QRCode alternate language exception, unknown ID %s "
        const val CRC_MISMATCH_MESSAGE: String = "CRC checksum not match !"
        const val MANDATORY_INFO_MISSING_MESSAGE: String = "Mandatory information missing !"
    }

    constructor(message: String?) : super(message)

    /**
     * Keeps the underlying failure as the cause; either argument may be null.
     */
    constructor(message: String?, e: Throwable?) : super(message, e)
}
