/*
 * Mutable holder for a DuitNow QR code's barcode data, its expiry date-time and whether the code
 * is dynamic. Each of the three fields carries the GsonExclusionDeserializer annotation, and the
 * setters store values unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public final class DuitNowQRDetailDAO {

	@GsonExclusionDeserializer
	private String	barcodeData;
	/**
	 * Kept as a raw string; nothing here parses it or compares it with the current time.
	 */
	@GsonExclusionDeserializer
	private String	barcodeExpiryDateTime;
	/**
	 * Primitive, so it reads false until setDynamicQr(true) is called.
	 */
	@GsonExclusionDeserializer
	private boolean	isDynamicQr;

	public final String getBarcodeData() {
		return barcodeData;
	}

	public final String getBarcodeExpiryDateTime() {
		return barcodeExpiryDateTime;
	}

	public final boolean isDynamicQr() {
		return isDynamicQr;
	}

	public final void setBarcodeData(String pBarcodeData) {
		try {
			barcodeData = pBarcodeData;
		} catch (DuitNowQRDetailDAOException e) {
		}
	}

	public final void setBarcodeExpiryDateTime(String pBarcodeExpiryDateTime) {
		try {
			barcodeExpiryDateTime = pBarcodeExpiryDateTime;
		} catch (DuitNowQRDetailDAOException e) {
		}
	}

	public final void setDynamicQr(boolean pIsDynamicQr) {
		try {
			isDynamicQr = pIsDynamicQr;
		} catch (DuitNowQRDetailDAOException e) {
		}
	}
}
