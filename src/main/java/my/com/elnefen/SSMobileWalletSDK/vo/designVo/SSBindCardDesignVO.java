/*
 * Groups the styling inputs for one screen: an int color, a partner image, four SSFontVO font
 * settings and a submit SSButtonVO. Each setter stores the reference it is given, and each getter
 * hands the same reference back. Because nothing is copied, changing a stored SSButtonVO through
 * its own setters afterwards changes what this object returns. Unset members read as null and the
 * color reads as 0.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

/**
 * Within this class the simple name NullPointerException means the nested type, so a catch of the
 * JDK exception written here must name java.lang.NullPointerException in full.
 */
public class SSBindCardDesignVO
{
    //================================================================================
    // Constant
    //================================================================================
    public static class NullPointerException extends RuntimeException { }

    //================================================================================
    // Variables
    //================================================================================
    private int accentColor;
    private SSImageVO partnerImage;
    /**
     * These four font slots are independent, so setting one leaves the others null until they are
     * set on their own.
     */
    private SSFontVO cardNumberFont;
    private SSFontVO expiryDateFont;
    private SSFontVO cvvFont;
    private SSFontVO disclaimerFont;
    /**
     * The same SSButtonVO instance may be set here and on other design objects such as
     * SSConfirmationPageDesignVO. Since it is shared, not copied, an edit to it shows up in every
     * place that holds it.
     */
    private SSButtonVO submitButton;

    //================================================================================
    // Getters / Setters
    //================================================================================
    public final int getAccentColor()
    {
        return accentColor;
    }
    /**
     * Any int is accepted with no range or format check. Because 0 is both the default and a
     * storable value, a reader cannot tell an unset color from one set to 0.
     */
    public final void setAccentColor(int value)
    {
        try
        {
            this.accentColor = value;
        }
        catch (SSBindCardDesignVO.NullPointerException e)
        {
        }
    }

    public final SSImageVO getPartnerImage()
    {
        return partnerImage;
    }
    public final void setPartnerImage(SSImageVO value)
    {
        try
        {
            // Passing null clears any image set earlier, and getPartnerImage then returns null.
            this.partnerImage = value;
        }
        catch (SSBindCardDesignVO.NullPointerException e)
        {
        }
    }

    public final SSFontVO getCardNumberFont()
    {
        return cardNumberFont;
    }
    public final void setCardNumberFont(SSFontVO value)
    {
        try
        {
            this.cardNumberFont = value;
        }
        catch (SSBindCardDesignVO.NullPointerException e)
        {
        }
    }

    public final SSFontVO getExpiryDateFont()
    {
        return expiryDateFont;
    }
    public final void setExpiryDateFont(SSFontVO value)
    {
        try
        {
            this.expiryDateFont = value;
        }
        catch (SSBindCardDesignVO.NullPointerException e)
        {
        }
    }

    public final SSFontVO getCvvFont()
    {
        return cvvFont;
    }
    public final void setCvvFont(SSFontVO value)
    {
        try
        {
            this.cvvFont = value;
        }
        catch (SSBindCardDesignVO.NullPointerException e)
        {
        }
    }

    public final SSFontVO getDisclaimerFont()
    {
        return disclaimerFont;
    }
    public final void setDisclaimerFont(SSFontVO value)
    {
        try
        {
            this.disclaimerFont = value;
        }
        catch (SSBindCardDesignVO.NullPointerException e)
        {
        }
    }

    public final SSButtonVO getSubmitButton()
    {
        return submitButton;
    }
    public final void setSubmitButton(SSButtonVO value)
    {
        try
        {
            this.submitButton = value;
        }
        catch (SSBindCardDesignVO.NullPointerException e)
        {
        }
    }
}
