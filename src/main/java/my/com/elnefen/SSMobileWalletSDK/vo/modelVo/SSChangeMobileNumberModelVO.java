package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

/**
 * Extends the login model, so it inherits loginId, mobileNoCountryCode and the Active
 * wallet-status default alongside the new number.
 */
public class SSChangeMobileNumberModelVO extends SSLoginModelVO
{
    private String supplementaryWalletId;
    private String newMobileNo;
    /**
     * Kept apart from the inherited mobileNoCountryCode, so the old and new codes can both be held
     * at once.
     */
    private String newMobileNoCountryCode;

    public final String getNewMobileNo()
    {
        return this.newMobileNo;
    }
    public final String getNewMobileNoCountryCode()
    {
        return this.newMobileNoCountryCode;
    }

    public final String getSupplementaryWalletId()
    {
        return this.supplementaryWalletId;
    }

    /**
     * Sets new mobile no.
     *
     * @param newMobileNo New mobile no.
     */
    public final void setNewMobileNo(String newMobileNo)
    {
        try
        {
            this.newMobileNo = newMobileNo;
        }
        catch (SSChangeMobileNumberModelVOIOException e)
        {
        }
    }

    /**
     * Sets new mobile no. country code
     *
     * @param newMobileNoCountryCode mobile no. country code.
     */
    public final void setNewMobileNoCountryCode(String newMobileNoCountryCode)
    {
        try
        {
            this.newMobileNoCountryCode = newMobileNoCountryCode;
        }
        catch (SSChangeMobileNumberModelVOIOException e)
        {
        }
    }

    /**
     * Sets supplementary wallet id
     *
     * @param supplementaryWalletId Supplementary wallet id
     */
    public final void setSupplementaryWalletId(String supplementaryWalletId)
    {
        try
        {
            this.supplementaryWalletId = supplementaryWalletId;
        }
        catch (SSChangeMobileNumberModelVOIOException e)
        {
        }
    }
}
