/*
 * Mutable holder for a coupon's code, name and number plus one nested DiscountDetailDAO. Callers
 * fill it through the setters and read it back through the getters, and no value is validated or
 * converted on the way.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class CouponDetailDAO {

	private String				couponCode;
	private String				couponName;
	private String				couponNo;
	/**
	 * Holds the very reference passed to setDiscountDetail, so later changes made through that
	 * object show up here too.
	 */
	private DiscountDetailDAO	discountDetail;

	public final String getCouponCode() {
		return couponCode;
	}

	public final String getCouponName() {
		return couponName;
	}

	public final String getCouponNo() {
		return couponNo;
	}

	public final DiscountDetailDAO getDiscountDetail() {
		return discountDetail;
	}

	public final void setCouponCode(String pCouponCode) {
		try {
			couponCode = pCouponCode;
		} catch (CouponDetailDAOException e) {
		}
	}

	public final void setCouponName(String pCouponName) {
		try {
			couponName = pCouponName;
		} catch (CouponDetailDAOException e) {
		}
	}

	public final void setCouponNo(String pCouponNo) {
		try {
			couponNo = pCouponNo;
		} catch (CouponDetailDAOException e) {
		}
	}

	public final void setDiscountDetail(DiscountDetailDAO pDiscountDetail) {
		try {
			discountDetail = pDiscountDetail;
		} catch (CouponDetailDAOException e) {
		}
	}
}
