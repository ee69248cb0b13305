package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;

/**
 * This class provides some APIs for tracking and format/standardizing a phone number.
 */
public final class SSPhoneNumberUtil {
    // The engine must be initialised before this utility is used.
    static {
        try {
            if (!AndroidUtilAPI.isInit()) {
                throw new IllegalStateException(StringDecoder.decode("", 124));
            }
        } catch (SSPhoneNumberUtilException ignored) {
            // Ignored.
        }
    }

    private SSPhoneNumberUtil() {
        // Private constructor to enforce noninstantiability.
    }

    /**
     * This method is to check whether the string input is a valid mobile phone number for the given region code.
     *
     * @return <code>true</code> if string input is a valid mobile phone number. Otherwise, return <code>false</code>,
     * also if failed to parse the string.
     */
    public static final boolean checkMobileNumberFormat(final String phone, final String region) {
        try {
            AndroidUtilAPI.getLogger().debug(StringDecoder.decode("", 53) + phone + StringDecoder.decode("", 62) + region);

            final Phonenumber.PhoneNumber numberProto = PhoneNumberUtil.getInstance().parseAndKeepRawInput(phone, region);

            boolean isValidNumber = PhoneNumberUtil.getInstance().isValidNumber(numberProto);
            // Check the kind of phone number, such as MOBILE.
            PhoneNumberUtil.PhoneNumberType type = PhoneNumberUtil.getInstance().getNumberType(numberProto);

            AndroidUtilAPI.getLogger().debug(StringDecoder.decode("", 53) + isValidNumber);
            AndroidUtilAPI.getLogger().debug(StringDecoder.decode("", 23) + type.name());

            return isValidNumber && type == PhoneNumberUtil.PhoneNumberType.MOBILE;
        } catch (NumberParseException e) {
            AndroidUtilAPI.getLogger().error(StringDecoder.decode("", 94) + e.toString());
            return false;
        }
    }

    /**
     * This method is to format the phone number into E.164 format, containing the country code (CC).
     *
     * @return Formatted phone number in string format; or return phone number if cannot parse successfully.
     */
    public static final String formatMobileNumberIntoE164Standard(final String phone, final String region) {
        try {
            final Phonenumber.PhoneNumber numberProto = PhoneNumberUtil.getInstance().parseAndKeepRawInput(phone, region);

            String formattedPhoneNumber = PhoneNumberUtil.getInstance().format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);

            AndroidUtilAPI.getLogger().debug(StringDecoder.decode("", 33) + formattedPhoneNumber);

            return formattedPhoneNumber;
        } catch (NumberParseException e) {
            AndroidUtilAPI.getLogger().error(StringDecoder.decode("", 104) + e.toString());
            return phone;
        }
    }

    /**
     * This method is to format the phone number into the international format.
     *
     * @return Formatted phone number in string format; or return phone number if cannot parse successfully.
     */
    public static final String formatMobileNumberIntoIntlStandard(final String phone, final String region) {
        try {
            final Phonenumber.PhoneNumber numberProto = PhoneNumberUtil.getInstance().parseAndKeepRawInput(phone, region);

            String formattedPhoneNumber = PhoneNumberUtil.getInstance().format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

            AndroidUtilAPI.getLogger().debug(StringDecoder.decode("", 94) + formattedPhoneNumber);

            return formattedPhoneNumber;
        } catch (NumberParseException e) {
            AndroidUtilAPI.getLogger().error(StringDecoder.decode("", 76) + e.toString());
            return phone;
        }
    }

    /**
     * This method is to remove the plus symbol from international format.
     *
     * @param phoneNumber
     *            The phone number.
     * @return The string of phone numeric without plus symbol.
     */
    public static String removePlusSymbol(String phoneNumber) {
        try {
            char prefix = phoneNumber.charAt(0);
            if (prefix == '+') {
                return phoneNumber.substring(1);
            } else {
                return phoneNumber;
            }
        } catch(SSPhoneNumberUtilException e) {
            return null;
        }
    }
}
