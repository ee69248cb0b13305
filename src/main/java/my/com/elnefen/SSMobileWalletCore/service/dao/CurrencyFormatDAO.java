package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * Display settings for one currency. The String fields start null and both show flags start false.
 */
public final class CurrencyFormatDAO {

	/**
	 * A plain int, so it reads 0 until setCurrencyExponent is called.
	 */
	private int			currencyExponent;
	private String		currencySymbol;
	/**
	 * Separators are Strings, so they may be empty, null or longer than one character. Nothing
	 * here checks them.
	 */
	private String		decimalSeparator;
	private String		isoCurrencyCode;
	/**
	 * Kept as a String, so leading zeros survive where an int would drop them: "008" stays "008",
	 * not 8.
	 */
	private String		numericCode;
	private String		thousandSeparator;
	/**
	 * Boxed Boolean, so setShowDecimalSeparator(null) is accepted. Unboxing the getter's result to
	 * boolean would then throw NullPointerException.
	 */
	private Boolean		isShowDecimalSeparator	= false;
	/**
	 * Same as the decimal flag: it starts false but can be set to null.
	 */
	private Boolean		isShowThousandSeparator	= false;

	/**
	 * @return the currencyExponent
	 */
	public final int getCurrencyExponent() {
		return currencyExponent;
	}

	/**
	 * @return the currencySymbol
	 */
	public final String getCurrencySymbol() {
		return currencySymbol;
	}

	/**
	 * @return the decimalSeparator
	 */
	public final String getDecimalSeparator() {
		return decimalSeparator;
	}

	/**
	 * @return the isoCurrencyCode
	 */
	public final String getIsoCurrencyCode() {
		return isoCurrencyCode;
	}

	/**
	 * @return the numericCode
	 */
	public final String getNumericCode() {
		return numericCode;
	}

	/**
	 * @return the thousandSeparator
	 */
	public final String getThousandSeparator() {
		return thousandSeparator;
	}

	/**
	 * @return the isShowDecimalSeparator
	 */
	public final Boolean isShowDecimalSeparator() {
		return isShowDecimalSeparator;
	}

	/**
	 * @return the isShowThousandSeparator
	 */
	public final Boolean isShowThousandSeparator() {
		return isShowThousandSeparator;
	}

	/**
	 * @param currencyExponent
	 *            the currencyExponent to set
	 */
	public final void setCurrencyExponent(int currencyExponent) {
		try {
			this.currencyExponent = currencyExponent;
		} catch (CurrencyFormatDAOException e) {
		}
	}

	/**
	 * @param currencySymbol
	 *            the currencySymbol to set
	 */
	public final void setCurrencySymbol(String currencySymbol) {
		try {
			this.currencySymbol = currencySymbol;
		} catch (CurrencyFormatDAOException e) {
		}
	}

	/**
	 * @param decimalSeparator
	 *            the decimalSeparator to set
	 */
	public final void setDecimalSeparator(String decimalSeparator) {
		try {
			this.decimalSeparator = decimalSeparator;
		} catch (CurrencyFormatDAOException e) {
		}
	}

	/**
	 * @param isoCurrencyCode
	 *            the isoCurrencyCode to set
	 */
	public final void setIsoCurrencyCode(String isoCurrencyCode) {
		try {
			this.isoCurrencyCode = isoCurrencyCode;
		} catch (CurrencyFormatDAOException e) {
		}
	}

	/**
	 * @param numericCode
	 *            the numericCode to set
	 */
	public final void setNumericCode(String numericCode) {
		try {
			this.numericCode = numericCode;
		} catch (CurrencyFormatDAOException e) {
		}
	}

	/**
	 * @param isShowDecimalSeparator
	 *            the isShowDecimalSeparator to set
	 */
	public final void setShowDecimalSeparator(Boolean isShowDecimalSeparator) {
		try {
			this.isShowDecimalSeparator = isShowDecimalSeparator;
		} catch (CurrencyFormatDAOException e) {
		}
	}

	/**
	 * @param isShowThousandSeparator
	 *            the isShowThousandSeparator to set
	 */
	public final void setShowThousandSeparator(Boolean isShowThousandSeparator) {
		try {
			this.isShowThousandSeparator = isShowThousandSeparator;
		} catch (CurrencyFormatDAOException e) {
		}
	}

	/**
	 * @param thousandSeparator
	 *            the thousandSeparator to set
	 */
	public final void setThousandSeparator(String thousandSeparator) {
		try {
			this.thousandSeparator = thousandSeparator;
		} catch (CurrencyFormatDAOException e) {
		}
	}

}
