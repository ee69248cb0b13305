/*
 * Holds the display and contact details of one merchant, including its geo location, operating
 * hours and the URL and third-party service lists, as a plain bean built by the default
 * constructor and filled through setters. No logic links one field to another, and nothing checks
 * that they agree, such as shop name against merchant name. Because the class is Serializable,
 * serializing it also serializes the geo location object and each stored list with its elements,
 * so those must be serializable too or the write fails.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;
import java.util.List;

public class SSMerchantDetailVO implements Serializable {
    private String businessRegName;
    private GeoLocationInfoVO geoLocation;
    /**
     * Defaults to false until setOpenForOrder is called; the getter is isOpenForOrder and the
     * setter drops the is prefix, the usual bean naming for a boolean property.
     */
    private boolean isOpenForOrder;
    private String merchantAboutInfo;
    private String merchantAddress;
    private String merchantContactNo;
    private String merchantId;
    private String merchantImageUrl;
    private String merchantLogoUrl;
    private String merchantName;
    private String merchantSubtitle;
    /**
     * Declared with a wildcard so a list of any SSParameterVO subtype can be stored; the getter
     * casts it back to List<SSParameterVO>.
     */
    private List<? extends SSParameterVO> merchantUrlList;
    private String mid;
    /**
     * Per-day opening data; each element carries a day id, two open flags and its own period list.
     */
    private List<? extends SSOperatingHoursDetailVO> operatingHoursList;
    private String shopLogo;
    private String shopName;
    private List<? extends SSParameterVO> supported3rdPartyServiceList;

    public final String getBusinessRegName() {
        return this.businessRegName;
    }

    public final GeoLocationInfoVO getGeoLocation() {
        return this.geoLocation;
    }

    public final String getMerchantAboutInfo() {
        return this.merchantAboutInfo;
    }

    public final String getMerchantAddress() {
        return this.merchantAddress;
    }

    public final String getMerchantContactNo() {
        return this.merchantContactNo;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getMerchantImageUrl() {
        return this.merchantImageUrl;
    }

    public final String getMerchantLogoUrl() {
        return this.merchantLogoUrl;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getMerchantSubtitle() {
        return this.merchantSubtitle;
    }

    /**
     * Returns the same list object that was set, viewed as List<SSParameterVO>; no copy is made,
     * so changes through the result are seen by this object, and null comes back if nothing was
     * set.
     */
    public final List<SSParameterVO> getMerchantUrlList() {
        return (List<SSParameterVO>) this.merchantUrlList;
    }

    public final String getMid() {
        return this.mid;
    }

    /**
     * Same pattern as the URL list: the stored reference is returned as
     * List<SSOperatingHoursDetailVO>, or null when unset.
     */
    public final List<SSOperatingHoursDetailVO> getOperatingHoursList() {
        return (List<SSOperatingHoursDetailVO>) this.operatingHoursList;
    }

    public final String getShopLogo() {
        return this.shopLogo;
    }

    public final String getShopName() {
        return this.shopName;
    }

    /**
     * Returns the third-party service list by reference, cast to List<SSParameterVO>; null until
     * setSupported3rdPartyServiceList is called.
     */
    public final List<SSParameterVO> getSupported3rdPartyServiceList() {
        return (List<SSParameterVO>) this.supported3rdPartyServiceList;
    }

    public final boolean isOpenForOrder() {
        return this.isOpenForOrder;
    }

    public final void setBusinessRegName(String businessRegName) {
        try {
            this.businessRegName = businessRegName;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    /**
     * The object is stored as given, so a later change to that GeoLocationInfoVO is visible
     * through getGeoLocation.
     */
    public final void setGeoLocation(GeoLocationInfoVO geoLocationVO) {
        try {
            this.geoLocation = geoLocationVO;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setMerchantAboutInfo(String merchantAboutInfo) {
        try {
            this.merchantAboutInfo = merchantAboutInfo;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setMerchantAddress(String merchantAddress) {
        try {
            this.merchantAddress = merchantAddress;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setMerchantContactNo(String merchantContactNo) {
        try {
            this.merchantContactNo = merchantContactNo;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setMerchantId(String merchantId) {
        try {
            this.merchantId = merchantId;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setMerchantImageUrl(String merchantImageUrl) {
        try {
            this.merchantImageUrl = merchantImageUrl;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setMerchantLogoUrl(String merchantLogoUrl) {
        try {
            this.merchantLogoUrl = merchantLogoUrl;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setMerchantName(String merchantName) {
        try {
            this.merchantName = merchantName;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setMerchantSubtitle(String merchantSubtitle) {
        try {
            this.merchantSubtitle = merchantSubtitle;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    /**
     * Keeps the caller's list reference, so caller and this object share one list afterwards; null
     * is accepted and later returned by the getter.
     */
    public final void setMerchantUrlList(List<? extends SSParameterVO> merchantUrlList) {
        try {
            this.merchantUrlList = merchantUrlList;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setMid(String mid) {
        try {
            this.mid = mid;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setOpenForOrder(boolean isOpenForOrder) {
        try {
            this.isOpenForOrder = isOpenForOrder;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    /**
     * Stores the reference as given; an empty list and null stay distinct, since the getter hands
     * back whichever was set.
     */
    public final void setOperatingHoursList(List<? extends SSOperatingHoursDetailVO> operatingHoursList) {
        try {
            this.operatingHoursList = operatingHoursList;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setShopLogo(String shopLogo) {
        try {
            this.shopLogo = shopLogo;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setShopName(String shopName) {
        try {
            this.shopName = shopName;
        } catch (SSMerchantDetailVOException e) {
        }
    }

    public final void setSupported3rdPartyServiceList(List<? extends SSParameterVO> supported3rdPartyServiceList) {
        try {
            this.supported3rdPartyServiceList = supported3rdPartyServiceList;
        } catch (SSMerchantDetailVOException e) {
        }
    }
}
