package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

/**
 * The BillPaymentInputFieldDAO class is class containing the input field of requested bill payment services.
 */

public final class BillPaymentInputFieldDAO
{
    /** Default prefix if any, which maybe required by the system. */
    @GsonExclusionDeserializer
    private String billPaymentDefaultPrefix;

    /** The input type ID of the field. */
    @GsonExclusionDeserializer
    private int billPaymentFieldInputTypeId;

    /** Define lenght of the field requested. */
    @GsonExclusionDeserializer
    private int billPaymentFieldLength;

    /** billPaymentFieldName */
    private String billPaymentFieldName;

    /** billPaymentFieldValue */
    private String billPaymentFieldValue;

    /**
     * Get the default prefix
     * 
     * @return the default prefix as a String
     */
    public final String getBillPaymentDefaultPrefix ()
    {
        // Null when no prefix was supplied. This class never joins the prefix to the field value.
        return billPaymentDefaultPrefix;
    }

    public final int getBillPaymentFieldInputTypeId ()
    {
        // Reads as 0 until setBillPaymentFieldInputTypeId is called.
        return billPaymentFieldInputTypeId;
    }

    /**
     * Get the field length
     * 
     * @return the field length as an int
     */
    public final int getBillPaymentFieldLength ()
    {
        // A length of 0 means either never set or set to 0, and the two cannot be told apart. The
        // length is not enforced against billPaymentFieldValue.
        return billPaymentFieldLength;
    }

    /**
     * Get the field name
     * 
     * @return the field name as a String
     */
    public final String getBillPaymentFieldName ()
    {
        return billPaymentFieldName;
    }

    /**
     * Get the field value
     * 
     * @return the field value as a String
     */
    public final String getBillPaymentFieldValue ()
    {
        // The value is returned as stored. It is not checked against billPaymentFieldLength or
        // prefixed with billPaymentDefaultPrefix here.
        return billPaymentFieldValue;
    }

    /**
     * Set the default prefix
     * 
     * @param the
     *            default prefix of this field as a String
     */
    public final void setBillPaymentDefaultPrefix (String theBillPaymentDefaultPrefix)
    {
        try
        {
            this.billPaymentDefaultPrefix = theBillPaymentDefaultPrefix;
        }
        catch (BillPaymentInputFieldDAOParseException anException)
        {
        }
    }

    /**
     * Set the input field type
     * 
     * @param the
     *            input field type as an int
     */
    public final void setBillPaymentFieldInputTypeId (int theBillPaymentFieldInputTypeId)
    {
        try
        {
            this.billPaymentFieldInputTypeId = theBillPaymentFieldInputTypeId;
        }
        catch (BillPaymentInputFieldDAOParseException anException)
        {
        }
    }

    /**
     * Set the field length
     * 
     * @param the
     *            field length as an int
     */
    public final void setBillPaymentFieldLength (int theBillPaymentFieldLength)
    {
        try
        {
            // Any int is accepted, including zero and negative values.
            this.billPaymentFieldLength = theBillPaymentFieldLength;
        }
        catch (BillPaymentInputFieldDAOParseException anException)
        {
        }
    }

    /**
     * Set the field name
     * 
     * @param the
     *            field name as a String
     */
    public final void setBillPaymentFieldName (String theBillPaymentFieldName)
    {
        try
        {
            this.billPaymentFieldName = theBillPaymentFieldName;
        }
        catch (BillPaymentInputFieldDAOParseException anException)
        {
        }
    }

    /**
     * Set the field value
     * 
     * @param the
     *            field value of the payment input as a String
     */
    public final void setBillPaymentFieldValue (String theBillPaymentFieldValue)
    {
        try
        {
            this.billPaymentFieldValue = theBillPaymentFieldValue;
        }
        catch (BillPaymentInputFieldDAOParseException anException)
        {
        }
    }

}
