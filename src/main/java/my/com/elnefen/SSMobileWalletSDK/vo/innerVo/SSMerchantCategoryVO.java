/*
 * Carries one merchant category's id, name and two limits, all kept as strings, as a response
 * value object. It is filled either by the no-argument constructor followed by the setters, or in
 * one step from a MerchantCategoryDAO whose four values are copied field by field.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO;

public class SSMerchantCategoryVO extends SSResponseVO {
    private String merchantCategoryId;
    private String merchantCategoryName;
    /**
     * Limit per transaction, held as a string exactly as supplied; no parsing or range check is
     * done in this class.
     */
    private String maxTxnLimit;
    private String maxDailyLimit;

    public SSMerchantCategoryVO() {}

    public final String getMaxDailyLimit() {
        return this.maxDailyLimit;
    }

    public final String getMaxTxnLimit() {
        return this.maxTxnLimit;
    }

    public final String getMerchantCategoryId() {
        return this.merchantCategoryId;
    }

    public final String getMerchantCategoryName() {
        return this.merchantCategoryName;
    }

    public final void setMaxDailyLimit(String maxDailyLimit) {
        try {
            this.maxDailyLimit = maxDailyLimit;
        } catch (SSMerchantCategoryVOException e) {
        }
    }

    public final void setMaxTxnLimit(String maxTxnLimit) {
        try {
            this.maxTxnLimit = maxTxnLimit;
        } catch (SSMerchantCategoryVOException e) {
        }
    }

    public final void setMerchantCategoryId(String merchantCategoryId) {
        try {
            this.merchantCategoryId = merchantCategoryId;
        } catch (SSMerchantCategoryVOException e) {
        }
    }

    public final void setMerchantCategoryName(String merchantCategoryName) {
        try {
            this.merchantCategoryName = merchantCategoryName;
        } catch (SSMerchantCategoryVOException e) {
        }
    }

    /**
     * Copies id, name and both limits from the DAO. A null DAO returns early and leaves every
     * field null rather than throwing.
     */
    public SSMerchantCategoryVO(MerchantCategoryDAO dao) {
        if (dao == null) {
            return;
        }
        this.merchantCategoryId = dao.getMerchantCategoryId();
        this.merchantCategoryName = dao.getMerchantCategoryName();
        this.maxTxnLimit = dao.getMaxTxnLimit();
        this.maxDailyLimit = dao.getMaxDailyLimit();
    }
}
