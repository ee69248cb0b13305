/*
 * Mutable holder for one discount calculation: the original amount, the coupon's type and value,
 * the currency code, and the resulting discount, net amount and rounding adjustment. Every value,
 * each amount included, is kept as the String it was set with. Nothing here parses, rounds or
 * checks that the amounts agree with one another, so any arithmetic belongs to whoever fills or
 * reads the object.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class DiscountDetailDAO {

	/**
	 * This field is null until setAmount is called, and the other six fields are likewise null
	 * until their setters run; no numeric format is enforced on any of them.
	 */
	private String	amount;
	private String	couponType;
	private String	couponValue;
	private String	currencyCode;
	private String	discountAmount;
	private String	netAmount;
	private String	roundingAdjustment;

	public final String getAmount() {
		return amount;
	}

	public final String getCouponType() {
		return couponType;
	}

	public final String getCouponValue() {
		return couponValue;
	}

	public final String getCurrencyCode() {
		return currencyCode;
	}

	public final String getDiscountAmount() {
		return discountAmount;
	}

	public final String getNetAmount() {
		return netAmount;
	}

	public final String getRoundingAdjustment() {
		return roundingAdjustment;
	}

	public final void setAmount(String pAmount) {
		try {
			amount = pAmount;
		} catch (DiscountDetailDAOException e) {
		}
	}

	public final void setCouponType(String pCouponType) {
		try {
			couponType = pCouponType;
		} catch (DiscountDetailDAOException e) {
		}
	}

	public final void setCouponValue(String pCouponValue) {
		try {
			couponValue = pCouponValue;
		} catch (DiscountDetailDAOException e) {
		}
	}

	public final void setCurrencyCode(String pCurrencyCode) {
		try {
			currencyCode = pCurrencyCode;
		} catch (DiscountDetailDAOException e) {
		}
	}

	public final void setDiscountAmount(String pDiscountAmount) {
		try {
			discountAmount = pDiscountAmount;
		} catch (DiscountDetailDAOException e) {
		}
	}

	public final void setNetAmount(String pNetAmount) {
		try {
			netAmount = pNetAmount;
		} catch (DiscountDetailDAOException e) {
		}
	}

	public final void setRoundingAdjustment(String pRoundingAdjustment) {
		try {
			roundingAdjustment = pRoundingAdjustment;
		} catch (DiscountDetailDAOException e) {
		}
	}
}
