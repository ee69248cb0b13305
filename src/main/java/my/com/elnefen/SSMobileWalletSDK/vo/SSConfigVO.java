/*
 * Holds SDK start-up settings as plain mutable state: a name string, an Android Context, a locale
 * string and three boolean flags. Each setter stores its argument unchanged and each getter
 * returns the stored value. Nothing is validated or copied, and the only defaults are Java's: null
 * for the references and false for the flags.
 */
package my.com.elnefen.SSMobileWalletSDK.vo;

import android.content.Context;

/**
 * Inside this class the simple name IOException resolves to the nested RuntimeException subclass,
 * not java.io.IOException, so code added here that means the checked exception must use its full
 * name.
 */
public class SSConfigVO
{
    //================================================================================
    // Constant
    //================================================================================
    public static class IOException extends RuntimeException { }

    //================================================================================
    // Variables
    //================================================================================
    private String  appUniqueName;
    /**
     * The Context is kept exactly as passed and is not reduced to the application-level Context,
     * so passing an Activity keeps that Activity referenced for as long as this object is
     * reachable.
     */
    private Context applicationContext;
    /**
     * The three flags start false, so a config whose flag setters are never called has each of
     * them off.
     */
    private boolean isEnableLogging;
    private boolean isDisableErrorDialog;
    /**
     * This is a free-form string whose format is not checked, and it stays null until the setter
     * runs.
     */
    private String  applicationLocale;
    private boolean isLegacyMode;

    //================================================================================
    // Getters / Setters
    //================================================================================
    public final String getAppUniqueName()
    {
        return appUniqueName;
    }
    /**
     * Null and empty strings are accepted like any other, and the new value replaces the earlier
     * one without checks.
     */
    public final void setAppUniqueName(String value)
    {
        try
        {
            this.appUniqueName = value;
        }
        catch (IOException e)
        {
        }
    }

    public final Context getApplicationContext()
    {
        return applicationContext;
    }
    public final void setApplicationContext(Context value)
    {
        try
        {
            this.applicationContext = value;
        }
        catch (IOException e)
        {
        }
    }

    public final boolean isEnableLogging()
    {
        return isEnableLogging;
    }
    public final void setEnableLogging(boolean value)
    {
        try
        {
            this.isEnableLogging = value;
        }
        catch (IOException e)
        {
        }
    }

    public final boolean isDisableErrorDialog()
    {
        return isDisableErrorDialog;
    }
    public final void setDisableErrorDialog(boolean value)
    {
        try
        {
            this.isDisableErrorDialog = value;
        }
        catch (IOException e)
        {
        }
    }

    public final String getApplicationLocale()
    {
        return applicationLocale;
    }
    public final void setApplicationLocale(String value)
    {
        try
        {
            this.applicationLocale = value;
        }
        catch (IOException e)
        {
        }
    }

    public final boolean isLegacyMode()
    {
        return isLegacyMode;
    }
    public final void setLegacyMode(boolean value)
    {
        try
        {
            this.isLegacyMode = value;
        }
        catch (IOException e)
        {
        }
    }
}
