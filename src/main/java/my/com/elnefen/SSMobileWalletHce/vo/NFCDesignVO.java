/*
 * Carries display settings: a card-art Drawable, four int colors and a ThemeMode. Setters store
 * values exactly as given and getters return them unchanged, with no validation and no defaults of
 * its own. A field that was never set reads back as 0 for the colors and null for the drawable and
 * theme mode, so readers must treat those values as unset rather than as chosen ones.
 */
package my.com.elnefen.SSMobileWalletHce.vo;

import android.graphics.drawable.Drawable;

import my.com.elnefen.SSMobileWalletHce.util.SSMobileWalletHceEnumType;

public class NFCDesignVO {
    private Drawable cardArtDrawable;
    private int instructionLabelColor;
    private int timerLabelColor;
    private int cancelButtonColor;
    private int backgroundColor;
    /**
     * Null until setThemeMode runs, because neither constructor sets it.
     */
    private SSMobileWalletHceEnumType.ThemeMode themeMode;

    /**
     * Presets only the card art, so the four colors stay 0 and the theme mode stays null until
     * they are set.
     */
    public NFCDesignVO(Drawable cardArtDrawable) {
        this.cardArtDrawable = cardArtDrawable;
    }

    /**
     * Leaves every field at its default, including a null card art.
     */
    public NFCDesignVO() {
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCancelButtonColor() {
        return cancelButtonColor;
    }

    public Drawable getCardArtDrawable() {
        return cardArtDrawable;
    }

    public int getInstructionLabelColor() {
        return instructionLabelColor;
    }

    public SSMobileWalletHceEnumType.ThemeMode getThemeMode() {
        return themeMode;
    }

    public int getTimerLabelColor() {
        return timerLabelColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        try {

            this.backgroundColor = backgroundColor;

        }catch(NFCDesignVOException voException){}
    }

    public void setCancelButtonColor(int cancelButtonColor) {
        try {

            this.cancelButtonColor = cancelButtonColor;

        }catch(NFCDesignVOException voException){}
    }

    public void setCardArtDrawable(Drawable cardArtDrawable) {
        try {

            this.cardArtDrawable = cardArtDrawable;

        }catch(NFCDesignVOException voException){}
    }

    public void setInstructionLabelColor(int instructionLabelColor) {
        try {

            this.instructionLabelColor = instructionLabelColor;

        }catch(NFCDesignVOException voException){}
    }

    public void setThemeMode(SSMobileWalletHceEnumType.ThemeMode themeMode) {
        try {

            this.themeMode = themeMode;

        }catch(NFCDesignVOException voException){}
    }

    public void setTimerLabelColor(int timerLabelColor) {
        try {

            this.timerLabelColor = timerLabelColor;

        }catch(NFCDesignVOException voException){}
    }
}
