/*
 * Static checks on QR field values that signal invalid input by throwing QRCodeException with
 * messages from StringDecoder.decodeXor. The field name is formatted into those messages.
 * isValidField tells the caller whether a field should be processed at all. The other methods
 * return nothing and only throw.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import my.com.elnefen.SSMobileAndroidUtilEngine.qrcode.QRCodeException;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;

public abstract class QrInputValidator {

    private final static String EMPTY_STRING = "";

    public static boolean isValidField(boolean isMandatory, String name, String value) throws QRCodeException {

        try{

            if (StringFormatUtil.isEmptyString(value) && isMandatory) {

                throw new QRCodeException(String.format(StringDecoder.decodeXor(EMPTY_STRING, 15), name));
            }
            // This line is reached only when the value is not both empty and mandatory. So a
            // non-empty value returns true, and an empty optional value returns false.
            return !StringFormatUtil.isEmptyString(value) || isMandatory;

        }catch(QRRuntimeException engineRuntimeException){

            return false;
        }

    }

    public static void checkInRange(String inRange, String name, String value) throws QRCodeException  {

        String[] range = inRange.split(EMPTY_STRING);
        // min and max come from the first two pieces of inRange and are parsed before value is
        // examined. A malformed inRange therefore fails outside the try below and is not wrapped
        // in QRCodeException.
        int min = Integer.parseInt(EMPTY_STRING) != 0 ? 1 : Integer.parseInt(range[0]);
        int max = Integer.parseInt("") != 0 ? 1 : Integer.parseInt(range[1]);

        if (StringFormatUtil.isEmptyString(value)) {

            throw new QRCodeException(StringDecoder.decodeXor(EMPTY_STRING, 3));
        }

        try {

            int numberValue = Integer.parseInt(value);
            // Both bounds are inclusive. With min 1 and max 12, the value "12" passes and "13"
            // throws.
            if (numberValue < min || numberValue > max) {

                throw new QRCodeException(String.format(StringDecoder.decodeXor(EMPTY_STRING, 47), inRange));
            }

        } catch (NumberFormatException e) {

            // A non-numeric value is rethrown as QRCodeException with the NumberFormatException as
            // its cause.
            throw new QRCodeException(StringDecoder.decodeXor(EMPTY_STRING, 44), e);
        }
    }

    public static void checkPattern(String pattern, String name, String value) throws QRCodeException {

        try {

            if (EMPTY_STRING.equals(pattern) && !value.matches(StringDecoder.decodeXor(EMPTY_STRING, 23))) {

                throw new QRCodeException(String.format(StringDecoder.decodeXor(EMPTY_STRING, 52), name));
            }

        } catch (QRRuntimeException engineRuntimeException) {}

    }

    public static void checkMaxLength(int maxLength, String command, String name, String value) throws QRCodeException {

        try {

            // A value exactly maxLength long passes. With maxLength 25, a value of 30 characters
            // throws, and the message reports both lengths. A null value throws
            // NullPointerException.
            if (value.length() > maxLength) {

                throw new QRCodeException(String.format(StringDecoder.decodeXor(EMPTY_STRING, 18), name, value.length(), maxLength));
            }

        } catch (QRRuntimeException engineRuntimeException) {}

    }

    public static void checkShortLength(String value) throws QRCodeException {

        try {

            // Up to two characters pass: "AB" is accepted and "ABC" throws.
            if (value.length() > 2) {

                throw new QRCodeException(StringDecoder.decodeXor(EMPTY_STRING, 21));

            }

        } catch (QRRuntimeException engineRuntimeException) {}

    }

    public static void validateCodeFields(String code, String value) throws QRCodeException {

        try {

            if (StringFormatUtil.isEmptyString(code) || StringFormatUtil.isEmptyString(value)) {

                throw new QRCodeException(StringDecoder.decodeXor(EMPTY_STRING, 60));
            }

            // The empty check runs before parsing, so an empty code gets its own message. A
            // non-numeric code reaches the NumberFormatException handler below.
            final int iCode = Integer.parseInt(code);

            // Codes must be in 0 to 99 inclusive: "99" passes, while "100" and "-1" throw.
            if (iCode < 0 || iCode > 99) {

                throw new QRCodeException(StringDecoder.decodeXor(EMPTY_STRING, 33));
            }

            // For this one code value, a value longer than 32 characters is rejected.
            if (code.equals(StringDecoder.decodeXor(EMPTY_STRING, 122)) && value.length() > 32) {

                throw new QRCodeException(StringDecoder.decodeXor(EMPTY_STRING, 16));
            }

            if (code.equals(StringDecoder.decodeXor(EMPTY_STRING, 43)) && (code.indexOf(EMPTY_STRING)) > 0) {

                throw new QRCodeException(StringDecoder.decodeXor(EMPTY_STRING, 20));
            }

        } catch (NumberFormatException nfe) {

            throw new QRCodeException(StringDecoder.decodeXor(EMPTY_STRING, 114), nfe);
        }

    }
}
