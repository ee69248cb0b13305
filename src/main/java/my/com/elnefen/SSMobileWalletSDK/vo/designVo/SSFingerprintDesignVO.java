/*
 * Holds the styling for a fingerprint prompt: three fonts, three button styles, four Drawables, an
 * error text color and a partner image. Each value lives in a private field that its setter writes
 * and its getter returns unchanged, with no checks or copying. No constructor is declared, so
 * every object field starts null and errorFontColor starts at 0 until set. No field depends on
 * another, so any subset may be filled.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.graphics.drawable.Drawable;

public class SSFingerprintDesignVO {

    /**
     * The title, description and done fonts are independent SSFontVO references, so one instance
     * may be reused for several of them.
     */
    private SSFontVO titleFont;
    private SSFontVO descriptionFont;
    private SSFontVO doneFont;
    /**
     * Three separate button styles are kept, and a null one is not rejected here.
     */
    private SSButtonVO cancelButton;
    private SSButtonVO enterPasswordButton;
    private SSButtonVO enterUserPinButton;

    /**
     * Drawables are stored as the exact instances passed in, not as copies.
     */
    private Drawable background;
    private Drawable fingerprintIcon;
    private Drawable doneIcon;
    private Drawable bottomFingerprintIcon;

    /**
     * Defaults to 0 when never set, as any int field does.
     */
    private int errorFontColor;

    private SSImageVO imagePartner;

    public final SSFontVO getTitleFont() {
        return titleFont;
    }

    public final void setTitleFont(SSFontVO titleFont) {
        try {
            this.titleFont = titleFont;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final SSFontVO getDescriptionFont() {
        return descriptionFont;
    }

    public final void setDescriptionFont(SSFontVO descriptionFont) {
        try {
            this.descriptionFont = descriptionFont;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final SSFontVO getDoneFont() {
        return doneFont;
    }

    public final void setDoneFont(SSFontVO doneFont) {
        try {
            this.doneFont = doneFont;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final SSButtonVO getCancelButton() {
        return cancelButton;
    }

    public final void setCancelButton(SSButtonVO cancelButton) {
        try {
            this.cancelButton = cancelButton;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final SSButtonVO getEnterPasswordButton() {
        return enterPasswordButton;
    }

    public final void setEnterPasswordButton(SSButtonVO enterPasswordButton) {
        try {
            this.enterPasswordButton = enterPasswordButton;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final SSButtonVO getEnterUserPinButton() {
        return enterUserPinButton;
    }

    public final void setEnterUserPinButton(SSButtonVO enterUserPinButton) {
        try {
            this.enterUserPinButton = enterUserPinButton;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final Drawable getBackground() {
        return background;
    }

    /**
     * Overwrites any earlier background, and a null value is stored as null.
     */
    public final void setBackground(Drawable background) {
        try {
            this.background = background;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final Drawable getFingerprintIcon() {
        return fingerprintIcon;
    }

    public final void setFingerprintIcon(Drawable fingerprintIcon) {
        try {
            this.fingerprintIcon = fingerprintIcon;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final Drawable getDoneIcon() {
        return doneIcon;
    }

    public final void setDoneIcon(Drawable doneIcon) {
        try {
            this.doneIcon = doneIcon;
        } catch (SSFingerprintDesignException e) {
        }
    }


    public final Drawable getBottomFingerprintIcon() {
        return bottomFingerprintIcon;
    }

    /**
     * The bottom fingerprint icon is a separate field from fingerprintIcon, so setting one never
     * affects the other.
     */
    public final void setBottomFingerprintIcon(Drawable bottomFingerprintIcon) {
        try {
            this.bottomFingerprintIcon = bottomFingerprintIcon;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final int getErrorFontColor() {
        return errorFontColor;
    }

    /**
     * Any int is stored as given, and no range is enforced.
     */
    public final void setErrorFontColor(int errorFontColor) {
        try {
           this.errorFontColor = errorFontColor;
        } catch (SSFingerprintDesignException e) {
        }
    }

    public final SSImageVO getImagePartner() {
        return imagePartner;
    }

    /**
     * The partner image is wrapped in SSImageVO, so callers must build that wrapper before calling
     * this.
     */
    public final void setImagePartner(SSImageVO imagePartner) {
        try {
            this.imagePartner = imagePartner;
        } catch (SSFingerprintDesignException e) {
        }
    }
}
