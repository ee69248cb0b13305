/*
 * Holds one merchant category as plain mutable fields: an id, a name and two limit values, each
 * read and written through its own getter and setter with no validation, so any field never set
 * reads as null.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class MerchantCategoryDAO {
    /**
     * Both limits are kept as text, not numbers; any parsing or comparison of them, and what a
     * null or non-numeric value means, is left to the caller.
     */
    private String maxDailyLimit;
    private String maxTxnLimit;
    private String merchantCategoryId;
    private String merchantCategoryName;

    public MerchantCategoryDAO() {
    }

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
        } catch (MerchantCategoryDAOException e) {
        }
    }

    public final void setMaxTxnLimit(String maxTxnLimit) {
        try {
            this.maxTxnLimit = maxTxnLimit;
        } catch (MerchantCategoryDAOException e) {
        }
    }

    public final void setMerchantCategoryId(String merchantCategoryId) {
        try {
            this.merchantCategoryId = merchantCategoryId;
        } catch (MerchantCategoryDAOException e) {
        }
    }

    public final void setMerchantCategoryName(String merchantCategoryName) {
        try {
            this.merchantCategoryName = merchantCategoryName;
        } catch (MerchantCategoryDAOException e) {
        }
    }
}
