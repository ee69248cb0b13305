/*
 * Static facade for Android UI chores: animations, keyboard control, state-list selectors, bitmap
 * transforms, base64 and print-byte conversion, dp/sp conversion and launching intents. All of
 * them hand their arguments to ViewBitmapUtils and return its result. Many methods catch
 * UIUtilException and fall back to null, 0.0f or a silent return, while the others let any
 * exception from the delegate reach the caller. The short animate overloads add a 1000L duration
 * and call their longer siblings.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.ViewBitmapUtils;

/**
 * UIUtil
 * <p>
 * Contains functions used to load image as bitmap, animate view, and more
 */
public class UIUtil
{

    private static final int calculateSampleSize(final BitmapFactory.Options options, final int width, final int height,
                                                 final int quality)
    {
        int value = 0;
        try
        {
            value = ViewBitmapUtils.calculateInSampleSize(options, width, height, quality);
        }
        catch (UIUtilException e)
        {
            value = 0;
        }
        return value;
    }

    /**
     * Passes the context and scale straight to ViewBitmapUtils.setFontScale; a UIUtilException is
     * swallowed, so the caller gets no sign of failure.
     */
    public final static void adjustFontScale(final Context context, final float scale)
    {
        try
        {
            ViewBitmapUtils.setFontScale(context, scale);
        }
        catch (UIUtilException e)
        {
        }
    }

    /**
     * Fixes the duration at 1000L and forwards to the three-argument animateCollapseView; a null
     * result means no animator could be created.
     */
    public final static ValueAnimator animateCollapseView(final View view, final boolean animated)
    {
        ValueAnimator valueAnimator = null;
        try
        {
            valueAnimator = animateCollapseView(view, animated, 1000L);
        }
        catch (UIUtilException e)
        {
            valueAnimator = null;
        }
        return valueAnimator;
    }

    /**
     * Like the short collapse form: the duration is fixed at 1000L and the call goes to the
     * four-argument animateExpandView, with variableView passed through unchanged.
     */
    public final static ValueAnimator animateExpandView(final View view, final int variableView, final boolean animated)
    {
        ValueAnimator valueAnimator = null;
        try
        {
            valueAnimator = animateExpandView(view, variableView, animated,
                    1000L);
        }
        catch (UIUtilException e)
        {
            valueAnimator = null;
        }
        return valueAnimator;
    }

    /**
     * Returns the ObjectAnimator from startRepeatingFloatAnimator, which gives the caller a handle
     * it can cancel; deltaX, duration and repeat pass through unchanged, and null signals a
     * UIUtilException.
     */
    public final static ObjectAnimator animateRepeatTranslationX(final View view, final float deltaX,
                                                                 final int duration, final int repeat)
    {
        ObjectAnimator objectAnimator = null;
        try
        {
            objectAnimator = ViewBitmapUtils.startRepeatingFloatAnimator(view, deltaX, duration, repeat);
        }
        catch (UIUtilException e)
        {
            objectAnimator = null;
        }
        return objectAnimator;
    }

    /**
     * deltaY, duration and repeat pass through unchanged; null signals a UIUtilException.
     */
    public final static ObjectAnimator animateRepeatTranslationY(final View view, final float deltaY,
                                                                 final int duration, final int repeat)
    {
        ObjectAnimator objectAnimator = null;
        try
        {
            // Unlike the X variant, this delegates to startRepeatingAlternateAnimator.
            objectAnimator = ViewBitmapUtils.startRepeatingAlternateAnimator(view, deltaY, duration, repeat);
        }
        catch (UIUtilException e)
        {
            objectAnimator = null;
        }
        return objectAnimator;
    }

    /**
     * There is no catch here, so any exception thrown by getLaunchFlags reaches the caller
     * unchanged.
     */
    public final static int clearTopActivitiesFlag()
    {
        return ViewBitmapUtils.getLaunchFlags();
    }

    /**
     * The base64 conversions have no catch, so anything decodeBase64ToBitmap or
     * encodeBitmapToBase64 throws reaches the caller.
     */
    public final static Bitmap convertBase64StringToBitmap(final String imageBase64)
    {
        return ViewBitmapUtils.decodeBase64ToBitmap(imageBase64);
    }

    public final static String convertBitmapToBase64String(final Bitmap bitmap)
    {
        return ViewBitmapUtils.encodeBitmapToBase64(bitmap);
    }

    /**
     * Hands the bitmap to toGrayscale with no catch and returns its result as is.
     */
    public final static Bitmap convertBitmapToMonochromeFormat(final Bitmap bitmap)
    {
        return ViewBitmapUtils.toGrayscale(bitmap);
    }

    /**
     * Returns the byte array from toMonochromeBytes directly, with no catch around the call.
     */
    public final static byte[] convertMonochromeBitmapToPAXPrintingBytes(final Bitmap bitmap)
    {
        return ViewBitmapUtils.toMonochromeBytes(bitmap);
    }

    /**
     * There is no catch in this one-argument form, unlike the two-argument dismissKeyboard, which
     * swallows UIUtilException.
     */
    public final static void dismissKeyboard(final Activity activity)
    {
        ViewBitmapUtils.hideKeyboard(activity);
    }

    /**
     * On UIUtilException this returns 0.0f at once, which callers cannot tell apart from a genuine
     * result; for example, dpToPixels(ctx, 0f) and a failing call both give 0.0f.
     */
    public final static float dpToPixels(final Context context, final float valueInDP)
    {
        float pixelReturn = 0.0f;
        try
        {
            pixelReturn = ViewBitmapUtils.dpToPx(context, valueInDP);
        }
        catch (UIUtilException e)
        {
            return 0.0f;
        }
        return pixelReturn;
    }

    /**
     * Any UIUtilException is swallowed, so the caller cannot learn whether the fade started.
     */
    public final static void fadeView(final View view, final boolean fadeToVisibility)
    {
        try
        {
            ViewBitmapUtils.fadeView(view, fadeToVisibility);
        }
        catch (UIUtilException e)
        {
        }
    }

    /**
     * Builds the selector through createFocusStateDrawable; null means the delegate threw
     * UIUtilException.
     */
    public final static StateListDrawable getButtonDrawableSelector(final Drawable normalDrawable,
                                                                    final Drawable pressedDrawable)
    {
        StateListDrawable stateListDrawable = null;
        try
        {
            stateListDrawable = ViewBitmapUtils.createFocusStateDrawable(normalDrawable, pressedDrawable);
        }
        catch (UIUtilException e)
        {
            stateListDrawable = null;
        }
        return stateListDrawable;
    }

    /**
     * All three drawables go to createFocusStateDrawableWithDisabled unchanged; null signals a
     * UIUtilException.
     */
    public final static StateListDrawable getButtonDrawableWithDisableSelector(final Drawable normalDrawable,
                                                                              final Drawable pressedDrawable,
                                                                              final Drawable disabledDrawable)
    {
        StateListDrawable stateListDrawable = null;
        try
        {
            stateListDrawable = ViewBitmapUtils.createFocusStateDrawableWithDisabled(normalDrawable, pressedDrawable,
                    disabledDrawable);
        }
        catch (UIUtilException e)
        {
            stateListDrawable = null;
        }
        return stateListDrawable;
    }

    public final static Bitmap getCircularCroppedBitmap(final Bitmap originalBitmap)
    {
        return ViewBitmapUtils.toCircle(originalBitmap);
    }

    /**
     * The colour ints pass straight to createColorStateList; null signals a UIUtilException.
     */
    public final static ColorStateList getColorSelector(final int normalColor, final int pressedColor)
    {
        ColorStateList colorStateList = null;
        try
        {
            colorStateList = ViewBitmapUtils.createColorStateList(normalColor, pressedColor);
        }
        catch (UIUtilException e)
        {
            colorStateList = null;
        }
        return colorStateList;
    }

    /**
     * Returns the Rect computed by getViewScreenRect, with no catch around the call.
     */
    public final static Rect getRectFrame(final View view)
    {
        return ViewBitmapUtils.getViewScreenRect(view);
    }

    /**
     * newBorderWidth is handed to toRoundedCorners unchanged; null signals a UIUtilException.
     */
    public final static Bitmap getRoundedCornerBitmap(final Bitmap originalBitmap, final int newBorderWidth)
    {
        Bitmap bitmapReturn = null;
        try
        {
            bitmapReturn = ViewBitmapUtils.toRoundedCorners(originalBitmap, newBorderWidth);
        }
        catch (UIUtilException e)
        {
            bitmapReturn = null;
        }
        return bitmapReturn;
    }

    /**
     * newHeight comes before newWidth both here and in the loadScaledBitmap call, so a caller that
     * passes width first gets the two sizes swapped; null signals a UIUtilException.
     */
    public final static Bitmap getScaledCroppedRotatedBitmapWithUri(final Context context, final Uri imageUri,
                                                                    final int newHeight, final int newWidth)
    {
        Bitmap bitmapReturn = null;
        try
        {
            bitmapReturn = ViewBitmapUtils.loadScaledBitmap(context, imageUri, newHeight, newWidth);
        }
        catch (UIUtilException e)
        {
            bitmapReturn = null;
        }
        return bitmapReturn;
    }

    /**
     * Hands the Editable, the delimiter and the segments array to formatInputSeparator unchanged;
     * a UIUtilException is swallowed and nothing is returned.
     */
    public final static void reformatValue(final Editable editable, final char delimiter, final int[] segments)
    {
        try
        {
            ViewBitmapUtils.formatInputSeparator(editable, delimiter, segments);
        }
        catch (UIUtilException e)
        {
        }
    }

    public final static void reloadView(final View view)
    {
        ViewBitmapUtils.refreshView(view);
    }

    /**
     * The animated flag goes to animateRotation; a UIUtilException is swallowed.
     */
    public final static void rotateView(final View view, final boolean animated)
    {
        try
        {
            ViewBitmapUtils.animateRotation(view, animated);
        }
        catch (UIUtilException e)
        {
        }
    }

    /**
     * Only the context is passed, so startPresetIntentForPackage alone decides what to launch;
     * nothing here catches its exceptions.
     */
    public final static void routeToAppSettings(final Context context)
    {
        ViewBitmapUtils.startPresetIntentForPackage(context);
    }

    /**
     * username and clearTopActivities pass straight to startIntentAction; a UIUtilException is
     * swallowed.
     */
    public final static void routeToIntent(final Context context, final String username, final boolean clearTopActivities)
    {
        try
        {
            ViewBitmapUtils.startIntentAction(context, username, clearTopActivities);
        }
        catch (UIUtilException e)
        {
        }
    }

    /**
     * width is a double and goes to scaleBitmap unchanged; null signals a UIUtilException.
     */
    public final static Bitmap scaleBitmapToAspectedRatio(final Bitmap bitmap, final double width)
    {
        Bitmap bitmapReturn = null;
        try
        {
            bitmapReturn = ViewBitmapUtils.scaleBitmap(bitmap, width);
        }
        catch (UIUtilException e)
        {
            bitmapReturn = null;
        }
        return bitmapReturn;
    }

    /**
     * Uses the same height-before-width order as getScaledCroppedRotatedBitmapWithUri and adds
     * rotateByDegree, all forwarded to scaleRotateCropBitmap; null on UIUtilException.
     */
    public final static Bitmap scaleCropRotateBitmap(final Bitmap originalBitmap, final int newHeight,
                                                     final int newWidth, final int rotateByDegree)
    {
        Bitmap bitmapReturn = null;
        try
        {
            bitmapReturn = ViewBitmapUtils.scaleRotateCropBitmap(originalBitmap, newHeight, newWidth, rotateByDegree);
        }
        catch (UIUtilException e)
        {
            bitmapReturn = null;
        }
        return bitmapReturn;
    }

    public final static void showKeyboard(final Activity activity)
    {
        ViewBitmapUtils.showKeyboard(activity);
    }

    /**
     * slideUp is forwarded to slideView; a UIUtilException is swallowed.
     */
    public final static void slideViewInVertical(final View view, final boolean slideUp)
    {
        try
        {
            ViewBitmapUtils.slideView(view, slideUp);
        }
        catch (UIUtilException e)
        {
        }
    }

    /**
     * Works like dpToPixels, but it assigns 0.0f and falls through instead of returning early;
     * either way the result on UIUtilException is 0.0f.
     */
    public final static float spToPixels(final Context context, final float valueInSP)
    {
        float pixelReturn = 0.0f;
        try
        {
            pixelReturn = ViewBitmapUtils.spToPx(context, valueInSP);
        }
        catch (UIUtilException e)
        {
            pixelReturn = 0.0f;
        }
        return pixelReturn;
    }

    /**
     * All four coordinates and the duration go to ViewBitmapUtils.translateView in from/to order;
     * a UIUtilException is swallowed.
     */
    public final static void translateView(final View view, final float fromX, final float toX, final float fromY,
                                           final float toY, final long duration)
    {
        try
        {
            ViewBitmapUtils.translateView(view, fromX, toX, fromY, toY, duration);
        }
        catch (UIUtilException e)
        {
        }
    }

    /**
     * The long duration reaches animateViewFold unchanged, so the 1000L from the two-argument
     * overload ends up here; null on UIUtilException.
     */
    public final static ValueAnimator animateCollapseView(final View view, final boolean animated, final long duration)
    {
        ValueAnimator valueAnimator = null;
        try
        {
            valueAnimator = ViewBitmapUtils.animateViewFold(view, animated, duration);
        }
        catch (UIUtilException e)
        {
            valueAnimator = null;
        }
        return valueAnimator;
    }

    /**
     * The short animateExpandView overload calls this one; variableView, animated and duration go
     * to animateViewExpansion, and null signals a UIUtilException.
     */
    public final static ValueAnimator animateExpandView(final View view, final int variableView, final boolean animated,
                                                        final long duration)
    {
        ValueAnimator valueAnimator = null;
        try
        {
            valueAnimator = ViewBitmapUtils.animateViewExpansion(view, variableView, animated, duration);
        }
        catch (UIUtilException e)
        {
            valueAnimator = null;
        }
        return valueAnimator;
    }

    /**
     * Passes the activity and the view to hideKeyboardAndFocus; unlike the one-argument form, this
     * one swallows a UIUtilException.
     */
    public final static void dismissKeyboard(final Activity activity, final View toDismiss)
    {
        try
        {
            ViewBitmapUtils.hideKeyboardAndFocus(activity, toDismiss);
        }
        catch (UIUtilException e)
        {
        }
    }
}
