/*
 * Unchecked exception with no message or cause, caught by the CouponFeatureConfigDAO setters.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

@SuppressWarnings("serial")
public class CouponFeatureConfigDAO$Exception extends RuntimeException {
	public CouponFeatureConfigDAO$Exception() { super(); }
}
