/*
 * Carries one currency's display formatting: ISO and numeric codes, symbol, exponent, decimal and
 * thousand separator characters, and two flags for showing those separators. It is filled either
 * field by field through the setters after the no-argument constructor, or in one step from a
 * CurrencyFormatDAO, which reduces the DAO's separator strings to single characters. The getters
 * return each field exactly as stored, so any of them may be null.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.service.dao.CurrencyFormatDAO;

/**
 * Currency Format VO
 */
public class SSCurrencyFormatVO implements Serializable
{

    private String isoCurrencyCode;

    private String numericCode;

    private String currencySymbol;

    /**
     * Boxed so it can be null. It stays unset after the no-argument constructor and becomes null
     * whenever the wrapper constructor receives a null DAO.
     */
    private Integer currencyExponent;

    /**
     * Holds a single character. The wrapper constructor keeps only the first character of the
     * DAO's separator string, so a string like ", " would store ','.
     */
    private Character decimalSeparator;

    private Character thousandSeparator;

    /**
     * Starts false from this initializer. The wrapper constructor overwrites it with null when
     * given a null DAO, because field initializers run before the constructor body.
     */
    private Boolean isShowDecimalSeparator = false;

    private Boolean isShowThousandDecimalSeparator = false;

    /**
     * Constructor
     */
    public SSCurrencyFormatVO()
    {
    }

    /**
     * Get Currency Exponent
     * @return Integer
     */
    public final Integer getCurrencyExponent()
    {
        return currencyExponent;
    }

    /**
     * Get Currency Symbol
     * @return String
     */
    public final String getCurrencySymbol()
    {
        return currencySymbol;
    }

    /**
     * Get Decimal Separator
     * @return Character
     */
    public final Character getDecimalSeparator()
    {
        return decimalSeparator;
    }

    /**
     * Get ISO Currency Code
     * @return String
     */
    public final String getIsoCurrencyCode()
    {
        return isoCurrencyCode;
    }

    /**
     * Get Numeric Code
     * @return String
     */
    public final String getNumericCode()
    {
        return numericCode;
    }

    /**
     * Get Thousand Separator
     * @return Character
     */
    public final Character getThousandSeparator()
    {
        return thousandSeparator;
    }

    /**
     * Is Show Decimal Separator
     * @return Boolean
     */
    public final Boolean isShowDecimalSeparator()
    {
        // Returns false for a fresh no-argument instance but null when the object was built from a
        // null DAO. Unboxing the result in a condition would then throw NullPointerException.
        return isShowDecimalSeparator;
    }

    /**
     * Is Show Thousand Decimal Separator
     * @return Boolean
     */
    public final Boolean isShowThousandDecimalSeparator()
    {
        return isShowThousandDecimalSeparator;
    }

    /**
     * Set Currency Exponent
     * @param currencyExponent
     */
    public final void setCurrencyExponent(final Integer currencyExponent)
    {
        try {
            this.currencyExponent = currencyExponent;
        } catch (final SSCurrencyFormatVOException e) {
        }
    }

    /**
     * Set currency Symbol
     * @param currencySymbol
     */
    public final void setCurrencySymbol(final String currencySymbol)
    {
        try {
            this.currencySymbol = currencySymbol;
        } catch (final SSCurrencyFormatVOException e) {
        }
    }

    /**
     * Set Decimal Separator
     * @param decimalSeparator
     */
    public final void setDecimalSeparator(final Character decimalSeparator)
    {
        try {
            this.decimalSeparator = decimalSeparator;
        } catch (final SSCurrencyFormatVOException e) {
        }
    }

    /**
     * Set ISO Currency Code
     * @param isoCurrencyCode
     */
    public final void setIsoCurrencyCode(final String isoCurrencyCode)
    {
        try {
            this.isoCurrencyCode = isoCurrencyCode;
        } catch (final SSCurrencyFormatVOException e) {
        }
    }

    /**
     * Set Numeric Code
     * @param numericCode
     */
    public final void setNumericCode(final String numericCode)
    {
        try {
            this.numericCode = numericCode;
        } catch (final SSCurrencyFormatVOException e) {
        }
    }

    /**
     * Set Show Decimal Separator
     * @param isShowDecimalSeparator
     */
    public final void setShowDecimalSeparator(final Boolean isShowDecimalSeparator)
    {
        try {
            this.isShowDecimalSeparator = isShowDecimalSeparator;
        } catch (final SSCurrencyFormatVOException e) {
        }
    }

    /**
     * Set Show Thousand Decimal Separator
     * @param isShowThousandDecimalSeparator
     */
    public final void setShowThousandDecimalSeparator(final Boolean isShowThousandDecimalSeparator)
    {
        try {
            this.isShowThousandDecimalSeparator = isShowThousandDecimalSeparator;
        } catch (final SSCurrencyFormatVOException e) {
        }
    }

    /**
     * Set Thousand Separator
     * @param thousandSeparator
     */
    public final void setThousandSeparator(final Character thousandSeparator)
    {
        try {
            this.thousandSeparator = thousandSeparator;
        } catch (final SSCurrencyFormatVOException e) {
        }
    }

    /**
     * Wrapper Contructor
     * @param currencyFormatDAO
     */
    public SSCurrencyFormatVO(final CurrencyFormatDAO currencyFormatDAO)
    {
        // Each assignment checks the DAO for null on its own. With a null DAO every field,
        // including both flags that otherwise default to false, ends up null.
        this.isoCurrencyCode = currencyFormatDAO != null ? currencyFormatDAO.getIsoCurrencyCode() : null;
        this.numericCode = currencyFormatDAO != null ? currencyFormatDAO.getNumericCode() : null;
        this.currencySymbol = currencyFormatDAO != null ? currencyFormatDAO.getCurrencySymbol() : null;
        // Integer.valueOf wraps the DAO's exponent in an Integer, so the same field can also hold
        // null in the null-DAO branch.
        this.currencyExponent = currencyFormatDAO != null ? Integer.valueOf(currencyFormatDAO.getCurrencyExponent()) : null;
        // A null separator string from the DAO yields null. An empty string would make charAt(0)
        // throw StringIndexOutOfBoundsException and abort construction.
        this.decimalSeparator =
                currencyFormatDAO != null && currencyFormatDAO.getDecimalSeparator() != null ? currencyFormatDAO.getDecimalSeparator()
                        .charAt(0) : null;
        this.thousandSeparator =
                currencyFormatDAO != null && currencyFormatDAO.getThousandSeparator() != null ? currencyFormatDAO.getThousandSeparator()
                        .charAt(0) : null;
        this.isShowDecimalSeparator = currencyFormatDAO != null ? currencyFormatDAO.isShowDecimalSeparator() : null;
        // The DAO's thousand-separator flag fills this differently named field, which
        // isShowThousandDecimalSeparator() returns.
        this.isShowThousandDecimalSeparator =
                currencyFormatDAO != null ? currencyFormatDAO.isShowThousandSeparator() : null;
    }

}
