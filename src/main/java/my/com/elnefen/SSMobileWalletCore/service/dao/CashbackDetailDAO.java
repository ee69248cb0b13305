package my.com.elnefen.SSMobileWalletCore.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

/**
 * The CashbackDetailDAO class is class that represents the cashback detail of a transaction.
 *
 */
public final class CashbackDetailDAO extends TransactionDetailDAO
{
    /**
     * Adds a campaign name to the fields inherited from TransactionDetailDAO. It is null until
     * setCampaignName is called.
     */
    @GsonExclusionDeserializer
    private String campaignName;
    
    /**
     * Get the campaign name.
     * 
     * @return the campaign name as a string.
     */
    public final String getCampaignName ()
    {
        return campaignName;
    }

    /**
     * Set the campaign name.
     * 
     * @param theCampaignName
     *            the campaign name as a string.
     */
    public final void setCampaignName (String theCampaignName)
    {
        try
        {
            this.campaignName = theCampaignName;
        }
        catch (CashbackDetailDAONullPointerException anException)
        {
        }
    }
}
