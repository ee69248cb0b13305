package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * This class is used as Data Object of Toolbar Design for whole SSMobileWalletSDK
 */

public class SSToolbarDesignVO {

    /**
     * All three fields stay null after the no-argument constructor. No default gradient, font or
     * icon is created.
     */
    private GradientDrawable gradientDrawable;
    private SSFontVO toolBarTitleFont;
    private Drawable cancelIconDrawable;

    public SSToolbarDesignVO() {

    }

    // Get GradientDrawable object
    public final GradientDrawable getGradientDrawable() {
        return gradientDrawable;
    }

    // Set GradientDrawable object
    public final void setGradientDrawable(GradientDrawable gradientDrawable) {
        try {
            // Keeps the same GradientDrawable instance, so changes the caller makes to it later
            // also show through here.
            this.gradientDrawable = gradientDrawable;
        } catch (SSToolbarDesignException e) {
        }
    }

    // To have the SSFontVO which is a font data object
    public final SSFontVO getToolBarTitleFont() {
        return toolBarTitleFont;
    }

    // Set SSFontVO font data object
    public final void setToolBarTitleFont(SSFontVO toolBarTitleFont) {
        try {
            this.toolBarTitleFont = toolBarTitleFont;
        } catch (SSToolbarDesignException e) {
        }
    }

    // Get cancelIconDrawable as Drawable
    public final Drawable getCancelIconDrawable() {
        return cancelIconDrawable;
    }

    // Set cancelIconDrawable as Drawable
    public final void setCancelIconDrawable(Drawable cancelIconDrawable) {
        try {
            // Null is accepted and clears the stored icon.
            this.cancelIconDrawable = cancelIconDrawable;
        } catch (SSToolbarDesignException e) {
        }
    }
}
