package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

/**
 * Transfer-specific fields on top of TransactionDetailDAO. The superclass constructor runs first,
 * so channelTypeId is already -1 when this constructor body starts.
 */
public class TransferDetailDAO extends TransactionDetailDAO
{
    // 1. Private Instance Variables
    private int       favId;

    /**
     * The three duitNow strings are stored independently. Nothing here checks that type and value
     * agree.
     */
    private String    duitNowAccountType;

    private String    duitNowTransferType;

    private String    duitNowTransferValue;

    @GsonExclusionDeserializer
    private int       transferInputTypeId;

    @GsonExclusionDeserializer
    private String    transferName;

    private String    passportIssuingCountryCode;

    private String    transferDesc;

    private String    transferNote;

    /**
     * Bank details are held by reference as given. The field is null when never set.
     */
    private BankDAO   bankDetail;

    // 2. Private Constants

    // 3. Constructors
    public TransferDetailDAO()
    {
        super();
        // -1 marks favId as unset, so it differs from Java's default of 0.
        favId = -1;
        this.resetTransferInputTypeId();
    }

    // 4. Private Override Methods

    // 5. Private Methods
    private final void resetTransferInputTypeId()
    {
        try
        {
            // Uses the same -1 unset marker as favId and the superclass channelTypeId.
            this.transferInputTypeId = -1;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    // 6. Public Methods

    // 7. Public Override Methods

    /**
     * This getter is used to retrieve the bankDetail
     *
     * @return bankDetail
     */
    public final BankDAO getBankDetail()
    {
        return bankDetail;
    }

    /**
     * This getter is used to retrieve the duitNowAccountType
     *
     * @return duitNowAccountType
     */
    public final String getDuitNowAccountType()
    {
        return duitNowAccountType;
    }

    /**
     * This getter is used to retrieve the duitNowTransferType
     *
     * @return duitNowTransferType
     */
    public final String getDuitNowTransferType()
    {
        return duitNowTransferType;
    }

    /**
     * This getter is used to retrieve the duitNowTransferValue
     *
     * @return duitNowTransferValue
     */
    public final String getDuitNowTransferValue()
    {
        return duitNowTransferValue;
    }

    /**
     * This getter is used to retrieve the favId
     *
     * @return favId
     */
    public final int getFavId()
    {
        // Returns -1 when never set.
        return favId;
    }

    /**
     * This getter is used to retrieve the passportIssuingCountryCode
     *
     * @return passportIssuingCountryCode
     */
    public final String getPassportIssuingCountryCode()
    {
        return passportIssuingCountryCode;
    }

    /**
     * This getter is used to retrieve the transferDesc
     *
     * @return transferDesc
     */
    public final String getTransferDesc()
    {
        return transferDesc;
    }

    /**
     * This getter is used to retrieve the transferInputTypeId
     *
     * @return transferInputTypeId
     */
    public final int getTransferInputTypeId()
    {
        return transferInputTypeId;
    }

    /**
     * This getter is used to retrieve the transferName
     *
     * @return transferName
     */
    public final String getTransferName()
    {
        return transferName;
    }

    /**
     * This getter is used to retrieve the transferNote
     *
     * @return transferNote
     */
    public final String getTransferNote()
    {
        return transferNote;
    }

    /**
     * This setter is used to set the bankDetail
     *
     * @param bankDetail
     */
    public final void setBankDetail(BankDAO bankDetail)
    {
        try
        {
            this.bankDetail = bankDetail;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the duitNowAccountType
     *
     * @param duitNowAccountType
     */
    public final void setDuitNowAccountType(String duitNowAccountType)
    {
        try
        {
            this.duitNowAccountType = duitNowAccountType;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the duitNowTransferType
     *
     * @param duitNowTransferType
     */
    public final void setDuitNowTransferType(String duitNowTransferType)
    {
        try
        {
            this.duitNowTransferType = duitNowTransferType;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the duitNowTransferValue
     *
     * @param duitNowTransferValue
     */
    public final void setDuitNowTransferValue(String duitNowTransferValue)
    {
        try
        {
            this.duitNowTransferValue = duitNowTransferValue;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the favId
     *
     * @param favId
     */
    public final void setFavId(int favId)
    {
        try
        {
            // Accepts any int. Passing -1 restores the unset marker.
            this.favId = favId;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the passportIssuingCountryCode
     *
     * @param passportIssuingCountryCode
     */
    public final void setPassportIssuingCountryCode(String passportIssuingCountryCode)
    {
        try
        {
            this.passportIssuingCountryCode = passportIssuingCountryCode;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transferDesc
     *
     * @param transferDesc
     */
    public final void setTransferDesc(String transferDesc)
    {
        try
        {
            this.transferDesc = transferDesc;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transferInputTypeId
     *
     * @param transferInputTypeId
     */
    public final void setTransferInputTypeId(int transferInputTypeId)
    {
        try
        {
            this.transferInputTypeId = transferInputTypeId;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transferName
     *
     * @param transferName
     */
    public final void setTransferName(String transferName)
    {
        try
        {
            this.transferName = transferName;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }

    /**
     * This setter is used to set the transferNote
     *
     * @param transferNote
     */
    public final void setTransferNote(String transferNote)
    {
        try
        {
            this.transferNote = transferNote;
        }
        catch (final TransferDetailDAOError exp)
        {

        }
    }
}
