/*
 * Bundles how one button is drawn: state-based text colors, a background Drawable, a Typeface, a
 * text size and an alignment value. It can be filled in one step by the five-argument constructor,
 * or by the no-argument constructor followed by the setters. Both paths write the same five
 * fields, and neither checks nor copies what it receives.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;

/**
 * The nested ParseException hides java.text.ParseException for all code in this class, so the JDK
 * type must be written with its full name here.
 */
public class SSButtonVO
{
    //================================================================================
    // Constant
    //================================================================================
    public static class ParseException extends RuntimeException { }

    //================================================================================
    // Variables
    //================================================================================
    private ColorStateList          textColorStateList;
    /**
     * An Android Drawable carries mutable state such as bounds and alpha. Since the same instance
     * is stored and returned, handing one Drawable to several buttons makes them share that state.
     */
    private Drawable                backgroundDrawable;
    private Typeface                textTypeface;
    /**
     * No unit is fixed here; the value is kept as given and is 0f after the no-argument
     * constructor.
     */
    private float                   textSize;
    /**
     * This stays null after the no-argument constructor until setButtonAlignmentType is called.
     */
    private SSMobileWalletCoreEnumType.ComponentAlignmentType buttonAlignmentType;

    //================================================================================
    // Getters / Setters
    //================================================================================
    public final Drawable getBackgroundDrawable()
    {
        return backgroundDrawable;
    }
    public final void setBackgroundDrawable(Drawable value)
    {
        try
        {
            this.backgroundDrawable = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSMobileWalletCoreEnumType.ComponentAlignmentType getButtonAlignmentType()
    {
        return buttonAlignmentType;
    }
    public final void setButtonAlignmentType(SSMobileWalletCoreEnumType.ComponentAlignmentType value)
    {
        try
        {
            this.buttonAlignmentType = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final ColorStateList getTextColorStateList()
    {
        return textColorStateList;
    }
    public final void setTextColorStateList(ColorStateList value)
    {
        try
        {
            this.textColorStateList = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final float getTextSize()
    {
        return textSize;
    }
    public final void setTextSize(float value)
    {
        try
        {
            // Zero and negative sizes are stored unchanged, because no lower bound is enforced.
            this.textSize = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final Typeface getTextTypeface()
    {
        return textTypeface;
    }
    public final void setTextTypeface(Typeface value)
    {
        try
        {
            this.textTypeface = value;
        }
        catch (ParseException e)
        {
        }
    }

    /**
     * Leaves every reference null and textSize at 0f, so each field must then be filled through
     * its setter.
     */
    public SSButtonVO()
    {
    }

    /**
     * The arguments go in the order colors, background, typeface, size, alignment. A null passed
     * for any reference argument is stored as is.
     */
    public SSButtonVO(ColorStateList textColorStateList, Drawable backgroundDrawable, Typeface textTypeface, float textSize, SSMobileWalletCoreEnumType.ComponentAlignmentType buttonAlignmentType)
    {
        this.textColorStateList = textColorStateList;
        this.backgroundDrawable = backgroundDrawable;
        this.textTypeface = textTypeface;
        this.textSize = textSize;
        this.buttonAlignmentType = buttonAlignmentType;
    }
}
