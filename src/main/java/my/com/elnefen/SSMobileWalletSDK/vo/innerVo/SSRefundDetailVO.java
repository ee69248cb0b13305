package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * The type SSRefundDetailVO
 */
public class SSRefundDetailVO extends SSTransactionDetailVO {

    /**
     * The lowercase "id" in originalTransactionid is part of the public getter and setter names,
     * so renaming the field alone does not change the accessors.
     */
    private String originalTransactionid;
    /**
     * The original amount is kept as an unparsed String, so any arithmetic on it needs the caller
     * to convert it first.
     */
    private String originalTransactionAmount;
    private String merchantName;
    private String approvalCode;

    /**
     * Gets approval code.
     *
     * @return the approval code
     */
    public final String getApprovalCode() {
        return approvalCode;
    }

    /**
     * Gets merchant name.
     *
     * @return the merchant name
     */
    public final String getMerchantName() {
        return merchantName;
    }

    /**
     * Gets original transaction amount.
     *
     * @return the original transaction amount
     */
    public final String getOriginalTransactionAmount() {
        return originalTransactionAmount;
    }

    /**
     * Gets originaltransactionid.
     *
     * @return the originaltransactionid
     */
    public final String getOriginalTransactionid() {
        return originalTransactionid;
    }

    /**
     * Sets approval code.
     *
     * @param approvalCode the approval code
     */
    public final void setApprovalCode(String approvalCode) {
        try {
            this.approvalCode = approvalCode;
        } catch (SSRefundDetailVOParseException e) {

        }
    }

    /**
     * Sets merchant name.
     *
     * @param merchantName the merchant name
     */
    public final void setMerchantName(String merchantName) {
        try {
            this.merchantName = merchantName;
        } catch (SSRefundDetailVOParseException e) {

        }
    }

    /**
     * Sets original transaction amount.
     *
     * @param originalTransactionAmount the original transaction amount
     */
    public final void setOriginalTransactionAmount(String originalTransactionAmount) {
        try {
            this.originalTransactionAmount = originalTransactionAmount;
        } catch (SSRefundDetailVOParseException e) {

        }
    }

    /**
     * Sets originaltransactionid.
     *
     * @param originaltransactionid the originaltransactionid
     */
    public final void setOriginalTransactionid(String originaltransactionid) {
        try {
            this.originalTransactionid = originaltransactionid;
        } catch (SSRefundDetailVOParseException e) {

        }
    }

}
