package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * The CardListDAO class is class that represents the card class DAO object.
 *
 */
public final class CardListDAO
{
    /** The expire date of the card  */
    private String    expireDate;
    
    /** The pin code of the card */
    private String    pinCode;
    
    /** The serial number of the card */
    private String    serial;
    
    /**
     * Default constructor, property initialization is done here.
     */
    public CardListDAO ()
    {
        
    }
    
    /**
     * Get the expired date of the card
     * 
     * @return expire date of the card as a string
     */
    public final String getExpireDate ()
    {
        // The expiry is kept as given. No format or date check is done here.
        return expireDate;
    }
    
    /**
     * Get the pin code
     * 
     * @return the pin code of the card
     */
    public final String getPinCode ()
    {
        // Returned exactly as stored. It is null until setPinCode is called.
        return pinCode;
    }
    
    /**
     * Get the serial number
     * 
     * @return the serial number of the card
     */
    public final String getSerial ()
    {
        // The serial is text, so any leading zeros are kept.
        return serial;
    }
    
    /**
     * Set the  expired date
     * 
     * @param the
     *            expired date to be set
     */
    public final void setExpireDate (String theExpireDate)
    {
        try
        {
            this.expireDate = theExpireDate;
        }
        catch (CardListDAOException anException)
        {
        }
    }
    
    /**
     * Set the pin code of the card
     * 
     * @param the
     *            pin code of the card to be set
     */
    public final void setPinCode (String thePinCode)
    {
        try
        {
            this.pinCode = thePinCode;
        }
        catch (CardListDAOException anException)
        {
        }
    }
    
    /**
     * Set the serial number of the card
     * 
     * @param the
     *            serial no of the card to be set
     */
    public final void setSerial (String theSerial)
    {
        try
        {
            this.serial = theSerial;
        }
        catch (CardListDAOException anException)
        {
        }
    }
}
