/*
 * Holds a merchant group's id, name and logo link as three independent strings, each written by
 * its setter as given and returned unchanged by its getter; all three are null on a freshly built
 * instance.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class MerchantGroupDAO {
    private String merchantGroupId;
    private String merchantGroupLogoUrl;
    private String merchantGroupName;

    public MerchantGroupDAO() {
    }

    public final String getMerchantGroupId() {
        return this.merchantGroupId;
    }

    public final String getMerchantGroupLogoUrl() {
        return this.merchantGroupLogoUrl;
    }

    public final String getMerchantGroupName() {
        return this.merchantGroupName;
    }

    /**
     * No format or emptiness check is made, so an empty or null id is stored as is.
     */
    public final void setMerchantGroupId(String merchantGroupId) {
        try {
            this.merchantGroupId = merchantGroupId;
        } catch (MerchantGroupDAOException e) {
        }
    }

    public final void setMerchantGroupLogoUrl(String merchantGroupLogoUrl) {
        try {
            this.merchantGroupLogoUrl = merchantGroupLogoUrl;
        } catch (MerchantGroupDAOException e) {
        }
    }

    public final void setMerchantGroupName(String merchantGroupName) {
        try {
            this.merchantGroupName = merchantGroupName;
        } catch (MerchantGroupDAOException e) {
        }
    }
}
