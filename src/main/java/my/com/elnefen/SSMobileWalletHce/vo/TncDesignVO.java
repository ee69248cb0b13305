/*
 * Holds two Drawables (card art and partner image) and three int colors, which the setters store
 * and the getters return exactly as given, with no validation. Unlike NFCDesignVO it has no theme
 * mode. Colors that were never set read back as 0, and images that were never set read back as
 * null.
 */
package my.com.elnefen.SSMobileWalletHce.vo;

import android.graphics.drawable.Drawable;

public class TncDesignVO {

    private Drawable cardArtDrawable;
    /**
     * Independent of cardArtDrawable, and no constructor sets it, so only setPartnerImage fills
     * it.
     */
    private Drawable partnerImage;
    private int cancelButtonColor;
    private int titleColor;
    private int backgroundColor;

    /**
     * Sets only the card art, so the partner image stays null and the colors stay 0.
     */
    public TncDesignVO(Drawable cardArtDrawable) {
        this.cardArtDrawable = cardArtDrawable;
    }

    /**
     * Every field keeps its default until a setter runs.
     */
    public TncDesignVO() {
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

    public Drawable getPartnerImage() {
        return partnerImage;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        try {

            this.backgroundColor = backgroundColor;

        }catch(TncDesignVOException voException){}
    }

    public void setCancelButtonColor(int cancelButtonColor) {
        try {

            this.cancelButtonColor = cancelButtonColor;

        }catch(TncDesignVOException voException){}
    }

    public void setCardArtDrawable(Drawable cardArtDrawable) {
        try {

            this.cardArtDrawable = cardArtDrawable;

        }catch(TncDesignVOException voException){}
    }

    public void setPartnerImage(Drawable partnerImage) {
        try {

            this.partnerImage = partnerImage;

        }catch(TncDesignVOException voException){}
    }

    public void setTitleColor(int titleColor) {
        try {

            this.titleColor = titleColor;

        }catch(TncDesignVOException voException){}
    }


}
