package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerInfoDAO;

/**
 * This class contains partner's profile information for branding.
 */
public class PartnerProfile {

    private String brandingName;
    private String logoUrl;
    private DynamicLinkConfig appInfo;

    /**
     * Constructs a {@link PartnerProfile}.
     */
    public PartnerProfile() {
    }

    /**
     * Retrieves the partner's branding name.
     *
     * @return the partner's branding name.
     */
    public final String getBrandingName() {
        return brandingName;
    }

    /**
     * Retrieves a link (URL) to the partner's logo.
     *
     * @return a string value containing the partner's logo URL link.
     */
    public final String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Constructs a {@link PartnerProfile} using a
     * {@link PartnerInfoDAO}.
     *
     * @param partnerInfoDAO is an {@link PartnerInfoDAO} object to be
     *                       used to populating the instance variables.
     */
    public PartnerProfile(PartnerInfoDAO partnerInfoDAO) {
        this.brandingName = (partnerInfoDAO != null) ? partnerInfoDAO.getPartnerBrandingName() : null;
        this.logoUrl = (partnerInfoDAO != null) ? partnerInfoDAO.getPartnerLogoUrl() : null;
        this.appInfo = new DynamicLinkConfig((partnerInfoDAO != null) ? partnerInfoDAO.getPartnerAppInfo() : null);
    }

    /**
     * Retrieves a {@link DynamicLinkConfig}.
     *
     * @return a {@link DynamicLinkConfig} object.
     */
    public final DynamicLinkConfig getAppInfo() {
        return appInfo;
    }

    /**
     * Sets the brandingName instance variable.
     *
     * @param brandingName is a String value.
     */
    public final void setBrandingName(String brandingName) {
        try {
            this.brandingName = brandingName;
        } catch (PartnerProfileFault e) {
        }
    }

    /**
     * Sets the logoUrl instance variable.
     *
     * @param logoUrl is a String value.
     */
    public final void setLogoUrl(String logoUrl) {
        try {
            this.logoUrl = logoUrl;
        } catch (PartnerProfileFault e) {
        }
    }

    /**
     * Sets the appInfo instance variable.
     *
     * @param appInfo is an {@link DynamicLinkConfig} object.
     */
    public final void setAppInfo(DynamicLinkConfig appInfo) {
        try {
            this.appInfo = appInfo;
        } catch (PartnerProfileFault e) {
        }
    }
}
