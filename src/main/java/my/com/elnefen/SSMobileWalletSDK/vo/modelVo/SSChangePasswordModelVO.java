package my.com.elnefen.SSMobileWalletSDK.vo.modelVo;

/**
 * Final, so it has no subclasses. The new password sits in its own field next to the inherited
 * loginPassword.
 */
public final class SSChangePasswordModelVO extends SSLoginModelVO
{
    private String loginPasswordNew;
    /**
     * Defaults to false until setResetPassword is called.
     */
    private boolean isResetPassword;

    public final String getLoginPasswordNew()
    {
        return this.loginPasswordNew;
    }

    /**
     * Indicate if its a reset password
     *
     * @return True if its a reset password
     */
    public final boolean isResetPassword() {
        return this.isResetPassword;
    }

    /**
     * Sets log in password new.
     *
     * @param loginPasswordNew Log in password new.
     */
    public final void setLoginPasswordNew(String loginPasswordNew)
    {
        try
        {
            this.loginPasswordNew = loginPasswordNew;
        }
        catch (SSChangePasswordModelVOException e)
        {
        }
    }

    /**
     * Sets if its a reset password
     *
     * @param isResetPassword Set to TRUE if its a reset password. False otherwise.
     */
    public final void setResetPassword(boolean isResetPassword)
    {
        try
        {
            this.isResetPassword = isResetPassword;
        }
        catch (SSChangePasswordModelVOException e)
        {
        }
    }
}
