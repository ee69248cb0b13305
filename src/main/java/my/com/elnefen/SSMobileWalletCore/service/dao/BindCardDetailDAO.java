package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO;

/**
 * The BindCardDetailDAO class is class that represents the bind card detail object.
 *
 */
public final class BindCardDetailDAO
{
    /** The amount */
    private String amount;

    /** The credit/debit card information of this bind card. */
    private WalletCardDAO creditDebitCard;
    
    /** Device IP */
    private String deviceIp;
    
    /** The ID of the e-commerce method. */
    private int ecomMethodId;
    
    /** The gateway type ID. */
    private int   gatewayTypeId;
    
    /** The information about the geo location of the caller. */
    private GeoLocationInfoDAO geoLocationInfo;
    
    /** The merchant ID. */
    private String mid;
    
    /** The processing fee. */
    private String processingFee;
    
    /** The user profile. */
    private UserProfileDAO userProfile;
   
    /**
     * Get the amount
     * 
     * @return the amount as a String
     */
    public final String getAmount ()
    {
        // The amount is text, with no parsing here, and null until setAmount is called.
        return this.amount;
    }
    
    /** 
     * Get the creditDebitCard object
     * @return the creditDebitCard object
     */
    public final WalletCardDAO getCreditDebitCard ()
    {
        // Returns the stored WalletCardDAO instance, so edits made through it change this bind
        // card's card data.
        return this.creditDebitCard;
    }
    
    /**
     * Get the device IP
     * 
     * @return the device IP as a string
     */
    public final String getDeviceIp ()
    {
        // The IP is kept as a plain string, and its format is not checked.
        return this.deviceIp;
    }
    
    /**
     * Get the e-commerce method ID
     * 
     * @return the e-commerce method ID
     */
    public final int getEcomMethodId ()
    {
        // Reads as 0 until setEcomMethodId is called, since the field is a primitive int.
        return this.ecomMethodId;
    }
    
    /**
     * Get the gateway type id
     * 
     * @return the gateway type id
     */
    public final int getGatewayTypeId ()
    {
        // Reads as 0 until setGatewayTypeId is called.
        return this.gatewayTypeId;
    }
    
    /**
     * Get the geo location info
     * 
     * @return the geo location info
     */
    public final GeoLocationInfoDAO getGeoLocationInfo ()
    {
        // Returns the stored instance. It is null when no location was supplied.
        return this.geoLocationInfo;
    }
    
    /**
     * Get the merchant ID
     * 
     * @return the merchant ID
     */
    public final String getMid ()
    {
        // The merchant id is text, so leading zeros are kept as given.
        return this.mid;
    }
    
    /** 
     * Get the processing fee
     * @return  the processing fee
     */
    public final String getProcessingFee ()
    {
        // The fee is kept separately from amount. Nothing in this class adds the two together.
        return this.processingFee;
        
    }

    /**
     * Get the user profile
     * 
     * @return the user profile associated with this
     *         object
     */
    public final UserProfileDAO getUserProfile ()
    {
        // Returns the stored UserProfileDAO instance, not a copy. It may be null.
        return userProfile;
    }
    
    /**
     * Set the amount
     * 
     * @param the
     *            amount as a string
     */
    public final void setAmount (String theAmount)
    {
        try
        {
            this.amount = theAmount;
        }
        catch (BindCardDetailDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the credit/debit card information of this bind card.
     * 
     * @param theCreditDebitCard
     *            a creditDebitCard object associated with this object
     */
    public final void setCreditDebitCard (WalletCardDAO theCreditDebitCard)
    {
        try
        {
            this.creditDebitCard = theCreditDebitCard;
        }
        catch (BindCardDetailDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the device IP
     * 
     * @param the
     *            device IP as a string
     */
    public final void setDeviceIp (String theDeviceIp)
    {
        try
        {
            this.deviceIp = theDeviceIp;
        }
        catch (BindCardDetailDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the e-commerce method ID
     * 
     * @param the
     *            e-commerce method ID
     */
    public final void setEcomMethodId (int theEcomMethodId)
    {
        try
        {
            this.ecomMethodId = theEcomMethodId;
        }
        catch (BindCardDetailDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the gateway type id
     * 
     * @param the
     *            gateway type id
     */
    public final void setGatewayTypeId(int theGatewayTypeId)
    {
        try
        {
            // Any int is accepted, and 0 cannot be told apart from never set.
            this.gatewayTypeId = theGatewayTypeId;
        }
        catch (BindCardDetailDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the geo location info
     * 
     * @param the
     *            geo location info
     */
    public final void setGeoLocationInfo (GeoLocationInfoDAO theGeoLocationInfo)
    {
        try
        {
            this.geoLocationInfo = theGeoLocationInfo;
        }
        catch (BindCardDetailDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the mid
     * 
     * @param theMid
     *            the mid as a string
     */
    public final void setMid (String theMid)
    {
        try
        {
            this.mid = theMid;
        }
        catch (BindCardDetailDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the processing fee
     * 
     * @param theProcessingFee
     *            the processing fee as a string
     */
    public final void setProcessingFee (String theProcessingFee)
    {
        try
        {
            this.processingFee = theProcessingFee;
        }
        catch (BindCardDetailDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the user profile
     * 
     * @param theUserProfile the user profile  
     */
    public final void setUserProfile (UserProfileDAO theUserProfile)
    {
        try
        {
            this.userProfile = theUserProfile;
        }
        catch (BindCardDetailDAONullPointerException anException)
        {
        }
    }
}
