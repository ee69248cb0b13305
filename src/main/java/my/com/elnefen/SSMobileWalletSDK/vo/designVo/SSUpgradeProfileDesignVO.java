/*
 * Carries the look of an upgrade-profile flow: a flag for showing an instructions screen, one
 * integer accent colour, and button, image and font value objects for the flow's title,
 * description, text-field, scanner, error and footer text. Callers fill it through the setters and
 * read it back through the getters. No field depends on another, so the setters may be called in
 * any order or not at all. With no constructor declared, an unset field reads as false, 0 or null.
 * Every accessor is final, so a subclass cannot change how values are stored or returned.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

/**
 * Holds no locks, so a caller that shares one instance across threads must publish it after the
 * setters have run.
 */
public class SSUpgradeProfileDesignVO {
    /**
     * Reads false until setShowInstructionsScreen is called.
     */
    private boolean showInstructionsScreen;
    /**
     * Stored exactly as passed, with no range check, so any int is kept, negatives included; a
     * holder whose colour was never set gives 0.
     */
    private int accentColor;
    /**
     * Button, image and font fields hold references, not copies. The object passed to a setter is
     * the one its getter later returns, so later changes made to that object show through here.
     */
    private SSButtonVO primaryButton;
    private SSButtonVO secondaryButton;
    private SSButtonVO captureButton;
    private SSButtonVO lightTipsButton;
    private SSImageVO imageDisclaimer;
    private SSImageVO imagePartner;
    /**
     * Each text role has its own font field, so one role's style can differ from another's; any
     * role left unset returns null.
     */
    private SSFontVO errorFont;
    private SSFontVO descriptionFont;
    private SSFontVO subtitleFont;
    private SSFontVO titleFont;
    private SSFontVO descriptionTitleFont;
    private SSFontVO textFieldFont;
    private SSFontVO textFieldSectionTitleFont;
    /**
     * The scanner title, subtitle and status fonts are separate from the general title and
     * subtitle fonts above, so setting titleFont leaves scannerTitleFont as it was.
     */
    private SSFontVO scannerTitleFont;
    private SSFontVO scannerSubtitleFont;
    private SSFontVO scannerStatusFont;
    private SSFontVO footerFont;

    /**
     * Getters only read: none substitutes a default, so callers must handle null for any object
     * field that was never set.
     */
    public final boolean getShowInstructionsScreen() { return showInstructionsScreen; }
    public final int getAccentColor() { return accentColor; }
    public final SSButtonVO getPrimaryButton() { return primaryButton; }
    public final SSButtonVO getSecondaryButton() { return secondaryButton; }
    public final SSButtonVO getCaptureButton() { return captureButton; }
    public final SSButtonVO getLightTipsButton() { return lightTipsButton; }
    public final SSImageVO getImageDisclaimer() { return imageDisclaimer; }
    public final SSImageVO getImagePartner() { return imagePartner; }
    public final SSFontVO getErrorFont() { return errorFont; }
    public final SSFontVO getDescriptionFont() { return descriptionFont; }
    public final SSFontVO getSubtitleFont() { return subtitleFont; }
    public final SSFontVO getTitleFont() { return titleFont; }
    public final SSFontVO getDescriptionTitleFont() { return descriptionTitleFont; }
    public final SSFontVO getTextFieldFont() { return textFieldFont; }
    public final SSFontVO getTextFieldSectionTitleFont() { return textFieldSectionTitleFont; }
    public final SSFontVO getScannerTitleFont() { return scannerTitleFont; }
    public final SSFontVO getScannerSubtitleFont() { return scannerSubtitleFont; }
    public final SSFontVO getScannerStatusFont() { return scannerStatusFont; }
    public final SSFontVO getFooterFont() { return footerFont; }

    /**
     * Each setter writes its argument straight to the field, with no validation or null check.
     * Passing null clears a value set earlier.
     */
    public final void setShowInstructionsScreen(boolean showInstructionsScreen) {
        try{
            this.showInstructionsScreen = showInstructionsScreen;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    /**
     * A later call replaces the earlier colour, and only the last value is kept: setAccentColor(5)
     * then setAccentColor(7) leaves 7.
     */
    public final void setAccentColor(int accentColor) {
        try{
            this.accentColor = accentColor;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    /**
     * The primary and secondary buttons are independent fields. Setting one leaves the other null
     * if it was never set.
     */
    public final void setPrimaryButton(SSButtonVO primaryButton) {
        try{
            this.primaryButton = primaryButton;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setSecondaryButton(SSButtonVO secondaryButton) {
        try{
            this.secondaryButton = secondaryButton;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }

    public final void setCaptureButton(SSButtonVO captureButton) {
        try{
            this.captureButton = captureButton;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setLightTipsButton(SSButtonVO lightTipsButton) {
        try{
            this.lightTipsButton = lightTipsButton;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    /**
     * Accepts null, after which getImageDisclaimer returns null again.
     */
    public final void setImageDisclaimer(SSImageVO imageDisclaimer) {
        try{
            this.imageDisclaimer = imageDisclaimer;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setImagePartner(SSImageVO imagePartner) {
        try{
            this.imagePartner = imagePartner;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setErrorFont(SSFontVO errorFont) {
        try{
            this.errorFont = errorFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setDescriptionFont(SSFontVO descriptionFont) {
        try{
            this.descriptionFont = descriptionFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setSubtitleFont(SSFontVO subtitleFont) {
        try{
            this.subtitleFont = subtitleFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setTitleFont(SSFontVO titleFont) {
        try{
            this.titleFont = titleFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setDescriptionTitleFont(SSFontVO descriptionTitleFont) {
        try{
            this.descriptionTitleFont = descriptionTitleFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setTextFieldFont(SSFontVO textFieldFont) {
        try{
            this.textFieldFont = textFieldFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setTextFieldSectionTitleFont(SSFontVO textFieldSectionTitleFont) {
        try{
            this.textFieldSectionTitleFont = textFieldSectionTitleFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setScannerTitleFont(SSFontVO scannerTitleFont) {
        try{
            this.scannerTitleFont = scannerTitleFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setScannerSubtitleFont(SSFontVO scannerSubtitleFont) {
        try{
            this.scannerSubtitleFont = scannerSubtitleFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    public final void setScannerStatusFont(SSFontVO scannerStatusFont) {
        try{
            this.scannerStatusFont = scannerStatusFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
    /**
     * Like the other setters it returns nothing, so calls cannot be chained.
     */
    public final void setFooterFont(SSFontVO footerFont) {
        try{
            this.footerFont = footerFont;
        }catch (SSUpgradeProfileDesignVO$ArrayOutOfBoundsException e){
            //Do nothing
        }
    }
}
