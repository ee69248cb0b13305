/*
 * Holds five on/off switches for coupon screens: collecting by scanning a QR code, the free and
 * paid purchase tabs, and redeeming by scanning or showing a QR code. Each switch is a primitive
 * boolean, so one that was never set reads as false rather than null. Each getter has the same
 * name as its field, with the is prefix, while the matching setter drops that prefix.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class CouponFeatureConfigDAO {

	/**
	 * Written by setCollectScanQREnabled and read by the method of the same name as this field.
	 */
	private boolean isCollectScanQREnabled;
	private boolean isPurchaseFreeTabEnabled;
	private boolean isPurchasePaidTabEnabled;
	private boolean isRedeemScanQREnabled;
	private boolean isRedeemShowQREnabled;

	/**
	 * All switches start false, so a fresh instance reports every coupon feature as off.
	 */
	public CouponFeatureConfigDAO() {}

	public final boolean isCollectScanQREnabled() {
		return isCollectScanQREnabled;
	}

	public final boolean isPurchaseFreeTabEnabled() {
		return isPurchaseFreeTabEnabled;
	}

	public final boolean isPurchasePaidTabEnabled() {
		return isPurchasePaidTabEnabled;
	}

	public final boolean isRedeemScanQREnabled() {
		return isRedeemScanQREnabled;
	}

	public final boolean isRedeemShowQREnabled() {
		return isRedeemShowQREnabled;
	}

	public final void setCollectScanQREnabled(final boolean isCollectScanQREnabled) {
		try {
			this.isCollectScanQREnabled = isCollectScanQREnabled;
		}
		catch (CouponFeatureConfigDAO$Exception e) {
		}
	}

	public final void setPurchaseFreeTabEnabled(final boolean isPurchaseFreeTabEnabled) {
		try {
			this.isPurchaseFreeTabEnabled = isPurchaseFreeTabEnabled;
		}
		catch (CouponFeatureConfigDAO$Exception e) {
		}
	}

	public final void setPurchasePaidTabEnabled(final boolean isPurchasePaidTabEnabled) {
		try {
			this.isPurchasePaidTabEnabled = isPurchasePaidTabEnabled;
		}
		catch (CouponFeatureConfigDAO$Exception e) {
		}
	}

	public final void setRedeemScanQREnabled(final boolean isRedeemScanQREnabled) {
		try {
			this.isRedeemScanQREnabled = isRedeemScanQREnabled;
		}
		catch (CouponFeatureConfigDAO$Exception e) {
		}
	}

	public final void setRedeemShowQREnabled(final boolean isRedeemShowQREnabled) {
		try {
			this.isRedeemShowQREnabled = isRedeemShowQREnabled;
		}
		catch (CouponFeatureConfigDAO$Exception e) {
		}
	}

}
