package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO;

/**
 * Adds pre-auth fields on top of the inherited transaction detail; this class has no copy method.
 */
public class SSPreAuthDetailVO extends SSTransactionDetailVO implements Serializable {

    private String mid;
    private SSMobileWalletCoreEnumType.PreAuthMethodType preAuthMethod;
    /**
     * Holds the core-layer DAO type, where SSSpendingDetailVO uses GeoLocationInfoVO. The setter
     * stores the reference it is given, so later changes through either side show up in both.
     */
    private GeoLocationInfoDAO geoLocationInfo;

    /**
     * Gets geo location info.
     *
     * @return the geo location info
     */
    public final GeoLocationInfoDAO getGeoLocationInfo() {
        return geoLocationInfo;
    }

    /**
     * Gets mid.
     *
     * @return the mid
     */
    public final String getMid() {
        return mid;
    }

    /**
     * Gets pre auth method.
     *
     * @return the pre auth method
     */
    public final SSMobileWalletCoreEnumType.PreAuthMethodType getPreAuthMethod() {
        return preAuthMethod;
    }

    /**
     * Sets geo location info.
     *
     * @param geoLocationInfo the geo location info
     */
    public final void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo) {
        try {
            this.geoLocationInfo = geoLocationInfo;
        } catch (SSPreAuthDetailVOIOException e) {

        }
    }

    /**
     * Sets mid.
     *
     * @param mid the mid
     */
    public final void setMid(String mid) {
        try {
            this.mid = mid;
        } catch (SSPreAuthDetailVOIOException e) {

        }
    }

    /**
     * Sets pre auth method.
     *
     * @param preAuthMethod the pre auth method
     */
    public final void setPreAuthMethod(SSMobileWalletCoreEnumType.PreAuthMethodType preAuthMethod) {
        try {
            this.preAuthMethod = preAuthMethod;
        } catch (SSPreAuthDetailVOIOException e) {

        }
    }
}
