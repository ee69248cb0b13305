/*
 * Carries the styling of a Visa card detail screen: two integer colours, one card image, and font
 * value objects for the card's description, detail title and cardholder name, and for its PAN,
 * expiry and CVV values and their titles. Values go in through the setters and come out through
 * final getters, in any order, and no field depends on another. Without a declared constructor,
 * both colours start at 0 and every object field starts at null until set.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

/**
 * Fields are per instance, so two holders share no state with each other or with the
 * upgrade-profile holder.
 */
public class SSVisaCardDetailDesignVO {
    /**
     * The header colour and the background colour are kept apart, so setting one leaves the other
     * at its prior value, which is 0 if it was never set.
     */
    private int visaCardHeaderColor;
    private int backgroundColor;
    private SSFontVO cardDescriptionFont;
    private SSFontVO cardDetailTitleFont;
    private SSFontVO cardholderNameFont;
    /**
     * The PAN, expiry and CVV each have one font field for the value and a separate one for its
     * title, such as cardPanFont and cardPanTitle. The title fields are also SSFontVO.
     */
    private SSFontVO cardPanFont;
    private SSFontVO cardPanTitle;
    private SSFontVO cardExpiryFont;
    private SSFontVO cardExpiryDateTitle;
    private SSFontVO cardCvvFont;
    private SSFontVO cardCvvTitle;
    /**
     * Held by reference: the object set here is the same one getVisaCardImage returns.
     */
    private SSImageVO visaCardImage;

    /**
     * Getters add no defaults or copies, so callers must handle colours of 0 and a null font or
     * image on a holder that was not fully filled.
     */
    public final int getVisaCardHeaderColor() { return visaCardHeaderColor; }
    public final int getBackgroundColor() { return backgroundColor; }
    public final SSFontVO getCardDescriptionFont() { return cardDescriptionFont; }
    public final SSFontVO getCardDetailTitleFont() { return cardDetailTitleFont; }
    public final SSFontVO getCardholderNameFont() { return cardholderNameFont; }
    public final SSFontVO getCardPanFont() { return cardPanFont; }
    public final SSFontVO getCardPanTitle() { return cardPanTitle; }
    public final SSFontVO getCardExpiryFont() { return cardExpiryFont; }
    public final SSFontVO getCardExpiryDateTitle() { return cardExpiryDateTitle; }
    public final SSFontVO getCardCvvFont() { return cardCvvFont; }
    public final SSFontVO getCardCvvTitle() { return cardCvvTitle; }
    public final SSImageVO getVisaCardImage() { return visaCardImage; }

    /**
     * Setters store the argument as given, without range or null checks, and the last call wins.
     */
    public final void setVisaCardHeaderColor(int visaCardHeaderColor) {
        try{
            this.visaCardHeaderColor = visaCardHeaderColor;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setBackgroundColor(int backgroundColor) {
        try{
            this.backgroundColor = backgroundColor;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setCardDescriptionFont(SSFontVO cardDescriptionFont) {
        try{
            this.cardDescriptionFont = cardDescriptionFont;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setCardDetailTitleFont(SSFontVO cardDetailTitleFont) {
        try{
            this.cardDetailTitleFont = cardDetailTitleFont;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setCardholderNameFont(SSFontVO cardholderNameFont) {
        try{
            this.cardholderNameFont = cardholderNameFont;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setCardPanFont(SSFontVO cardPanFont) {
        try{
            this.cardPanFont = cardPanFont;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    /**
     * Writes cardPanTitle only; cardPanFont is set by its own setter.
     */
    public final void setCardPanTitle(SSFontVO cardPanTitle) {
        try{
            this.cardPanTitle = cardPanTitle;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setCardExpiryFont(SSFontVO cardExpiryFont) {
        try{
            this.cardExpiryFont = cardExpiryFont;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setCardExpiryDateTitle(SSFontVO cardExpiryDateTitle) {
        try{
            this.cardExpiryDateTitle = cardExpiryDateTitle;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setCardCvvFont(SSFontVO cardCvvFont) {
        try{
            this.cardCvvFont = cardCvvFont;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setCardCvvTitle(SSFontVO cardCvvTitle) {
        try{
            this.cardCvvTitle = cardCvvTitle;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    /**
     * Passing null removes the image, after which getVisaCardImage returns null.
     */
    public final void setVisaCardImage(SSImageVO visaCardImage) {
        try{
            this.visaCardImage = visaCardImage;
        }catch (SSVisaCardDetailDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
}
