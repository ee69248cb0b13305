/*
 * Holds styling for a form-like page: three fonts for title, section titles and text fields, a
 * dropdown icon image and a submit SSButtonVO. Each member starts null, is replaced by reference
 * through its setter and is returned unchanged by its getter.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

/**
 * The nested IOException hides java.io.IOException here, so the JDK type needs its full name in
 * this class.
 */
public class SSConfirmationPageDesignVO
{
    //================================================================================
    // Constant
    //================================================================================
    public static class IOException extends RuntimeException { }

    //================================================================================
    // Variables
    //================================================================================
    private SSFontVO titleFont;
    private SSFontVO sectionTitleFont;
    private SSFontVO textFieldFont;
    /**
     * This stays null unless set, because no fallback icon is supplied by this class.
     */
    private SSImageVO dropdownIcon;
    /**
     * The SSButtonVO may be the same instance held by SSBindCardDesignVO, and edits to it affect
     * both.
     */
    private SSButtonVO submitButton;

    //================================================================================
    // Getters / Setters
    //================================================================================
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
        catch (SSConfirmationPageDesignVO.IOException e)
        {
        }
    }

    public final SSFontVO getSectionTitleFont()
    {
        return sectionTitleFont;
    }
    public final void setSectionTitleFont(SSFontVO value)
    {
        try
        {
            this.sectionTitleFont = value;
        }
        catch (SSConfirmationPageDesignVO.IOException e)
        {
        }
    }

    public final SSFontVO getTextFieldFont()
    {
        return textFieldFont;
    }
    public final void setTextFieldFont(SSFontVO value)
    {
        try
        {
            // Null is accepted and clears the text-field font set earlier.
            this.textFieldFont = value;
        }
        catch (SSConfirmationPageDesignVO.IOException e)
        {
        }
    }

    public final SSImageVO getDropdownIcon()
    {
        return dropdownIcon;
    }
    public final void setDropdownIcon(SSImageVO value)
    {
        try
        {
            this.dropdownIcon = value;
        }
        catch (SSConfirmationPageDesignVO.IOException e)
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
        catch (SSConfirmationPageDesignVO.IOException e)
        {
        }
    }
}
