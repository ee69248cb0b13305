package my.com.elnefen.SSMobileUtilEngine.common;

import java.io.IOException;
import java.io.InputStream;

import my.com.elnefen.SSMobileUtilEngine.internal.TextUtil;

/**
 * Public, utility entry-point for string formatting and validation.
 * 
 * <p>This class delegates internally to {@link TextUtil}
 *
 *
 */
public final class StringFormatUtil
{
	/**
	 * Private constructor to prevent instantiation.
	 */
    private StringFormatUtil()
    {
    }

    
    /**
     * Determines whether the input string is empty.
     *
     * @param data the string to check, may be {@code null}
     * @return {@code true} if the string is considered empty
     */
    
    public static final boolean isEmptyString(String data)
    {
    	return TextUtil.isNullOrEmpty(data);
    }

    /**
     * Formats a double into a String.
     *
     * @param dRawAmount double to format.
     * @return formatted string representation of the value
     */
    public static final String formatNumber(double dRawAmount)
    {
    	return TextUtil.formatDouble(dRawAmount);
    }
    
    /**
     * Formats a double into a String.
     *
     * @param dRawAmount double to format.
     * @param bAutoDp    decimal places flag
     * @return formatted string representation of the value, or {@code null} on failure
     */
    public static final String formatNumber(double dRawAmount, boolean bAutoDp)
    {
        try
        {
        	return TextUtil.formatDoubleWithPattern(dRawAmount, bAutoDp);
        }
        catch (StringFormatException kexcp)
        {
            return null;
        }
    }    

    /**
     * Formats a double into a String using the given group and decimal separators.
     *
     * @param dRawAmount double to format.
     * @param gsStr      group separator
     * @param dpStr      decimal separator
     * @param dotDecimal decimal flag
     * @return formatted string, or {@code null} on failure
     */
    public static final String formatNumberWithCustomSeparator(double dRawAmount, char gsStr, char dpStr, boolean dotDecimal)
    {
        try
        {
        	return TextUtil.formatWithSeparators(dRawAmount, gsStr, dpStr, dotDecimal);
        }
        catch (StringFormatException kexcp)
        {
            return null;
        }
    }

    /**
     * Checks whether the phone number has a valid format.
     *
     * @param phoneNumber the phone number string
     * @return {@code true} if the phone number is valid
     */
    public static final boolean checkPhoneNumberFormat(String phoneNumber)
    {
    	return TextUtil.isValidPhoneNumber(phoneNumber);
    }

    /**
     * Validates a phone number based on length and international prefix rules.
     *
     * @param phoneNumber   the phone number string
     * @param minLength     minimum allowed length
     * @param maxLength     maximum allowed length
     * @param bInternational flag indicating whether international numbers are allowed
     * @return {@code true} if the phone number is valid; {@code false} otherwise
     */
    public static final boolean checkPhoneNumberFormat(String phoneNumber, int minLength, int maxLength, boolean bInternational)
	{
    	try
    	{
    		return TextUtil.isLengthInRangeWithPrefix(phoneNumber, minLength, maxLength, bInternational);
    	}
        catch (StringFormatException kexcp)
        {
            return false;
        }
	}

    /**
     * Checks if the input phone number satisfies the given length range requirements.
     *
     * @param phoneNumber The phone number string.
     * @param minLength   The minimum allowed length.
     * @param maxLength   The maximum allowed length.
     * @return {@code true} if the length is within the allowed range.
     */
    public static final boolean checkPhoneNumberFormat(String phoneNumber, int minLength, int maxLength)
	{
        try
        {
        	return TextUtil.isLengthInRange(phoneNumber, minLength, maxLength);
        }
        catch (StringFormatException kexcp)
        {
            return false;
        }
	}

	
    /**
     * Validates an email address format.
     *
     * @param email the email string
     * @return {@code true} if the email format is valid
     */    
    public static final boolean checkEmailFormat(String email)
    {
    	return TextUtil.isValidEmail(email);    
    }


    /**
     * Validates a credit card number.
     *
     * @param creditCardNumber the input credit card number
     * @return {@code true} if the number is valid
     */    
    public static final boolean checkCreditCardNumberFormat(String creditCardNumber)
    {
    	return TextUtil.isValidCardNumber(creditCardNumber);    
    }

    /**
     * Checks whether the given string is numeric.
     *
     * @param input the input string
     * @return {@code true} if the string is numeric
     */
    public static final boolean checkNumericFormat(String input)
    {
    	return TextUtil.isDigitsOnly(input);
    }

    /**
     * Checks whether the given string consists of letters, numbers and symbols
     * and whether its length falls within the given limits.
     *
     * @param input  the input string
     * @param minLength the minimum allowed length
     * @param maxLength the maximum allowed length
     * @return {@code true} if characters are valid and length is within range
     */    
    public static final boolean checkStringFormatWithLettersNumberSymbol(final String input, final int minLength, final int maxLength)
    {
        try
        {
        	return TextUtil.matchesLengthRegex(input, minLength, maxLength);
        }
        catch (StringFormatException kexcp)
        {
            return false;
        }
    }

    /**
     * Removes the decimal point and fractional part from a numeric string.
     *
     * @param input the input string
     * @return the string without its decimal part
     */    
	public static final String removeDotDecimal(String input)
	{
		return TextUtil.cleanString(input);
	}
	
	
    /**
     * Formats a telephone number, optionally padding it with the phone code and brackets.
     *
     * @param number          the phone number string
     * @param paddingWithCode whether to pad with the phone code
     * @param hasBracket      whether to use brackets
     * @return the formatted number, or {@code null} on failure
     */
	public static final String formatTelephoneNumber(String number, boolean paddingWithCode, boolean hasBracket)
	{
		try
		{
			return TextUtil.normalizeLeadingSymbol(number, paddingWithCode, hasBracket);
		}
		catch (StringFormatException kexcp)
		{
			return null;
		}
    }

    /**
     * Formats a telephone number.
     *
     * @param number the phone number string
     * @return the formatted number
     */
	public static final String formatTelephoneNumber(String number)
	{
		return TextUtil.normalizeLeadingSymbolOf(number);
	}

    /**
     * Strips the country code from a phone number if present.
     *
     * @param phoneNumber the phone number string
     * @param phoneCode   the country code
     * @return the phone number without the country code, or {@code null} on failure
     */
	public static final String getPhoneNumberWithoutPhoneCode(String phoneNumber, String phoneCode)
	{
        try
        {
    		return TextUtil.stripCountryCode(phoneNumber, phoneCode);
        }
        catch (StringFormatException kexcp)
        {
            return null;
        }
	}
	
	
    /**
     * Joins a phone code and phone number into a formatted string.
     *
     * @param phoneNumber the phone number part
     * @param phoneCode   the phone code part
     * @return a formatted string combining code and number, or {@code null} on failure
     */
	public static final String getPhoneNumberWithPhoneCode(String phoneNumber, String phoneCode)
	{
        try
        {
    		return TextUtil.joinWithCountryCode(phoneNumber, phoneCode);
        }
        catch (StringFormatException kexcp)
        {
            return null;
        }
	}
	
    /**
     * Converts an EMV amount into a formatted currency string.
     *
     * @param emvAmount amount in EMV format
     * @return formatted currency string
     */
	public static final String formatCurrencyFromEmvFormat(String emvAmount)
	{
    	return TextUtil.formatMoney(emvAmount);
	}
	
    /**
     * Formats an EMV amount into a currency string using the provided separators.
     *
     * @param number     amount in EMV format
     * @param gsStr      group separator
     * @param dpStr      decimal separator
     * @param dotDecimal decimal flag
     * @return formatted numeric string, or {@code null} on failure
     */
	public static final String formatCurrencyFromEmvFormatWithCustomSeparator( String number, char gsStr, char dpStr, boolean dotDecimal)
	{
    	try
    	{
    		return TextUtil.formatAmount(number, gsStr, dpStr, dotDecimal);
    	}
        catch (StringFormatException kexcp)
        {
            return null;
        }
	}	
	
	
    /**
     * Formats a number string by grouping digits into fixed-size sections.
     *
     * @param numberStr         the number string to format
     * @param sectionSize       the size of each formatted section
     * @return formatted card-number-style string, or null on failure
     */
	public static final String formatCardNumberIntoSection(String numberStr,
			int sectionSize)
	{
    	try
    	{
    		return TextUtil.groupDigits(numberStr, sectionSize);
    	}
        catch (StringFormatException kexcp)
        {
            return null;
        }
	}
	
    /**
     * Formats a card number, masking part of it with the replacement character.
     *
     * @param cardNoStr         the full card number string
     * @param sectionSize       the number of digits per displayed group
     * @param positionToReplace position information for masking
     * @param replacementChar   character used to mask
     * @return formatted, partially-masked card string, or null on failure
     */
	public static final String formatCardNo(String cardNoStr, int sectionSize,
			int positionToReplace, char replacementChar)
	{
        try
        {
        	return TextUtil.maskMiddle(cardNoStr, sectionSize, positionToReplace, replacementChar);
        }
        catch (StringFormatException kexcp)
        {
            return null;
        }
	}
	
    /**
     * Formats a number string by inserting a mark at the given positions.
     *
     * @param numberString          the number string to format
     * @param decimalMarkAtPosition the character to insert
     * @param formatRules           the positions to insert at
     * @param padZeros              whether the number should be zero-padded
     * @return formatted string, or null on failure
     */
	public static final String formatValue(String numberString, char decimalMarkAtPosition, int[] formatRules, boolean padZeros)
	{
    	try
    	{
	    	return TextUtil.insertAtPositions(numberString, decimalMarkAtPosition, formatRules, padZeros);
    	}
        catch (StringFormatException kexcp)
        {
            return null;
        }
	}

    /**
     * Formats a mobile phone number.
     *
     * @param phoneNumber      the phone number to be formatted
     * @return the formatted phone number
     */
	public static final String formatMobileNo(String phoneNumber)
	{
		return TextUtil.formatMsisdn(phoneNumber);
	}

    /**
     * Formats a number string.
     *
     * @param numberString the number string to process
     * @return formatted number string
     */
	public static final String formatNumber(String numberString)
	{
    	return TextUtil.formatNumber(numberString);
	}
    
	public static final String formatNumber(String numberString, boolean bDecimalPoint)
	{
    	try
    	{
    		return TextUtil.formatParsedNumber(numberString, bDecimalPoint);
    	}
        catch (StringFormatException kexcp)
        {
            return null;
        }
	}
    
    
    /**
     * Reads an InputStream into a String.
     *
     * @param input the input stream to read from
     * @return a String containing the stream contents
     * @throws IOException if reading the stream fails
     */
    public static final String inputStreamToString(final InputStream input) throws IOException
    {
    	return TextUtil.readStreamToString(input);
    }
        
    

}
