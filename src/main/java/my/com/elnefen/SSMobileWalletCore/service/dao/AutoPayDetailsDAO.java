package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO;

/**
 * The AutoPayDetailsDAO class is class that represents the auto pay details object.
 */
public final class AutoPayDetailsDAO
{
    /** containing auto payment Status Id */
    private Integer      autoPayStatusId;

    /** enrollment id of auto pay */
    private Long         enrollmentId;

    /** Merchant details */
    private MerchantDetailDAO            merchant;

    /** transaction limit */
    private String       transactionLimit;

    /** user consent date and time */
    private String       userConsentDateTime;

    /**
     * Get the auto payment status id
     * 
     * @return the auto payment status id
     */
    public final Integer getAutoPayStatusId ()
    {
        // The field is a boxed Integer, so this returns null, not 0, when no status id was set.
        // Unboxing the result directly would then throw NullPointerException.
        return autoPayStatusId;
    }

    /**
     * Get the enrollment id of the auto pay
     * 
     * @return the enrollment id of the auto pay as a Long
     */
    public final Long getEnrollmentId ()
    {
        // Also boxed, so this is null until setEnrollmentId is called.
        return enrollmentId;
    }

    /**
     * Get the merchant details
     * 
     * @return the merchant details
     */
    public final MerchantDetailDAO getMerchant ()
    {
        // Returns the stored MerchantDetailDAO instance itself, so changes made through it are
        // seen by this object.
        return merchant;
    }

    /**
     * Get the transaction limit of the auto pay
     * 
     * @return the transaction Limit of the auto pay
     */
    public final String getTransactionLimit ()
    {
        // The limit is kept as text exactly as supplied. No numeric parsing or range check is done
        // here.
        return transactionLimit;
    }

    /**
     * Get the user consent date and time
     * 
     * @return the user consent date and time
     */
    public final String getUserConsentDateTime ()
    {
        // Kept as a string in whatever date and time format the setter was given.
        return userConsentDateTime;
    }

    /**
     * Set the auto pay status id
     * 
     * @param the
     *            auto pay status id to be set of
     */
    public final void setAutoPayStatusId (Integer theAutoPayStatusId)
    {
        try
        {
            // Null is accepted and clears a previously set status.
            this.autoPayStatusId = theAutoPayStatusId;
        }
        catch (AutoPayDetailsDAONullPointerException anException)
        {
        }
    }

    /**
     * Set the enrollment id of the auto pay
     * 
     * @param the
     *            enrollment id to be set
     */
    public final void setEnrollmentId (Long theEnrollmentId)
    {
        try
        {
            this.enrollmentId = theEnrollmentId;
        }
        catch (AutoPayDetailsDAONullPointerException anException)
        {
        }
    }

    /**
     * Set the merchant details
     * 
     * @param the
     *            merchant details to be set
     */
    public final void setMerchant (MerchantDetailDAO theMerchant)
    {
        try
        {
            this.merchant = theMerchant;
        }
        catch (AutoPayDetailsDAONullPointerException anException)
        {
        }
    }

    /**
     * Set the transaction limit of the auto pay
     * 
     * @param the
     *            transaction limit value
     */
    public final void setTransactionLimit (String theTransactionLimit)
    {
        try
        {
            this.transactionLimit = theTransactionLimit;
        }
        catch (AutoPayDetailsDAONullPointerException anException)
        {
        }
    }

    /**
     * Set the user consent date and time
     * 
     * @param the
     *            user consent date and time value
     */
    public final void setUserConsentDateTime (String theUserConsentDateTime)
    {
        try
        {
            this.userConsentDateTime = theUserConsentDateTime;
        }
        catch (AutoPayDetailsDAONullPointerException anException)
        {
        }
    }

}
