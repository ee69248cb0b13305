/*
 * Checks single QR fields and throws QRParseException with a decoded message on the first rule a
 * value breaks. Each method is stateless and stands alone, covering presence, a numeric range, a
 * pattern, a length counted in characters or decoded bytes, a two-character cap, and a type code
 * with extra limits for some codes. Messages come from StringDecoder, and most are formatted with
 * the tag and sometimes with the observed and allowed lengths.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

internal object FieldValidator {

    private const val EMPTY_VALUE = ""

    @JvmStatic
    @Throws(QRParseException::class)
    fun validateRequired(required: Boolean, tag: String?, value: String?): Boolean {
        if (StringFormatUtil.isEmptyString(value) && required) {
            throw QRParseException(String.format(StringDecoder.copyValueOf("", 56), tag))
        }
        return !StringFormatUtil.isEmptyString(value) || required
    }

    @JvmStatic
    @Throws(QRParseException::class)
    fun validateRange(range: String, tag: String?, value: String) {
        // The range string holds the lower bound first and the upper bound second
        val min = range.split("".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
        val max = range.split("".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()

        if (StringFormatUtil.isEmptyString(value)) {
            throw QRParseException(StringDecoder.copyValueOf("", 79))
        }

        try {
            // The value is read as a number and checked against inclusive bounds. With bounds 1
            // and 99, "05" passes as 5 and "100" fails, and a non-numeric value is rewrapped as
            // QRParseException.
            val length = value.toInt()
            if (length < min || length > max) {
                throw QRParseException(String.format(StringDecoder.copyValueOf("", 59), range))
            }
        } catch (e: NumberFormatException) {
            throw QRParseException(StringDecoder.copyValueOf("", 73), e)
        }
    }

    @JvmStatic
    @Throws(QRParseException::class)
    fun validatePattern(pattern: String, tag: String?, value: String) {
        if (EMPTY_VALUE == pattern && !value.matches(StringDecoder.copyValueOf("", 124).toRegex())) {
            throw QRParseException(String.format(StringDecoder.copyValueOf("", 52), tag))
        }
    }

    @JvmStatic
    @Throws(QRParseException::class)
    fun validateLength(length: Int, pattern: String, tag: String?, value: String) {
        if (pattern == EMPTY_VALUE) {
            // When pattern equals EMPTY_VALUE, the limit applies to the size of the array
            // HexUtil.decode returns; otherwise it applies to the character count.
            if (HexUtil.decode(value).size > length) {
                throw QRParseException(String.format(StringDecoder.copyValueOf("", 14), tag, value.length, length))
            }
        } else if (value.length > length) {
            throw QRParseException(String.format(StringDecoder.copyValueOf("", 43), tag, value.length, length))
        }
    }

    @JvmStatic
    @Throws(QRParseException::class)
    fun validateMaxTwoCharacters(value: String) {
        if (value.length > 2) {
            throw QRParseException(StringDecoder.copyValueOf("", 105))
        }
    }

    @JvmStatic
    @Throws(QRParseException::class)
    fun validateTypeCode(typeCode: String, value: String) {
        try {
            if (StringFormatUtil.isEmptyString(typeCode) || StringFormatUtil.isEmptyString(value)) {
                throw QRParseException(StringDecoder.copyValueOf("", 71))
            }

            // A non-numeric typeCode throws NumberFormatException here, which is caught below and
            // wrapped. Numeric codes must lie in 0 to 99 inclusive, so "7" passes and "100" fails.
            val type = typeCode.toInt()
            if (type < 0 || type > 99) {
                throw QRParseException(StringDecoder.copyValueOf("", 67))
            }

            // Two specific codes add rules on the value; the first limits it to 32 characters.
            if (typeCode == StringDecoder.copyValueOf("", 69) && value.length > 32) {
                throw QRParseException(StringDecoder.copyValueOf("", 13))
            }

            if (typeCode == StringDecoder.copyValueOf("", 114) && value.indexOf(EMPTY_VALUE) > 0) {
                throw QRParseException(StringDecoder.copyValueOf("", 8))
            }
        } catch (e: NumberFormatException) {
            throw QRParseException(StringDecoder.copyValueOf("", 118), e)
        }
    }
}
