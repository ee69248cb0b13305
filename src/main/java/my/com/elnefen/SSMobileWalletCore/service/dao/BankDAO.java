package my.com.elnefen.SSMobileWalletCore.service.dao;

import java.util.List;

/**
 * The BankDAO class is class that represents the bank class DAO object.
 *
 */
public final class BankDAO
{
    /** The code of the bank */
    private String bankCode;

    /** The id of the bank */
    private int                    bankId;
    
    /** The bank logo url */
    private String     bankLogoUrl;

    /** The bank name */
    private String     bankName;

    /** The bank short name */
    private String     bankShortName;
    
    /** The bin code list of the bank*/
    private List<String> binCodeList;
    
    /**
     * Primitive field, so it reads as 0 until setGatewayTypeId is called.
     */
    private int gatewayTypeId;
    
    /**
     * Boxed Boolean with three states: true, false, or null when setEnabled was never called.
     */
    private Boolean isEnabled;

    /**
     * Default constructor, property initialization is done here.
     */
    public BankDAO ()
    {
       
    }
    
    /**
     * Get the code of the bank
     * 
     * @return the code of the bank as a string
     */
    public final String getBankCode ()
    {
        return bankCode;
    }

    /**
     * Get the id of the bank
     * 
     * @return the id of the bank
     */
    public final int getBankId ()
    {
        // The field is a primitive int, so this reads as 0 until setBankId is called.
        return bankId;
    }

    /**
     * Get the bank logo url
     * 
     * @return the bank logo url as a string
     */
    public final String getBankLogoUrl ()
    {
        return bankLogoUrl;
    }

    /**
     * Get the bank name
     * 
     * @return the bank name as a string
     */
    public final String getBankName ()
    {
        return bankName;
    }

    /**
     * Get the bank short name
     * 
     * @return the bank short name as a string 
     */
    public final String getBankShortName ()
    {
        return bankShortName;
    }
    /**
     * Get the bin code list of the bank
     * 
     * @return the bin code list of the bank as a list of string
     */
    public final List<String> getBinCodeList ()
    {
        // Returns the stored list itself, not a copy. A caller that adds or removes codes changes
        // this bank's list. Null if never set.
        return binCodeList;
    }
    
    public final int getGatewayTypeId(){
    	return gatewayTypeId;
    }
    
    public final Boolean isEnabled()
    {
        // May return null. Using the result directly in a plain boolean test unboxes it and throws
        // NullPointerException.
        return isEnabled;
    }

    /**
     * Set the code of the bank
     * 
     * @param the
     *            code of the bank to be set
     */
    public final void setBankCode (String theBankCode)
    {
        try
        {
            this.bankCode = theBankCode;
        }
        catch (BankDAONullPointerException anException)
        {
        }
    }

    /**
     * Set the id of the bank
     * 
     * @param the
     *            id of the bank
     */
    public final void setBankId (int theBankId)
    {
        try
        {
            this.bankId = theBankId;
        }
        catch (BankDAONullPointerException anException)
        {
        }
    }

    /**
     * Set the bank logo url
     * 
     * @param the
     *            bank logo url to be set of
     */
    public final void setBankLogoUrl (String theBankLogoUrl)
    {
        try
        {
            this.bankLogoUrl = theBankLogoUrl;
        }
        catch (BankDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the bank name
     * 
     * @param the  bank name to be set of
     */
    public final void setBankName (String theBankName)
    {
        try
        {
            this.bankName = theBankName;
        }
        catch (BankDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set the bank short name
     * 
     * @param the  bank short name to be set of
     */
    public final void setBankShortName (String theBankShortName)
    {
        try
        {
            this.bankShortName = theBankShortName;
        }
        catch (BankDAONullPointerException anException)
        {
        }
    }
    /**
     * Set the bin code list of the bank
     * 
     * @param the bin code list of the bank to be set
     */
    public final void setBinCodeList (List<String> theBinCodeList)
    {
        try
        {
            // Keeps the caller's list reference, so later changes the caller makes to that list
            // show through getBinCodeList.
            this.binCodeList = theBinCodeList;
        }
        catch (BankDAONullPointerException anException)
        {
        }
    }
    
    /**
     * Set whether the bank is enabled
     * 
     * @param isEnabled true if the bank is enabled
     */
    public final void setEnabled (Boolean isEnabled)
    {
        try
        {
            // The parameter shadows the field, so the this qualifier is what makes the assignment
            // reach the field.
            this.isEnabled = isEnabled;
        }
        catch (BankDAONullPointerException anException)
        {
        }
    }

    public final void setGatewayTypeId(int gatewayTypeId)
    {
        try{
            // The parameter name matches the field, so this is needed here as well.
            this.gatewayTypeId = gatewayTypeId;
        }catch (BankDAONullPointerException anException)
        {
        }
    }
}
