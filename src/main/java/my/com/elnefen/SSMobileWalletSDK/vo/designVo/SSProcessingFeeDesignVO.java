/*
 * Holds the styling for a processing fee view: four fonts split between a top and a bottom
 * section, plus a confirm button style. Each setter writes its field, and each getter returns that
 * same reference. No constructor is declared, so every field starts null.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSProcessingFeeDesignVO {

    private SSFontVO titleFont;
    private SSFontVO descriptionFont;
    /**
     * The bottom-section fonts are separate fields from the top ones, so a null bottom font does
     * not fall back to titleFont or descriptionFont here.
     */
    private SSFontVO bottomTitleFont;
    private SSFontVO bottomDescriptionFont;
    private SSButtonVO confirmButton;

    public final SSFontVO getTitleFont() {
        return titleFont;
    }

    public final void setTitleFont(SSFontVO titleFont) {
        try {
            this.titleFont = titleFont;
        } catch (SSProcessingFeeDesignException e) {
        }
    }

    public final SSFontVO getDescriptionFont() {
        return descriptionFont;
    }

    public final void setDescriptionFont(SSFontVO descriptionFont) {
        try {
            this.descriptionFont = descriptionFont;
        } catch (SSProcessingFeeDesignException e) {
        }
    }

    public final SSFontVO getBottomTitleFont() {
        return bottomTitleFont;
    }

    public final void setBottomTitleFont(SSFontVO bottomTitleFont) {
        try {
            this.bottomTitleFont = bottomTitleFont;
        } catch (SSProcessingFeeDesignException e) {
        }
    }

    public final SSFontVO getBottomDescriptionFont() {
        return bottomDescriptionFont;
    }

    public final void setBottomDescriptionFont(SSFontVO bottomDescriptionFont) {
        try {
            this.bottomDescriptionFont = bottomDescriptionFont;
        } catch (SSProcessingFeeDesignException e) {
        }
    }

    public final SSButtonVO getConfirmButton() {
        return confirmButton;
    }

    /**
     * Null is accepted and clears the button style.
     */
    public final void setConfirmButton(SSButtonVO confirmButton) {
        try {
            this.confirmButton = confirmButton;
        } catch (SSProcessingFeeDesignException e) {
        }
    }
}
