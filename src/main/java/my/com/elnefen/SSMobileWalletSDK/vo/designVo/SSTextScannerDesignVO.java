/*
 * Holds the styling for a text scanner screen: capture and confirmation buttons, light and dark
 * title fonts, subtitle and instruction fonts, a confirmation instruction icon and a partner
 * image. Each field has a matching getter and setter that store and return the same reference with
 * no checks. No constructor is declared, so all fields start null.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSTextScannerDesignVO {

    /**
     * The two buttons are independent, so setting captureButton does not fill
     * scannerConfirmationButton.
     */
    private SSButtonVO captureButton;
    private SSButtonVO scannerConfirmationButton;

    /**
     * Both title variants are stored, and this class has no logic choosing between them.
     */
    private SSFontVO lightTitleFont;
    private SSFontVO darkTitleFont;
    private SSFontVO subTitleFont;
    private SSFontVO instructionFont;
    /**
     * Icons here are wrapped in SSImageVO rather than held as raw Drawables, unlike the
     * fingerprint design.
     */
    private SSImageVO confirmationInstructionIcon;

    private SSImageVO imagePartner;

    public final SSButtonVO getCaptureButton() {
        return captureButton;
    }

    public final void setCaptureButton(SSButtonVO captureButton) {
        try {
            this.captureButton = captureButton;
        } catch (SSTextScannerDesignException e) {
        }
    }

    public final SSButtonVO getScannerConfirmationButton() {
        return scannerConfirmationButton;
    }

    public final void setScannerConfirmationButton(SSButtonVO scannerConfirmationButton) {
        try {
            this.scannerConfirmationButton = scannerConfirmationButton;
        } catch (SSTextScannerDesignException e) {
        }
    }

    public final SSFontVO getLightTitleFont() {
        return lightTitleFont;
    }

    /**
     * Stores the passed SSFontVO itself, so later edits to it show through getLightTitleFont.
     */
    public final void setLightTitleFont(SSFontVO lightTitleFont) {
        try {
           this.lightTitleFont = lightTitleFont;
        } catch (SSTextScannerDesignException e) {
        }
    }

    public final SSFontVO getDarkTitleFont() {
        return darkTitleFont;
    }

    public final void setDarkTitleFont(SSFontVO darkTitleFont) {
        try {
           this.darkTitleFont = darkTitleFont;
        } catch (SSTextScannerDesignException e) {
        }
    }

    public final SSFontVO getSubTitleFont() {
        return subTitleFont;
    }

    public final void setSubTitleFont(SSFontVO subTitleFont) {
        try {
           this.subTitleFont = subTitleFont;
        } catch (SSTextScannerDesignException e) {
        }
    }

    public final SSFontVO getInstructionFont() {
        return instructionFont;
    }

    public final void setInstructionFont(SSFontVO instructionFont) {
        try {
            this.instructionFont = instructionFont;
        } catch (SSTextScannerDesignException e) {
        }
    }

    public final SSImageVO getConfirmationInstructionIcon() {
        return confirmationInstructionIcon;
    }

    public final void setConfirmationInstructionIcon(SSImageVO confirmationInstructionIcon) {
        try {
            this.confirmationInstructionIcon = confirmationInstructionIcon;
        } catch (SSTextScannerDesignException e) {
        }
    }

    public final SSImageVO getImagePartner() {
        return imagePartner;
    }

    /**
     * Null is accepted and replaces any earlier partner image.
     */
    public final void setImagePartner(SSImageVO imagePartner) {
        try {
            this.imagePartner = imagePartner;
        } catch (SSTextScannerDesignException e) {
        }
    }
}
