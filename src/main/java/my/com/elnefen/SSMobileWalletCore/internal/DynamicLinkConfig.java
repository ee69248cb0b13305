/*
 * Holds the seven settings used to build a dynamic link: link prefix, deep-link prefix, store id,
 * iOS bundle id, Android package name, fallback URL and a forced-redirect flag. The values are
 * either copied once from a PartnerAppInfoDAO or filled in one at a time through the setters, and
 * each getter returns exactly what was stored.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerAppInfoDAO;

public class DynamicLinkConfig {
    private String dynamicLinkPrefix;
    private String dynamicLinkDeepLinkPrefix;
    private String dynamicLinkAppStoreId;
    private String iosBundleId;
    private String androidPackageName;
    private String dynamicLinkFallbackUrl;
    private Boolean forcedRedirectEnabled;

    /**
     * Leaves all seven fields null, so callers are expected to fill in the ones they need through
     * the setters.
     */
    public DynamicLinkConfig() {
    }

    public final String getAndroidPackageName() {
        return androidPackageName;
    }

    public final String getDynamicLinkAppStoreId() {
        return dynamicLinkAppStoreId;
    }

    public final String getDynamicLinkDeepLinkPrefix() {
        return dynamicLinkDeepLinkPrefix;
    }

    public final String getDynamicLinkFallbackUrl() {
        return dynamicLinkFallbackUrl;
    }

    public final String getDynamicLinkPrefix() {
        return dynamicLinkPrefix;
    }

    public final String getIosBundleId() {
        return iosBundleId;
    }

    /**
     * Reads each value from the DAO once, at construction time, so later changes to the DAO's
     * fields are not seen here. A null DAO does not throw; it leaves every field null, the same
     * result as the no-argument constructor.
     */
    public DynamicLinkConfig(PartnerAppInfoDAO partnerAppInfoDao) {
        this.dynamicLinkPrefix = partnerAppInfoDao != null ? partnerAppInfoDao.getDynamicLinkPrefix() : null;
        this.dynamicLinkDeepLinkPrefix = partnerAppInfoDao != null ? partnerAppInfoDao.getDynamicLinkDeepLinkPrefix() : null;
        this.dynamicLinkAppStoreId = partnerAppInfoDao != null ? partnerAppInfoDao.getDynamicLinkAppStoreId() : null;
        this.iosBundleId = partnerAppInfoDao != null ? partnerAppInfoDao.getIosBundleId() : null;
        this.androidPackageName = partnerAppInfoDao != null ? partnerAppInfoDao.getAndroidPackageName() : null;
        this.dynamicLinkFallbackUrl = partnerAppInfoDao != null ? partnerAppInfoDao.getDynamicLinkFallbackURL() : null;
        // Kept as a boxed Boolean, so null (no DAO, or no value in it) stays distinct from false.
        // A caller that unboxes it must check for null first, because unboxing null throws
        // NullPointerException.
        this.forcedRedirectEnabled = partnerAppInfoDao != null ? partnerAppInfoDao.getForcedRedirectEnabled() : null;
    }

    public final void setAndroidPackageName(String androidPackageName) {
        this.androidPackageName = androidPackageName;
    }

    public final void setDynamicLinkAppStoreId(String dynamicLinkAppStoreId) {
        this.dynamicLinkAppStoreId = dynamicLinkAppStoreId;
    }

    public final void setDynamicLinkDeepLinkPrefix(String dynamicLinkDeepLinkPrefix) {
        this.dynamicLinkDeepLinkPrefix = dynamicLinkDeepLinkPrefix;
    }

    public final void setDynamicLinkFallbackUrl(String dynamicLinkFallbackUrl) {
        this.dynamicLinkFallbackUrl = dynamicLinkFallbackUrl;
    }

    public final void setDynamicLinkPrefix(String dynamicLinkPrefix) {
        this.dynamicLinkPrefix = dynamicLinkPrefix;
    }

    public final Boolean getForcedRedirectEnabled() {
        return forcedRedirectEnabled;
    }

    public final void setForcedRedirectEnabled(Boolean forcedRedirectEnabled) {
        this.forcedRedirectEnabled = forcedRedirectEnabled;
    }

    public final void setIosBundleId(String iosBundleId) {
        this.iosBundleId = iosBundleId;
    }

}
