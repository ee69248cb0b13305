package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO;

/**
 * The CardOrderDAO class is class that represents the card order part of the card request.
 *
 */
public final class CardOrderDAO
{
    /** Card Name */
    private String cardName;
    
    /** The delivery address of the card */
    private AddressDAO deliveryAddress;
    
    /**  Industry type ID */
    private String industryTypeId;
    
    /** The issue card id */
    private int issueCardId;
    
    /**  Occupation type ID */
    private String occupationTypeId;
    
    /**
     * Get the card name
     * 
     * @return the card name as a string
     */
    public final String getCardName ()
    {
        // Null until setCardName is called.
        return cardName;
    }
    
    /**
     * Get the delivery address
     * 
     * @return the delivery address
     */
    public final AddressDAO getDeliveryAddress ()
    {
        // Returns the stored AddressDAO instance itself, so edits made through it change this
        // order's delivery address.
        return deliveryAddress;
    }
    
    /**
     * Get the industry type id
     * 
     * @return  the industry type id
     */
    public final String getIndustryTypeId ()
    {
        // The industry and occupation type ids are strings here, while issueCardId is an int, so
        // callers pass them as text.
        return industryTypeId;
    }
    
    /**
     * Get the issue card id
     * 
     * @return the issue card id
     */
    public final int getIssueCardId ()
    {
        // Reads as 0 until setIssueCardId is called, since the field is a primitive int.
        return issueCardId;
    }
    
    /**
     * Get the occupation type id
     * 
     * @return the occupation type id
     */
    public final String getOccupationTypeId ()
    {
        // Null until setOccupationTypeId is called. No value check is done here.
        return occupationTypeId;
    }
    
    /**
     * Set the card name
     * 
     * @param the
     *            card name as a string
     */
    public final void setCardName (String theCardName)
    {
        try
        {
            this.cardName = theCardName;
        }
        catch (CardOrderDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the delivery address
     * 
     * @param theDeliveryAddress
     *            the delivery address
     */
    public final void setDeliveryAddress (AddressDAO theDeliveryAddress)
    {
        try
        {
            this.deliveryAddress = theDeliveryAddress;
        }
        catch (CardOrderDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the industry type ID
     * 
     * @param theIndustryTypeId
     *            the industry type ID as a string
     */
    public final void setIndustryTypeId (String theIndustryTypeId)
    {
        try
        {
            this.industryTypeId = theIndustryTypeId;
        }
        catch (CardOrderDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the issue card id
     * 
     * @param theIssueCardId
     *            the issue card id
     */
    public final void setIssueCardId (int theIssueCardId)
    {
        try
        {
            // Any int is accepted, including zero and negative values.
            this.issueCardId = theIssueCardId;
        }
        catch (CardOrderDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the occupation type id
     * 
     * @param theOccupationTypeId
     *            the occupation type id as a string
     */
    public final void setOccupationTypeId (String theOccupationTypeId)
    {
        try
        {
            this.occupationTypeId = theOccupationTypeId;
        }
        catch (CardOrderDAONullPointerException anException)
        {
        }
    }
}
