package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

/**
 * Favourite Detail VO
 */
public class SSFavouriteDetailVO extends SSTransferDetailVO
{

    /**
     * The only field added on top of SSTransferDetailVO. It is null until set.
     */
    private String favNickName;

    /**
     * Get Favourite Nick Name
     * @return String
     */
    public final String getFavNickName()
    {
        return favNickName;
    }

    /**
     * Set Favourite Nick Name
     * @param favNickName
     */
    public final void setFavNickName(final String favNickName)
    {
        try {
            this.favNickName = favNickName;
        } catch (final SSFavouriteDetailVONullPointerException e) {
        }
    }
}
