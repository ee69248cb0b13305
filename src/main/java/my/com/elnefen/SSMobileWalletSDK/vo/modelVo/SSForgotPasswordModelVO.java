/*
 * Extends the login model with a user profile, which the final accessors store and return by
 * reference; everything else, including the active default wallet user status, comes from
 * SSLoginModelVO.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;

public final class SSForgotPasswordModelVO extends SSLoginModelVO
{
    private SSUserProfileVO userProfile;

    public final SSUserProfileVO getUserProfile()
    {
        return this.userProfile;
    }

    /**
     * Sets user profile.
     *
     * @param userProfile User profile.
     */
    public final void setUserProfile(SSUserProfileVO userProfile)
    {
        try
        {
            this.userProfile = userProfile;
        }
        catch (SSForgotPasswordModelVOException e)
        {
        }
    }
}
