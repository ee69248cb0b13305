/*
 * Holds the styling for a face validation screen: two buttons, a ring color, five fonts and a
 * partner image, each kept in its own private field. Callers fill it through the setters and read
 * it back through the getters, and nothing is validated, computed or copied along the way. No
 * constructor is declared, so a new instance starts with every object field null and ringColor at
 * 0, and readers must handle unset values.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSFaceValidationDesignVO {

    /**
     * Button styles are stored as shared references, so changing an SSButtonVO after setting it
     * also changes what this object returns.
     */
    private SSButtonVO startRecordButton;
    private SSButtonVO preGuideContinueButton;
    /**
     * Stays 0 until setRingColor is called, and this class cannot tell that default from a chosen
     * value of 0.
     */
    private int ringColor;

    /**
     * The light and dark title fonts are stored side by side, and this class has no logic choosing
     * between them.
     */
    private SSFontVO lightTitleFont;
    private SSFontVO darkTitleFont;
    private SSFontVO titleInstructionFont;
    private SSFontVO instructionFont;
    private SSFontVO tipFont;

    private SSImageVO imagePartner;

    public final SSButtonVO getStartRecordButton() {
        return startRecordButton;
    }

    /**
     * Null is accepted and clears a previously set button.
     */
    public final void setStartRecordButton(SSButtonVO startRecordButton) {
        try {
            this.startRecordButton = startRecordButton;
        } catch (SSFaceValidationDesignException e) {
        }
    }

    public final SSButtonVO getPreGuideContinueButton() {
        return preGuideContinueButton;
    }

    public final void setPreGuideContinueButton(SSButtonVO preGuideContinueButton) {
        try {
            this.preGuideContinueButton = preGuideContinueButton;
        } catch (SSFaceValidationDesignException e) {
        }
    }

    public final int getRingColor() {
        return ringColor;
    }

    public final void setRingColor(int ringColor) {
        try {
            this.ringColor = ringColor;
        } catch (SSFaceValidationDesignException e) {
        }
    }

    public final SSFontVO getLightTitleFont() {
        return lightTitleFont;
    }

    public final void setLightTitleFont(SSFontVO lightTitleFont) {
        try {
            this.lightTitleFont = lightTitleFont;
        } catch (SSFaceValidationDesignException e) {
        }
    }

    public final SSFontVO getDarkTitleFont() {
        return darkTitleFont;
    }

    public final void setDarkTitleFont(SSFontVO darkTitleFont) {
        try {
            this.darkTitleFont = darkTitleFont;
        } catch (SSFaceValidationDesignException e) {
        }
    }

    public final SSFontVO getTitleInstructionFont() {
        return titleInstructionFont;
    }

    public final void setTitleInstructionFont(SSFontVO titleInstructionFont) {
        try {
            this.titleInstructionFont = titleInstructionFont;
        } catch (SSFaceValidationDesignException e) {
        }
    }

    public final SSFontVO getInstructionFont() {
        return instructionFont;
    }

    public final void setInstructionFont(SSFontVO instructionFont) {
        try {
            this.instructionFont = instructionFont;
        } catch (SSFaceValidationDesignException e) {
        }
    }

    public final SSFontVO getTipFont() {
        return tipFont;
    }

    public final void setTipFont(SSFontVO tipFont) {
        try {
            this.tipFont = tipFont;
        } catch (SSFaceValidationDesignException e) {
        }
    }

    public final SSImageVO getImagePartner() {
        return imagePartner;
    }

    /**
     * Replaces any earlier image; passing null makes getImagePartner return null.
     */
    public final void setImagePartner(SSImageVO imagePartner) {
        try {
            this.imagePartner = imagePartner;
        } catch (SSFaceValidationDesignException e) {
        }
    }
}
