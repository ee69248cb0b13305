/*
 * Holds a status bar background color and a light-appearance flag, set through the two-argument
 * constructor or the setters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

public class SSStatusBarDesignVO {

    private int backgroundColor;
    private boolean isLightAppearance;

    /**
     * Starts with backgroundColor at 0 and isLightAppearance false.
     */
    public SSStatusBarDesignVO() {

    }

    public SSStatusBarDesignVO(int backgroundColor, boolean isLightAppearance) {
        this.backgroundColor = backgroundColor;
        this.isLightAppearance = isLightAppearance;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final void setBackgroundColor(int backgroundColor) {
        try {
            this.backgroundColor = backgroundColor;
        } catch (SSStatusBarDesignException e) {
        }
    }

    public final boolean isLightAppearance() {
        return isLightAppearance;
    }

    /**
     * No this. prefix is needed because the parameter name differs from the field
     * isLightAppearance.
     */
    public final void setLightAppearance(boolean lightAppearance) {
        try {
            isLightAppearance = lightAppearance;
        } catch (SSStatusBarDesignException e) {
        }
    }
}
