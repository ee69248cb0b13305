/*
 * Carries a merchant group's id, logo URL and name. It is built empty and filled by setters, or
 * copied in one step from a MerchantGroupDAO.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO;

public class SSMerchantGroupVO {
    private String merchantGroupId;
    private String merchantGroupLogoUrl;
    private String merchantGroupName;

    /**
     * Leaves all three fields null so callers can fill them through the setters.
     */
    public SSMerchantGroupVO() {}

    public final String getMerchantGroupId() {
        return this.merchantGroupId;
    }

    public final String getMerchantGroupLogoUrl() {
        return this.merchantGroupLogoUrl;
    }

    public final String getMerchantGroupName() {
        return this.merchantGroupName;
    }

    public final void setMerchantGroupId(String merchantGroupId) {
        try {
            this.merchantGroupId = merchantGroupId;
        } catch (SSMerchantGroupVOException e) {
        }
    }

    public final void setMerchantGroupLogoUrl(String merchantGroupLogoUrl) {
        try {
            this.merchantGroupLogoUrl = merchantGroupLogoUrl;
        } catch (SSMerchantGroupVOException e) {
        }
    }

    public final void setMerchantGroupName(String merchantGroupName) {
        try {
            this.merchantGroupName = merchantGroupName;
        } catch (SSMerchantGroupVOException e) {
        }
    }

    /**
     * Copies the three group values from the DAO in id, name, logo order; a null DAO returns at
     * once, leaving all three fields null.
     */
    public SSMerchantGroupVO(MerchantGroupDAO dao) {
        if (dao == null) {
            return;
        }
        this.merchantGroupId = dao.getMerchantGroupId();
        this.merchantGroupName = dao.getMerchantGroupName();
        this.merchantGroupLogoUrl = dao.getMerchantGroupLogoUrl();
    }
}
