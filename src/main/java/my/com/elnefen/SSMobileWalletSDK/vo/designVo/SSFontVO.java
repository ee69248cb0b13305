/*
 * Describes a text style as a color, a Typeface, a size and an alignment from
 * SSMobileWalletCoreEnumType. It can be built empty and filled through the setters, or built in
 * one step with the four-argument constructor. Both paths end in the same fields, which the
 * getters return unchanged.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.graphics.Typeface;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public class SSFontVO {

    private int color;
    private Typeface fontTypeFace;
    private float size;
    private SSMobileWalletCoreEnumType.ComponentAlignmentType textAlignmentType;

    /**
     * Leaves color at 0, size at 0.0f and both references null until the setters run.
     */
    public SSFontVO() {

    }

    /**
     * Stores the arguments in order without checks, so a null Typeface or alignment stays null.
     */
    public SSFontVO(int color, Typeface fontTypeFace, float size, SSMobileWalletCoreEnumType.ComponentAlignmentType textAlignmentType) {
        this.color = color;
        this.fontTypeFace = fontTypeFace;
        this.size = size;
        this.textAlignmentType = textAlignmentType;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        try {
            this.color = color;
        } catch (SSFontException e) {
        }
    }

    public final Typeface getFontTypeFace() {
        return fontTypeFace;
    }

    public final void setFontTypeFace(Typeface fontTypeFace) {
        try {
            this.fontTypeFace = fontTypeFace;
        } catch (SSFontException e) {
        }
    }

    public final float getSize() {
        return size;
    }

    /**
     * Any float, including 0 or a negative value, is stored unchanged.
     */
    public final void setSize(float size) {
        try {
            this.size = size;
        } catch (SSFontException e) {
        }
    }

    public final SSMobileWalletCoreEnumType.ComponentAlignmentType getTextAlignmentType() {
        return textAlignmentType;
    }

    public final void setTextAlignmentType(SSMobileWalletCoreEnumType.ComponentAlignmentType textAlignmentType) {
        try {
            this.textAlignmentType = textAlignmentType;
        } catch (SSFontException e) {
        }
    }
}
