/*
 * Holds boolean flags for which transaction features are supported, each read through an is-getter
 * and written through a setter. There is no constructor, so every flag starts false until a setter
 * sets it. Most setters just store their argument. The two top-up payment setters instead call
 * each other, so the IPay88 and Netpay flags are never both left true by setter calls.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class TransactionFeatureSupportedDAO
{
    // 1. Private Instance Variables
    private boolean        isBillPaymentSupported;

    private boolean        isBindCardSupported;

    private boolean        isEcommerceSupported;

    private boolean        isHigherLimitSupported;

    private boolean        isP2PSupported;

    private boolean        isPreAuthSupported;

    private boolean        isRewardPointsSupported;

    private boolean        isSpendingInAppPurchaseSupported;

    private boolean        isSpendingPassthroughSupported;

    private boolean        isSpendingQRCustomerPresentedSupported;

    private boolean        isSpendingQRMerchantPresentedSupported;

    /**
     * This flag is paired with the Netpay flag below. Setting either one true through its setter
     * clears the other, so after any sequence of setter calls at most one of them is true, while
     * both may be false.
     */
    private boolean        isTopUpIPay88Supported;

    private boolean        isTopUpNetpaySupported;

    /**
     * Unlike the two flags above, this physical-card top-up flag is independent and is never
     * changed by either top-up payment setter.
     */
    private boolean        isTopUpPhysicalCardSupported;

    private boolean        isSplitBillSupported;

    private boolean        isWithdrawalSupported;

    private boolean        isPremiumCardSupported;

    // 2. Private Constants

    // 3. Constructors

    // 4. Private Override Methods

    // 5. Private Methods

    // 6. Public Methods

    // 7. Public Override Methods

    public final boolean isBillPaymentSupported()
    {
        return isBillPaymentSupported;
    }

    public final boolean isBindCardSupported()
    {
        return isBindCardSupported;
    }

    public final boolean isEcommerceSupported()
    {
        return isEcommerceSupported;
    }

    public final boolean isHigherLimitSupported()
    {
        return isHigherLimitSupported;
    }

    public final boolean isP2PSupported()
    {
        return isP2PSupported;
    }

    public final boolean isPreAuthSupported()
    {
        return isPreAuthSupported;
    }

    public final boolean isRewardPointsSupported()
    {
        return isRewardPointsSupported;
    }

    public final boolean isSpendingInAppPurchaseSupported()
    {
        return isSpendingInAppPurchaseSupported;
    }

    public final boolean isSpendingPassthroughSupported()
    {
        return isSpendingPassthroughSupported;
    }

    public final boolean isSpendingQRCustomerPresentedSupported()
    {
        return isSpendingQRCustomerPresentedSupported;
    }

    public final boolean isSpendingQRMerchantPresentedSupported()
    {
        return isSpendingQRMerchantPresentedSupported;
    }

    /**
     * Returns false right after setTopUpNetpaySupported(true), even if this flag was set true
     * earlier.
     */
    public final boolean isTopUpIPay88Supported()
    {
        return isTopUpIPay88Supported;
    }

    /**
     * Returns false right after setTopUpIPay88Supported(true), even if this flag was set true
     * earlier.
     */
    public final boolean isTopUpNetpaySupported()
    {
        return isTopUpNetpaySupported;
    }

    public final boolean isTopUpPhysicalCardSupported()
    {
        return isTopUpPhysicalCardSupported;
    }

    public final boolean isSplitBillSupported()
    {
        return isSplitBillSupported;
    }

    public final boolean isWithdrawalSupported()
    {
        return isWithdrawalSupported;
    }

    public final boolean isPremiumCardSupported()
    {
        return isPremiumCardSupported;
    }

    /**
     * Each plain setter stores its argument directly and leaves every other flag unchanged, unlike
     * the IPay88 and Netpay setters further down.
     */
    public final void setBillPaymentSupported(boolean isBillPaymentSupported)
    {
        try
        {
            this.isBillPaymentSupported = isBillPaymentSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setBindCardSupported(boolean isBindCardSupported)
    {
        try
        {
            this.isBindCardSupported = isBindCardSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setEcommerceSupported(boolean isEcommerceSupported)
    {
        try
        {
            this.isEcommerceSupported = isEcommerceSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setHigherLimitSupported(boolean isHigherLimitSupported)
    {
        try
        {
            this.isHigherLimitSupported = isHigherLimitSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setP2PSupported(boolean isP2PSupported)
    {
        try
        {
            this.isP2PSupported = isP2PSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setPreAuthSupported(boolean isPreAuthSupported)
    {
        try
        {
            this.isPreAuthSupported = isPreAuthSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setRewardPointsSupported(boolean isRewardPointsSupported)
    {
        try
        {
            this.isRewardPointsSupported = isRewardPointsSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setSpendingInAppPurchaseSupported(boolean isSpendingInAppPurchaseSupported)
    {
        try
        {
            this.isSpendingInAppPurchaseSupported = isSpendingInAppPurchaseSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setSpendingPassthroughSupported(boolean isSpendingPassthroughSupported)
    {
        try
        {
            this.isSpendingPassthroughSupported = isSpendingPassthroughSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setSpendingQRCustomerPresentedSupported(boolean isSpendingQRCustomerPresentedSupported)
    {
        try
        {
            this.isSpendingQRCustomerPresentedSupported = isSpendingQRCustomerPresentedSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setSpendingQRMerchantPresentedSupported(boolean isSpendingQRMerchantPresentedSupported)
    {
        try
        {
            this.isSpendingQRMerchantPresentedSupported = isSpendingQRMerchantPresentedSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    public final void setSplitBillSupported(boolean isSplitBillSupported)
    {
        try
        {
            this.isSplitBillSupported = isSplitBillSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the isTopUpIPay88Supported and keeps this supported payment method mutually exclusive to the Netpay supported flag.
     *
     * @param isTopUpIPay88Supported
     */
    public final void setTopUpIPay88Supported(boolean isTopUpIPay88Supported)
    {
        // Only a true value makes this call, and the call passes false, which does not call back
        // here, so the two setters nest at most one level deep. Example: with Netpay true,
        // setTopUpIPay88Supported(true) calls setTopUpNetpaySupported(false), which sets Netpay
        // false and returns; then IPay88 becomes true.
        if(isTopUpIPay88Supported == true)
        {
            // If IPay88 is supported, this means that net pay cannot be supported
            setTopUpNetpaySupported(false);
        }

        // This assignment runs after the call above, so the flag ends up exactly as requested.
        // Passing false only clears this flag and leaves Netpay as it was.
        this.isTopUpIPay88Supported = isTopUpIPay88Supported;
    }

    /**
     * Mirrors the IPay88 setter. Example: with IPay88 true, setTopUpNetpaySupported(true) first
     * runs setTopUpIPay88Supported(false), which clears IPay88 without calling back, and then
     * stores true here.
     */
    public final void setTopUpNetpaySupported(boolean isTopUpNetpaySupported)
    {
        // If Netpay is supported
        if(isTopUpNetpaySupported == true)
        {
            // Then iPay88 cannot be supported
            setTopUpIPay88Supported(false);
        }

        // This runs after the call above, so the other setter's false never overwrites the value
        // requested here. Calling with false leaves the IPay88 flag untouched.
        this.isTopUpNetpaySupported = isTopUpNetpaySupported;
    }

    /**
     * This setter is independent of the paired top-up setters, so setting it true does not clear
     * either the IPay88 or the Netpay flag.
     */
    public final void setTopUpPhysicalCardSupported(boolean isTopUpPhysicalCardSupported)
    {
        try
        {
            this.isTopUpPhysicalCardSupported = isTopUpPhysicalCardSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }

    /**
     * Like the other plain setters, this one changes only its own flag. Callers can set flags in
     * any order, with no calls needed beforehand.
     */
    public final void setWithdrawalSupported(boolean isWithdrawalSupported)
    {
        try
        {
            this.isWithdrawalSupported = isWithdrawalSupported;
        }
        catch (final TransactionFeatureSupportedDAOError exp)
        {

        }
    }
}
