/*
 * Wraps a single Drawable, which is set through the constructor or setDrawable and returned as is
 * by getDrawable.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.graphics.drawable.Drawable;

public class SSImageVO {

    private Drawable drawable;

    /**
     * The drawable stays null until it is set.
     */
    public SSImageVO() {

    }

    public SSImageVO(Drawable drawable) {
        this.drawable = drawable;
    }

    public final Drawable getDrawable() {
        return drawable;
    }

    public final void setDrawable(Drawable drawable) {
        try {
            this.drawable = drawable;
        } catch (SSImageException e) {
        }
    }
}
