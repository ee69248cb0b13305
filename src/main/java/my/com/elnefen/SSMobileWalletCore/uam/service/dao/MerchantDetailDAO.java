/*
 * Carries the details of one merchant: names, contact and address text, image and logo links, an
 * ordering flag, a location object and three lists of nested records. The empty constructor leaves
 * every field at its default (null, or false for the ordering flag), and the four-argument one
 * fills only the name, subtitle, image and logo fields. Every other field is filled afterwards
 * through its setter, and each getter returns exactly what was last stored, including the same
 * list instance.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import java.util.List;

public final class MerchantDetailDAO {
    private String businessRegName;
    private GeoLocationInfoDAO geoLocation;
    /**
     * Defaults to false, so a merchant built by either constructor reports not open for order
     * until setOpenForOrder(true) is called.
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
     * Link and third-party service entries reuse the generic parameter record, so their meaning
     * sits in each ParameterDAO's id, name and value slots rather than in dedicated fields.
     */
    private List<ParameterDAO> merchantUrlList;
    private String mid;
    /**
     * Holds one entry per day record; this class does not check that days are unique, ordered or
     * complete.
     */
    private List<OperatingHoursDetailDAO> operatingHoursList;
    private String shopLogo;
    private String shopName;
    private List<ParameterDAO> supported3rdPartyServiceList;

    /**
     * Leaves all seventeen fields at their Java defaults, so every value must come from the
     * setters.
     */
    public MerchantDetailDAO(){

    }

    /**
     * Sets only the four display fields; for example new MerchantDetailDAO("A", "B", u1, u2)
     * yields getMerchantName() "A" and getMerchantId() null, with the lists and location still
     * null.
     */
    public MerchantDetailDAO(String merchantName, String merchantSubtitle, String merchantImageUrl, String merchantLogoUrl) {
        // No merchantId is passed in, so this leaves the field unchanged.
        this.merchantId = this.merchantId;
        this.merchantName = merchantName;
        this.merchantSubtitle = merchantSubtitle;
        this.merchantImageUrl = merchantImageUrl;
        this.merchantLogoUrl = merchantLogoUrl;
    }

    public final String getBusinessRegName() {
        return this.businessRegName;
    }

    public final GeoLocationInfoDAO getGeoLocation() {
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
     * Returns the stored list itself, so adding to or removing from it changes this object's state
     * too; null until set.
     */
    public final List<ParameterDAO> getMerchantUrlList() {
        return this.merchantUrlList;
    }

    public final String getMid() {
        return this.mid;
    }

    public final List<OperatingHoursDetailDAO> getOperatingHoursList() {
        return this.operatingHoursList;
    }

    public final String getShopLogo() {
        return this.shopLogo;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final List<ParameterDAO> getSupported3rdPartyServiceList() {
        return this.supported3rdPartyServiceList;
    }

    /**
     * The getter and setter drop the "is" from the field name (isOpenForOrder / setOpenForOrder),
     * the bean pattern for a boolean property named openForOrder.
     */
    public final boolean isOpenForOrder() {
        return this.isOpenForOrder;
    }

    public final void setBusinessRegName(String businessRegName) {
        try {
            this.businessRegName = businessRegName;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setGeoLocation(GeoLocationInfoDAO geoLocation) {
        try {
            this.geoLocation = geoLocation;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setMerchantAboutInfo(String merchantAboutInfo) {
        try {
            this.merchantAboutInfo = merchantAboutInfo;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setMerchantAddress(String merchantAddress) {
        try {
            this.merchantAddress = merchantAddress;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setMerchantContactNo(String merchantContactNo) {
        try {
            this.merchantContactNo = merchantContactNo;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setMerchantId(String merchantId) {
        try {
            this.merchantId = merchantId;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setMerchantImageUrl(String merchantImageUrl) {
        try {
            this.merchantImageUrl = merchantImageUrl;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setMerchantLogoUrl(String merchantLogoUrl) {
        try {
            this.merchantLogoUrl = merchantLogoUrl;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setMerchantName(String merchantName) {
        try {
            this.merchantName = merchantName;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setMerchantSubtitle(String merchantSubtitle) {
        try {
            this.merchantSubtitle = merchantSubtitle;
        } catch (MerchantDetailDAOException e) {
        }
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getMerchantUrlList().
     */
    public final void setMerchantUrlList(List<ParameterDAO> merchantUrlList) {
        try {
            this.merchantUrlList = merchantUrlList;
        } catch (MerchantDetailDAOException e) {
        }
    }

    /**
     * Kept separate from merchantId; the two are set independently and nothing here keeps them in
     * agreement.
     */
    public final void setMid(String mid) {
        try {
            this.mid = mid;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setOpenForOrder(boolean isOpenForOrder) {
        try {
            this.isOpenForOrder = isOpenForOrder;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setOperatingHoursList(List<OperatingHoursDetailDAO> operatingHoursList) {
        try {
            this.operatingHoursList = operatingHoursList;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setShopLogo(String shopLogo) {
        try {
            this.shopLogo = shopLogo;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setShopName(String shopName) {
        try {
            this.shopName = shopName;
        } catch (MerchantDetailDAOException e) {
        }
    }

    public final void setSupported3rdPartyServiceList(List<ParameterDAO> supported3rdPartyServiceList) {
        try {
            this.supported3rdPartyServiceList = supported3rdPartyServiceList;
        } catch (MerchantDetailDAOException e) {
        }
    }
}
