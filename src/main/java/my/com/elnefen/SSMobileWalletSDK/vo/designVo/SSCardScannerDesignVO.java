/*
 * Holds the styling for a scanner screen: a partner image, an int overlay guide color, an
 * enter-manual SSButtonVO and three fonts for title, subtitle and error text. The setters store
 * the given values by reference without checks, and the getters return the same values. A fresh
 * instance has every reference null and the color at 0.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

/**
 * The nested IOException shadows java.io.IOException throughout this class, so the checked JDK
 * type must be written with its full name here.
 */
public class SSCardScannerDesignVO
{
    //================================================================================
    // Constant
    //================================================================================
    public static class IOException extends RuntimeException { }

    //================================================================================
    // Variables
    //================================================================================
    private SSImageVO                   partnerImage;
    /**
     * Any int is stored as given. With no check, 0 serves both as the default and as a valid
     * stored value.
     */
    private int                         overlayGuideColor;
    /**
     * A shared SSButtonVO is not copied, so later changes to it through its setters show through
     * this getter.
     */
    private SSButtonVO                  enterManualButton;
    /**
     * Each of the three fonts is set separately, and any one left unset reads as null.
     */
    private SSFontVO                    titleFont;
    private SSFontVO                    subtitleFont;
    private SSFontVO                    errorFont;

    //================================================================================
    // Getters / Setters
    //================================================================================
    public final SSImageVO getPartnerImage()
    {
        return partnerImage;
    }
    public final void setPartnerImage(SSImageVO value)
    {
        try
        {
            this.partnerImage = value;
        }
        catch (SSCardScannerDesignVO.IOException e)
        {
        }
    }

    public final int getOverlayGuideColor()
    {
        return overlayGuideColor;
    }
    public final void setOverlayGuideColor(int value)
    {
        try
        {
            // No range or format is enforced on the color, and the new value simply overwrites the
            // old one.
            this.overlayGuideColor = value;
        }
        catch (SSCardScannerDesignVO.IOException e)
        {
        }
    }

    public final SSButtonVO getEnterManualButton()
    {
        return enterManualButton;
    }
    public final void setEnterManualButton(SSButtonVO value)
    {
        try
        {
            this.enterManualButton = value;
        }
        catch (SSCardScannerDesignVO.IOException e)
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
        catch (SSCardScannerDesignVO.IOException e)
        {
        }
    }

    public final SSFontVO getSubtitleFont()
    {
        return subtitleFont;
    }
    public final void setSubtitleFont(SSFontVO value)
    {
        try
        {
            this.subtitleFont = value;
        }
        catch (SSCardScannerDesignVO.IOException e)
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
        catch (SSCardScannerDesignVO.IOException e)
        {
        }
    }
}
