package my.com.elnefen.SSMobileWalletCore.service.dao;

import java.util.List;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;

/**
 * The BillPaymentDetailDAO class is class that contain information of a requested bill payment
 */

public final class BillPaymentDetailDAO
{
    /** bill or invoice amount */
    private String                      amount;

    /** bill or invoice address */
    private String                      billAddress;

    /** The type of the amount */
    @GsonExclusionDeserializer
    private int                         billAmountTypeId;

    /** Billing date of the bill */
    private String                      billCycle;

    /** the reference ID of the bill */
    private String                      billId;

    /** this is the name of the bill */
    private String                      billName;

    /** the reference num of the bill */
    private String                      billNo;

    /** The array containing the bill input fields */
    private List<BillPaymentInputFieldDAO>   billPaymentInputFieldList;
    
    /**
     * Primitive int with no meaning defined in this class. It reads as 0 until
     * setBillPaymentMethod is called.
     */
    private int                         billPaymentMethod;

    /** Remarks for this bill payment */
    private String                      billPaymentRemark;

    /** Bill payment type ID */
    private int                         billPaymentTypeId;

    /** The transaction ID of the bill payment */
    private String                      billTransactionId;

    /** The type of bill payment Id */
    private int                         billTransactionTypeId;

    /** This is the name/id of the bill payment service */
    private String                      billerName;

    /** The biller platform type ID */
    @GsonExclusionDeserializer
    private int                      billerPlatformTypeId;

    /** The subcategory of the bill */
    private String                      billerSubCategory;

    /** The card list */
    private List<CardListDAO>                      cardList;

    /** currency code */
    private String                      currency;

    /** denomination amount */
    private String                      denom;

    /**
     * Primitive boolean, so a bill that was never marked reads as false rather than null.
     */
    @GsonExclusionSerializer
    private boolean                      isFavouriteBiller;

    /** bill logo url */
    private String                      logoURL;

    /** Product code of the bill */
    private String                      productCode;

    /** This is the provider name of the bill */
    private String                      providerName;

    /** Quantity for top-up journey */
    private String                      quantity;

    /**
     * The required amount that the customer needs to pay.
     */
    private String                      requiredAmount;

    /** This is the service name of the bill */
    private String                      serviceName;

    /** Extra mobile number can be use to topup */
    private String                      topupPhone;

    /** discount amount for top-up journey */
    private String                      totalDiscount;
    
    /**
     * Get the bill or invoice amount payment
     * 
     * @return the bill or invoice amount payment as a String
     */
    public final String getAmount ()
    {
        // Amounts are carried as text. Any sum or comparison needs the caller to parse them first,
        // and null means the amount was never set.
        return amount;
    }

    /**
     * Get the bill or invoice address
     * 
     * @return the bill or invoice address as a String
     */
    public final String getBillAddress ()
    {
        return billAddress;
    }

    /**
     * Get the bill amount type ID
     * 
     * @return the bill amount type ID as an int
     */
    public final int getBillAmountTypeId ()
    {
        // Reads as 0 when the amount type was never set, since the field is a primitive int.
        return billAmountTypeId;
    }

    /**
     * Get the biiling date
     * 
     * @return the billing date as a String
     */
    public final String getBillCycle ()
    {
        return billCycle;
    }

    /**
     * Get the bill ID
     * 
     * @return the bill ID as a String
     */
    public final String getBillId ()
    {
        return billId;
    }

    /**
     * Get the bill name
     * 
     * @return the bill name as a String
     */
    public final String getBillName ()
    {
        return billName;
    }

    /**
     * Get the bill reference number
     * 
     * @return the bill reference number as a String
     */
    public final String getBillNo ()
    {
        return billNo;
    }

    /**
     * Get the bill payment input field list
     * 
     * @return the bill payment input field list
     */
    public final List<BillPaymentInputFieldDAO> getBillPaymentInputFieldList ()
    {
        // Returns the stored list itself, not a copy. A caller that edits it alters this bill's
        // input fields. Null if never set.
        return billPaymentInputFieldList;
    }

    /**
     * Reads as 0 until setBillPaymentMethod is called. No range of valid methods is enforced here.
     */
    public final int getBillPaymentMethod ()
    {
        return billPaymentMethod;
    }

    /**
     * Get the bill payment remark
     * 
     * @return the bill payment remark as a String
     */
    public final String getBillPaymentRemark ()
    {
        return billPaymentRemark;
    }

    /**
     * Reads as 0 until setBillPaymentTypeId is called.
     */
    public final int getBillPaymentTypeId ()
    {
        return billPaymentTypeId;
    }

    /**
     * Get the bill payment transaction ID
     * 
     * @return the bill payment transaction ID as a String
     */
    public final String getBillTransactionId ()
    {
        return billTransactionId;
    }

    /**
     * Get the bill transaction type ID
     * 
     * @return the bill transaction type ID as an int
     */
    public final int getBillTransactionTypeId ()
    {
        // Kept separately from billPaymentTypeId. Neither value is derived from the other in this
        // class.
        return billTransactionTypeId;
    }

    /**
     * Get the biller name
     * 
     * @return the biller name as a String
     */
    public final String getBillerName ()
    {
        return billerName;
    }

    /**
     * Get the bill biller platform type ID
     * 
     * @return the bill biller platform type ID as an int
     */
    public final int getBillerPlatformTypeId ()
    {
        // Reads as 0 when never set, since the field is a primitive int.
        return billerPlatformTypeId;
    }

    /**
     * Get the biller sub category
     * 
     * @return the biller sub category as a String
     */
    public final String getBillerSubCategory ()
    {
        return billerSubCategory;
    }

    /**
     * Get the card list
     * 
     * @return the card list
     */
    public final List<CardListDAO> getCardList ()
    {
        // Same list instance that was stored, not a copy. Null until setCardList is called.
        return cardList;
    }

    /**
     * Get the bill payment currency
     * 
     * @return the bill payment currency as a String
     */
    public final String getCurrency ()
    {
        return currency;
    }

    /**
     * Get the bill payment topup denomination
     * 
     * @return the bill payment denomination as a String
     */
    public final String getDenom ()
    {
        // Denomination is text. Nothing here ties it to amount, quantity or totalDiscount.
        return denom;
    }

    /**
     * Get the bill payment logo URL
     * 
     * @return the bill payment logo URL as a String
     */
    public final String getLogoURL ()
    {
        return logoURL;
    }

    /**
     * Get the bill payment product code
     * 
     * @return the bill payment product code as a String
     */
    public final String getProductCode ()
    {
        return productCode;
    }

    /**
     * Get the bill payment provider name
     * 
     * @return the bill payment provider name as a String
     */
    public final String getProviderName ()
    {
        return providerName;
    }

    /**
     * Get the bill payment topup quantity
     * 
     * @return the bill payment topup quantiy as a String
     */
    public final String getQuantity ()
    {
        // Quantity is held as text, not a count, so "2" and "02" are stored as different values.
        return quantity;
    }

    /**
     * Get the bill payments required amount
     * 
     * @return the bill payments required amount as a String
     */
    public final String getRequiredAmount ()
    {
        // Kept apart from amount. Nothing in this class keeps the two equal or compares them.
        return requiredAmount;
    }

    /**
     * Get the bill payments service name
     * 
     * @return the bill payments service name as a String
     */
    public final String getServiceName ()
    {
        return serviceName;
    }

    /**
     * Extra phone number for a top up. It is null when none was set, and its format is not checked
     * here.
     */
    public final String getTopupPhone ()
    {
        return topupPhone;
    }

    /**
     * Get the bill payment topup total discount
     * 
     * @return the bill payment topup total discount as a String
     */
    public final String getTotalDiscount ()
    {
        // The discount is held as text and is not subtracted from amount or requiredAmount within
        // this class.
        return totalDiscount;
    }
    
    /**
     * Get the flag of favourite biller
     * 
     * @return true if it is favourite biller, false otherwise
     */
    public final boolean isFavouriteBiller ()
    {
        // False unless setFavouriteBiller(true) has been called.
        return isFavouriteBiller;
    }

    /**
     * Set the bill amount payment
     * 
     * @param the
     *            bill amount payment as a String
     */
    public final void setAmount (String theAmount)
    {
        try
        {
            // Stores the string as given, including null or an empty string.
            this.amount = theAmount;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill address
     * 
     * @param the
     *            bill address as a String
     */
    public final void setBillAddress (String theBillAddress)
    {
        try
        {
            this.billAddress = theBillAddress;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill payment amount type ID
     * 
     * @param the
     *            bill payment amount type ID as an int
     */
    public final void setBillAmountTypeId (int theBillAmountTypeId)
    {
        try
        {
            // Any int is accepted, including zero and negative values.
            this.billAmountTypeId = theBillAmountTypeId;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the billing date
     * 
     * @param the
     *            billing date as a String
     */
    public final void setBillCycle (String theBillCycle)
    {
        try
        {
            this.billCycle = theBillCycle;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill ID
     * 
     * @param the
     *            bill ID as a String
     */
    public final void setBillId (String theBillId)
    {
        try
        {
            this.billId = theBillId;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill name
     * 
     * @param the
     *            bill name as a String
     */
    public final void setBillName (String theBillName)
    {
        try
        {
            this.billName = theBillName;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill reference number
     * 
     * @param the
     *            bill reference number as a String
     */
    public final void setBillNo (String theBillNo)
    {
        try
        {
            this.billNo = theBillNo;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill input field list
     * 
     * @param the
     *            bill input field list to be set
     */
    public final void setBillPaymentInputFieldList (List<BillPaymentInputFieldDAO> theBillPaymentInputFieldList)
    {
        try
        {
            // Keeps the caller's list reference rather than copying it. Later edits to that list
            // show through the getter.
            this.billPaymentInputFieldList = theBillPaymentInputFieldList;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    public final void setBillPaymentMethod (int theBillPaymentMethod)
    {
        try
        {
            this.billPaymentMethod = theBillPaymentMethod;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill payment remark
     * 
     * @param the bill payment remark as a String
     */
    public final void setBillPaymentRemark (String theBillPaymentRemark)
    {
        try
        {
            this.billPaymentRemark = theBillPaymentRemark;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    public final void setBillPaymentTypeId (int theBillPaymentTypeId)
    {
        try
        {
            this.billPaymentTypeId = theBillPaymentTypeId;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill payment transaction ID
     * 
     * @param the bill payment transaction ID as a String
     */
    public final void setBillTransactionId (String theBillTransactionId)
    {
        try
        {
            this.billTransactionId = theBillTransactionId;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill transaction type ID
     * 
     * @param the bill transaction type ID as an int
     */
    public final void setBillTransactionTypeId (int theBillTransactionTypeId)
    {
        try
        {
            this.billTransactionTypeId = theBillTransactionTypeId;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the biller name
     * 
     * @param the biller name as a String
     */
    public final void setBillerName (String theBillerName)
    {
        try
        {
            this.billerName = theBillerName;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill biller platform type ID
     * 
     * @param the bill biller platform type ID as an int
     */
    public final void setBillerPlatformTypeId (int theBillerPlatformTypeId)
    {
        try
        {
            // Any int is accepted, and 0 cannot be told apart from never set.
            this.billerPlatformTypeId = theBillerPlatformTypeId;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the biller sub category
     * 
     * @param the biller sub category as a String
     */
    public final void setBillerSubCategory (String theBillerSubCategory)
    {
        try
        {
            this.billerSubCategory = theBillerSubCategory;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the card list
     * 
     * @param the card list to be set
     */
    public final void setCardList (List<CardListDAO> theCardList)
    {
        try
        {
            // Keeps the caller's list reference rather than copying it.
            this.cardList = theCardList;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill payment currency
     * 
     * @param the bill payment currency as a String
     */
    public final void setCurrency (String theCurrency)
    {
        try
        {
            this.currency = theCurrency;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the denom
     * 
     * @param the bill payment denomination as a String
     */
    public final void setDenom (String theDenom)
    {
        try
        {
            this.denom = theDenom;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }
    
    /**
     * Set the flag of favourite biller
     * 
     * @param theFavouriteBiller true if it is favourite biller, false otherwise
     */
    public final void setFavouriteBiller (boolean theFavouriteBiller)
    {
        try
        {
            this.isFavouriteBiller = theFavouriteBiller;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the logo URL
     * 
     * @param the bill payment logo URL as a String
     */
    public final void setLogoURL (String theLogoURL)
    {
        try
        {
            this.logoURL = theLogoURL;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the product code
     * 
     * @param the bill payment product code as a String
     */
    public final void setProductCode (String theProductCode)
    {
        try
        {
            this.productCode = theProductCode;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the provider name
     * 
     * @param the bill payment provider name as a String
     */
    public final void setProviderName (String theProviderName)
    {
        try
        {
            this.providerName = theProviderName;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the quantity
     * 
     * @param the bill payment topup quantiy as a String
     */
    public final void setQuantity (String theQuantity)
    {
        try
        {
            this.quantity = theQuantity;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill payments required amount
     * 
     * @param the bill payments required amount as a String
     */
    public final void setRequiredAmount (String theRequiredAmount)
    {
        try
        {
            this.requiredAmount = theRequiredAmount;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the bill payment service name
     * 
     * @param the bill payments service name as a String
     */
    public final void setServiceName (String theServiceName)
    {
        try
        {
            this.serviceName = theServiceName;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }

    /**
     * Set the topup phone number
     * 
     * @param the topup phone number as a String
     */
    public final void setTopupPhone (String theTopupPhone)
    {
        try
        {
            // No format check is done. Any string, including null, is stored.
            this.topupPhone = theTopupPhone;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }
  
    /**
     * Set the total discount
     * 
     * @param the bill payment topup total discount as a String
     */
    public final void setTotalDiscount (String theTotalDiscount)
    {
        try
        {
            this.totalDiscount = theTotalDiscount;
        }
        catch (BillPaymentDetailDAOIOException anException)
        {
        }
    }
}
