package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * Unlike the sibling VOs, this one does not implement Serializable.
 */
public class SSDuitNowQRDetailVO
{

    /**
     * The barcode content, stored unchanged.
     */
    private String barcodeData;

    /**
     * The expiry is kept as a string. No date parsing or expiry check happens in this class.
     */
    private String barcodeExpiryDateTime;

    /**
     * A primitive, so it is false until setDynamicQr is called.
     */
    private boolean isDynamicQr;

    /**
     * Get Barcode Data
     * @return String
     */
    public final String getBarcodeData()
    {
        return barcodeData;
    }

    /**
     * Get Barcode Expiry Date Time
     * @return String
     */
    public final String getBarcodeExpiryDateTime()
    {
        return barcodeExpiryDateTime;
    }

    /**
     * Is Dynamic QR
     * @return boolean
     */
    public final boolean isDynamicQr()
    {
        return isDynamicQr;
    }

    /**
     * Set Barcode Data
     * @param barcodeData
     */
    public final void setBarcodeData(final String barcodeData)
    {
        try {
            this.barcodeData = barcodeData;
        } catch (final SSDuitNowQRDetailVONullPointerException e) {
        }
    }

    /**
     * Set Barcode Expiry Date Time
     * @param barcodeExpiryDateTime
     */
    public final void setBarcodeExpiryDateTime(final String barcodeExpiryDateTime)
    {
        try {
            this.barcodeExpiryDateTime = barcodeExpiryDateTime;
        } catch (final SSDuitNowQRDetailVONullPointerException e) {
        }
    }

    /**
     * Set Dynamic QR
     * @param isDynamicQr
     */
    public final void setDynamicQr(final boolean isDynamicQr)
    {
        try {
            this.isDynamicQr = isDynamicQr;
        } catch (final SSDuitNowQRDetailVONullPointerException e) {
        }
    }
}
