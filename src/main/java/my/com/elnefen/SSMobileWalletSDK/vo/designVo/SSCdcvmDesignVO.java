/*
 * Carries the same six members as SSCardPinDesignVO apart from the alignment value: a pin design,
 * a forgot-PIN button, a partner image and title, description and error fonts. The two types are
 * unrelated, so one cannot be passed where the other is expected. The same SSPinDesignVO,
 * SSButtonVO, SSImageVO and SSFontVO instances can still be set on both.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

/**
 * Within this class the simple name ParseException refers to the nested RuntimeException subclass,
 * not java.text.ParseException.
 */
public class SSCdcvmDesignVO
{
    //================================================================================
    // Constant
    //================================================================================
    public static class ParseException extends RuntimeException { }

    //================================================================================
    // Variables
    //================================================================================
    private SSPinDesignVO   		    pin;
    /**
     * This holds a reference to the button, not a copy, so changes made later to that SSButtonVO
     * affect this design too.
     */
    private SSButtonVO  		        forgotPinButton;
    private SSImageVO   		        imagePartner;
    private SSFontVO                    titleFont;
    private SSFontVO        	        descriptionFont;
    private SSFontVO        		    errorFont;

    //================================================================================
    // Getters / Setters
    //================================================================================
    public final SSPinDesignVO getPin()
    {
        return pin;
    }
    public final void setPin(SSPinDesignVO value)
    {
        try
        {
            // Passing null clears the pin design, and getPin then returns null.
            this.pin = value;
        }
        catch (SSCdcvmDesignVO.ParseException e)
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
        catch (SSCdcvmDesignVO.ParseException e)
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
        catch (SSCdcvmDesignVO.ParseException e)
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
        catch (SSCdcvmDesignVO.ParseException e)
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
        catch (SSCdcvmDesignVO.ParseException e)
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
            // As with every setter here, the value is stored without checks and replaces any
            // earlier font.
            this.errorFont = value;
        }
        catch (SSCdcvmDesignVO.ParseException e)
        {
        }
    }
}
