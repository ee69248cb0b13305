/*
 * Pairs a profile type id with a wallet size limit held as a String. The constructor sets the type
 * id to -1 through initDefaults, so it reads -1 until setProfileTypeId runs, and the limit stays
 * null until it is set.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class WalletSizeLimitDAO
{
    private int profileTypeId;
    private String walletSizeLimit;

    final public int getProfileTypeId()
    {
        return this.profileTypeId;
    }

    final public String getWalletSizeLimit()
    {
        return this.walletSizeLimit;
    }

    final public void setProfileTypeId(int profileTypeId)
    {
        try
        {
            this.profileTypeId = profileTypeId;
        }
        catch(WalletSizeLimitException ex)
        {
        }
    }

    final public void setWalletSizeLimit(String walletSizeLimit)
    {
        try
        {
            this.walletSizeLimit = walletSizeLimit;
        }
        catch(WalletSizeLimitException ex)
        {
        }
    }

    /**
     * Although it is declared after the accessors, it still runs before any of them and sets the
     * -1 default.
     */
    public WalletSizeLimitDAO()
    {
        this.initDefaults();
    }

    private void initDefaults()
    {
        try
        {
            this.profileTypeId = -1;
        }
        catch (WalletSizeLimitException ex)
        {
        }
    }
}
