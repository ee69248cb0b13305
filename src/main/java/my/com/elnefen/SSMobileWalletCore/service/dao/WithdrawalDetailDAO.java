/*
 * Carries one withdrawal on top of TransactionDetailDAO's members: a bank id, an account number
 * and name, a flag for saving those details, a location, an identification image, and a bank name
 * plus charges, maximum and net amounts held as Strings. The fields fall into two annotated
 * groups: geoLocationInfo and identificationImage carry GsonExclusionSerializer, while the bank
 * name and the three amounts carry GsonExclusionDeserializer, so parsing code keyed on those marks
 * can treat the groups differently. The constructor sets bankId to -1 through initDefaults, and
 * the other fields keep Java's defaults.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;
import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionSerializer;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO;

public final class WithdrawalDetailDAO extends TransactionDetailDAO
{
    private int bankId;
	private String accountNo;
	private String accountName;
	/**
	 * A boxed Boolean, so it can be null as well as true or false; unboxing a null value into a
	 * boolean throws NullPointerException.
	 */
	private Boolean isSaveDetailForFuture;

    @GsonExclusionSerializer
    private GeoLocationInfoDAO geoLocationInfo;

    /**
     * Stored as a String, and nothing here checks its format or size.
     */
    @GsonExclusionSerializer
    private String identificationImage;
   
    @GsonExclusionDeserializer
    private String bankName;
 
    @GsonExclusionDeserializer
    private String withdrawalCharges;
    
    @GsonExclusionDeserializer
    private String withdrawalMaxAmount;

    @GsonExclusionDeserializer
    private String withdrawalNetAmount;

    final public String getAccountName()
    {
        return this.accountName;
    }

    final public String getAccountNo()
    {
        return this.accountNo;
    }

    final public int getBankId()
    {
        return this.bankId;
    }

    final public String getBankName()
    {
        return this.bankName;
    }

    final public GeoLocationInfoDAO getGeoLocationInfo()
    {
        return this.geoLocationInfo;
    }

    final public String getIdentificationImage()
    {
        return this.identificationImage;
    }

    final public String getWithdrawalCharges()
    {
        return this.withdrawalCharges;
    }

    final public String getWithdrawalMaxAmount()
    {
        return this.withdrawalMaxAmount;
    }

    final public String getWithdrawalNetAmount()
    {
        return this.withdrawalNetAmount;
    }

    /**
     * Returns the Boolean as stored, null included; its setter is named setSaveDetailForFuture,
     * without the is prefix.
     */
    final public Boolean isSaveDetailForFuture()
    {
        return this.isSaveDetailForFuture;
    }

    final public void setAccountName(String accountName)
    {
        try
        {
            this.accountName = accountName;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    final public void setAccountNo(String accountNo)
    {
        try
        {
            this.accountNo = accountNo;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    /**
     * Accepts any int, including -1, which puts back the constructor's default.
     */
    final public void setBankId(int bankId)
    {
        try
        {
            this.bankId = bankId;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    final public void setBankName(String bankName)
    {
        try
        {
            this.bankName = bankName;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    final public void setGeoLocationInfo(GeoLocationInfoDAO geoLocationInfo)
    {
        try
        {
            this.geoLocationInfo = geoLocationInfo;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    final public void setIdentificationImage(String identificationImage)
    {
        try
        {
            this.identificationImage = identificationImage;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    /**
     * Accepts null, which leaves the flag unset rather than false.
     */
    final public void setSaveDetailForFuture(Boolean isSaveDetailForFuture)
    {
        try
        {
            this.isSaveDetailForFuture = isSaveDetailForFuture;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    final public void setWithdrawalCharges(String withdrawalCharges)
    {
        try
        {
            this.withdrawalCharges = withdrawalCharges;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    final public void setWithdrawalMaxAmount(String withdrawalMaxAmount)
    {
        try
        {
            this.withdrawalMaxAmount = withdrawalMaxAmount;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    final public void setWithdrawalNetAmount(String withdrawalNetAmount)
    {
        try
        {
            this.withdrawalNetAmount = withdrawalNetAmount;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

    /**
     * Runs initDefaults, so bankId reads -1 until setBankId is called.
     */
    public WithdrawalDetailDAO()
    {
        this.initDefaults();
    }

    private void initDefaults()
    {
        try
        {
            this.bankId = -1;
        }
        catch (WithdrawalDetailParseException ex)
        {
        }
    }

}
