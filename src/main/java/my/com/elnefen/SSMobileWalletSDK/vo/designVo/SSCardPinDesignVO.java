/*
 * Describes a screen's look as an alignment value, a nested SSPinDesignVO, a forgot-PIN
 * SSButtonVO, a partner image and three fonts for title, description and error text. Every member
 * is a reference that starts null, and its setter replaces it wholesale. The getters return that
 * same object, so a caller that tweaks a returned SSButtonVO edits this configuration in place.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

/**
 * The nested type named Exception hides java.lang.Exception for all code in this class. A catch
 * (Exception e) written here therefore catches only this nested RuntimeException subclass and no
 * other errors.
 */
public class SSCardPinDesignVO
{
    //================================================================================
    // Constant
    //================================================================================
    public static class Exception extends RuntimeException { }

    //================================================================================
    // Variables
    //================================================================================
    private SSMobileWalletCoreEnumType.ComponentAlignmentType viewAlignmentType;
    /**
     * This holds a reference to a separate SSPinDesignVO rather than copying its fields, so one
     * pin style can be shared with SSCdcvmDesignVO or another design object.
     */
    private SSPinDesignVO               pin;
    /**
     * This can be the same SSButtonVO instance used elsewhere, and edits to that instance are seen
     * here too.
     */
    private SSButtonVO                  forgotPinButton;
    private SSImageVO                   imagePartner;
    /**
     * The three fonts are independent slots, and each stays null until its own setter is called.
     */
    private SSFontVO                    titleFont;
    private SSFontVO                    descriptionFont;
    private SSFontVO                    errorFont;

    //================================================================================
    // Getters / Setters
    //================================================================================
    public final SSMobileWalletCoreEnumType.ComponentAlignmentType getViewAlignmentType()
    {
        // Returns null if the value was never set, because no default alignment is supplied here.
        return viewAlignmentType;
    }
    public final void setViewAlignmentType(SSMobileWalletCoreEnumType.ComponentAlignmentType value)
    {
        try
        {
            this.viewAlignmentType = value;
        }
        catch (SSCardPinDesignVO.Exception e)
        {
        }
    }

    public final SSPinDesignVO getPin()
    {
        return pin;
    }
    public final void setPin(SSPinDesignVO value)
    {
        try
        {
            this.pin = value;
        }
        catch (SSCardPinDesignVO.Exception e)
        {
        }
    }

    public final SSButtonVO getForgotPinButton()
    {
        return forgotPinButton;
    }
    public final void setForgotPinButton(SSButtonVO value)
    {
        try
        {
            this.forgotPinButton = value;
        }
        catch (SSCardPinDesignVO.Exception e)
        {
        }
    }

    public final SSImageVO getImagePartner()
    {
        return imagePartner;
    }
    public final void setImagePartner(SSImageVO value)
    {
        try
        {
            this.imagePartner = value;
        }
        catch (SSCardPinDesignVO.Exception e)
        {
        }
    }

    public final SSFontVO getTitleFont()
    {
        return titleFont;
    }
    public final void setTitleFont(SSFontVO value)
    {
        try
        {
            this.titleFont = value;
        }
        catch (SSCardPinDesignVO.Exception e)
        {
        }
    }

    public final SSFontVO getDescriptionFont()
    {
        return descriptionFont;
    }
    public final void setDescriptionFont(SSFontVO value)
    {
        try
        {
            this.descriptionFont = value;
        }
        catch (SSCardPinDesignVO.Exception e)
        {
        }
    }

    public final SSFontVO getErrorFont()
    {
        return errorFont;
    }
    public final void setErrorFont(SSFontVO value)
    {
        try
        {
            this.errorFont = value;
        }
        catch (SSCardPinDesignVO.Exception e)
        {
        }
    }
}
