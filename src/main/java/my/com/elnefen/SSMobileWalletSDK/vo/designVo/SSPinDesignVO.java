/*
 * Describes how PIN input is drawn: a ColorStateList for the lines, a text color, a text size and
 * an alignment. Values come either from the four-argument constructor or from setters called on an
 * empty instance. The getters return them unchanged.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.content.res.ColorStateList;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

public class SSPinDesignVO {

    /**
     * A ColorStateList maps view states to colors, so the line color can differ by state, for
     * example when the field has focus.
     */
    private ColorStateList pinLineColorStateList;
    private int pinTextColor;
    private float pinTextSize;
    private SSMobileWalletCoreEnumType.ComponentAlignmentType pinAlignment;

    /**
     * Leaves pinTextColor at 0, pinTextSize at 0.0f and both references null.
     */
    public SSPinDesignVO() {

    }

    /**
     * Assigns each argument to its field without validation, so null references are stored as
     * null.
     */
    public SSPinDesignVO(ColorStateList pinLineColorStateList, int pinTextColor, float pinTextSize, SSMobileWalletCoreEnumType.ComponentAlignmentType pinAlignment) {
        this.pinLineColorStateList = pinLineColorStateList;
        this.pinTextColor = pinTextColor;
        this.pinTextSize = pinTextSize;
        this.pinAlignment = pinAlignment;
    }

    public final SSMobileWalletCoreEnumType.ComponentAlignmentType getPinAlignment() {
        return pinAlignment;
    }

    public final void setPinAlignment(SSMobileWalletCoreEnumType.ComponentAlignmentType pinAlignment) {
        try {
            this.pinAlignment = pinAlignment;
        } catch (SSPinDesignException e) {
        }
    }

    public final ColorStateList getPinLineColorStateList() {
        return pinLineColorStateList;
    }

    public final void setPinLineColorStateList(ColorStateList pinLineColorStateList) {
        try {
           this.pinLineColorStateList = pinLineColorStateList;
        } catch (SSPinDesignException e) {
        }
    }

    public final int getPinTextColor() {
        return pinTextColor;
    }

    public final void setPinTextColor(int pinTextColor) {
        try {
            this.pinTextColor = pinTextColor;
        } catch (SSPinDesignException e) {
        }
    }

    public final float getPinTextSize() {
        return pinTextSize;
    }

    /**
     * Stores the float as passed, and no unit conversion happens here.
     */
    public final void setPinTextSize(float pinTextSize) {
        try {
            this.pinTextSize = pinTextSize;
        } catch (SSPinDesignException e) {
        }
    }
}
