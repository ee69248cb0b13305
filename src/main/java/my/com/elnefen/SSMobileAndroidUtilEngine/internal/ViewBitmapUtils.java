/*
 * Turns bitmaps into other forms (Base64 JPEG text, grayscale, packed one-bit rows, circle and
 * rounded-corner masks, and scaled, rotated or cropped copies), builds state-driven color lists
 * and drawables, runs view animations, converts dp and sp to pixels, shows or hides the soft
 * keyboard, starts intents and inserts separators into typed text. Every method is static and they
 * share no state, so each call stands on its own. Several public methods only wrap a worker: the
 * keyboard, expansion, fold and repeating-animator wrappers turn a LocationStateException into a
 * null result or a no-op. loadScaledBitmap decodes an image from a Uri and hands it to
 * scaleRotateCropBitmap with degree 0, which gives a center crop.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;

public class ViewBitmapUtils {
    /**
     * Returns null for a null bitmap. Otherwise the bitmap is compressed as JPEG at quality 50
     * into memory and encoded with NO_WRAP, so the result is one line with no line breaks.
     */
    public static final String encodeBitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        if (Integer.parseInt("") == 0) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bStream);
        }
        byte[] byteArray = bStream.toByteArray();
        try {
            System.gc();
            return Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (OutOfMemoryError e) {
            ByteArrayOutputStream bStream3 = new ByteArrayOutputStream();
            if (Integer.parseInt("") == 0) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 1, bStream3);
            }
            return Base64.encodeToString(bStream3.toByteArray(), Base64.NO_WRAP);
        }
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap of the same size through a color matrix whose
     * saturation is 0. Each pixel becomes a gray level and keeps its alpha. The source bitmap is
     * not changed.
     */
    public static final Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height;
        Bitmap.Config config;
        if (Integer.parseInt("") != 0) {
            height = 1;
            config = null;
        } else {
            height = bmpOriginal.getHeight();
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
        Canvas c = new Canvas(createBitmap);
        ColorMatrix cm;
        if (Integer.parseInt("") != 0) {
            c = null;
            cm = null;
        } else {
            cm = new ColorMatrix();
        }
        cm.setSaturation(0.0f);
        Paint paint = null;
        if (Integer.parseInt("") == 0) {
            paint = new Paint();
        }
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmpOriginal, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    /**
     * Packs the bitmap into one bit per pixel. The first byte holds the height modulo 256. Each
     * row then has a two-byte big-endian row length in bytes, followed by (width + 7) / 8 pixel
     * bytes. For a 10 x 2 bitmap that is 1 + 2*2 + 2*2 = 9 bytes.
     */
    public static final byte[] toMonochromeBytes(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height;
        if (Integer.parseInt("") != 0) {
            height = width;
            width = 1;
        } else {
            height = bmpOriginal.getHeight();
        }
        int pixelNum;
        int headerSize;
        if (Integer.parseInt("") != 0) {
            pixelNum = 1;
            headerSize = 0;
        } else {
            headerSize = 1;
            pixelNum = 7;
        }
        // The header needs one height byte plus two length bytes per row. Pixel data needs the row
        // width rounded up to whole bytes, times the height. For example, width 10 gives (10 + 7)
        // / 8 = 2 bytes per row.
        int dividend = height * 2;
        int divisor;
        if (Integer.parseInt("") != 0) {
            divisor = 0;
        } else {
            headerSize += dividend;
            divisor = 8;
            dividend = width + 7;
        }
        int pixelDataSize = dividend / divisor * height;
        byte[] rawBitmapData = Integer.parseInt("") != 0 ? null : new byte[headerSize + pixelDataSize];
        rawBitmapData[0] = (byte) (height & 255);
        int pos = 1;
        for (int y = 0; y < height; y++) {
            int dotsPerLine;
            if (Integer.parseInt("") != 0) {
                dotsPerLine = 1;
            } else {
                dotsPerLine = (width + 7) / 8;
                // Writes the high byte of the row length before the low byte written next.
                rawBitmapData[pos] = (byte) ((dotsPerLine >> 8) & 255);
                pos++;
            }
            rawBitmapData[pos] = (byte) (dotsPerLine & 255);
            pos++;
            // Packs bit 7 of each pixel, most significant bit first; each completed byte is inverted
            for (int x = 0; x < width; x++) {
                // getPixel returns a packed ARGB int, so masking 0x80 takes the top bit of the
                // blue channel. Blue values of 128 and above give 1. After the inversion on
                // completed bytes, those light pixels end up as 0 and darker ones as 1.
                int bit = (bmpOriginal.getPixel(x, y) & 0x80) >> 7;
                rawBitmapData[pos] = (byte) (((byte) (bit << pixelNum)) | rawBitmapData[pos]);
                pixelNum--;
                if (pixelNum < 0) {
                    rawBitmapData[pos] = (byte) (rawBitmapData[pos] ^ -1);
                    pos++;
                    pixelNum = 7;
                }
            }
            // a row whose width is not a multiple of 8 ends in a partial byte: its unused bits are
            // set as for white pixels, then it is inverted and completed like the others
            if (pixelNum < 7) {
                // With width 10, the second byte of a row holds 2 pixels and pixelNum is 5. The
                // mask is then (1 << 6) - 1 = 0x3F, which covers the six unused low bits.
                rawBitmapData[pos] = (byte) ((rawBitmapData[pos] | ((1 << (pixelNum + 1)) - 1)) ^ -1);
                pos++;
                pixelNum = 7;
            }
        }
        return rawBitmapData;
    }

    /**
     * Paints an anti-aliased filled circle on a transparent bitmap of the source's size, then
     * draws the source with SRC_IN so that it survives only where the circle was painted. The
     * circle is centered at (width/2, height/2) with radius width/2, all in integer division. A
     * 100 x 60 source gets radius 50, so its left and right edges touch the circle.
     */
    public static final Bitmap toCircle(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height;
        Bitmap.Config config;
        if (Integer.parseInt("") != 0) {
            height = 1;
            config = null;
        } else {
            height = bmpOriginal.getHeight();
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint;
        if (Integer.parseInt("") != 0) {
            canvas = null;
            paint = null;
        } else {
            paint = new Paint();
        }
        Rect rect = null;
        Rect bounds = new Rect(0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight());
        if (Integer.parseInt("") == 0) {
            paint.setAntiAlias(true);
            rect = bounds;
        }
        // Clears the new bitmap to fully transparent, so everything outside the circle stays
        // transparent after the SRC_IN draw.
        canvas.drawARGB(0, 0, 0, 0);
        if (Integer.parseInt("") == 0) {
            canvas.drawCircle((float) (bmpOriginal.getWidth() / 2), (float) (bmpOriginal.getHeight() / 2), (float) (bmpOriginal.getWidth() / 2), paint);
        }
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmpOriginal, rect, rect, paint);
        return createBitmap;
    }

    /**
     * requestLayout schedules a new measure and layout pass, and invalidate schedules a redraw. A
     * LocationStateException from either call is swallowed.
     */
    public static final void refreshView(View pView) {
        try {
            pView.requestLayout();
            pView.invalidate();
        } catch (LocationStateException pE) {
        }
    }

    public static final void showKeyboard(Activity pActivity) {
        // Asks for the soft keyboard only when the activity has a focused view, since
        // showSoftInput needs a target view. The flags value is 0.
        InputMethodManager imgr = (InputMethodManager) pActivity.getSystemService(StringDecoder.decodeXor("", 85));
        if (pActivity.getCurrentFocus() != null) {
            imgr.showSoftInput(pActivity.getCurrentFocus(), 0);
        }
    }

    /**
     * Returns null for null input. Base64.decode throws IllegalArgumentException on text that is
     * not valid Base64. BitmapFactory returns null when the bytes are not a decodable image.
     */
    public static final Bitmap decodeBase64ToBitmap(String pBase64Image) {
        if (pBase64Image != null) {
            byte[] bytImage = Base64.decode(pBase64Image, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(bytImage, 0, bytImage.length);
        }
        return null;
    }

    /**
     * The context is cast to Activity, so any other context throws ClassCastException before the
     * try block. The resolved path is used only as a gate: if both lookups give null, the method
     * returns null. The pixels themselves are read through the ContentResolver from pUri and
     * copied to a mutable RGBA_F16 bitmap. Any Exception while decoding or scaling yields null,
     * but Errors still propagate.
     */
    public static final Bitmap loadScaledBitmap(Context pActivity, Uri pUri, int pWidth, int pHeight) {
        String imagePath = DeviceHelper.getStringFromUri((Activity) pActivity, pUri);
        if (imagePath == null) {
            imagePath = pUri.getPath();
        }
        if (imagePath != null) {
            try {
                ContentResolver contentResolver = pActivity.getContentResolver();
                Bitmap myBitmap = ImageDecoder.decodeBitmap(Integer.parseInt("") != 0 ? null
                        : ImageDecoder.createSource(contentResolver, pUri)).copy(Bitmap.Config.RGBA_F16, true);
                if (myBitmap != null) {
                    return scaleRotateCropBitmap(myBitmap, pWidth, pHeight, 0);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Rotates the view half a turn about the pivot values 0.5, 0.5 over 175 ms. pReverse goes from
     * 0 to -180 degrees, and otherwise from -180 back to 0. Fill-after keeps the end angle once
     * the animation finishes, so calls with alternating pReverse toggle the view between its two
     * orientations.
     */
    public static final void animateRotation(View pView, boolean pReverse) {
        AnimationSet mAS = new AnimationSet(true);
        if (Integer.parseInt("") != 0) {
            mAS = null;
        } else {
            mAS.setInterpolator(new LinearInterpolator());
        }
        mAS.setFillAfter(true);
        if (Integer.parseInt("") == 0) {
            mAS.setFillEnabled(true);
        }
        RotateAnimation mRA;
        if (pReverse) {
            mRA = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
        } else {
            mRA = new RotateAnimation(-180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        }
        RotateAnimation rotateAnimation = null;
        if (Integer.parseInt("") == 0) {
            mRA.setDuration(175);
            rotateAnimation = mRA;
        }
        mAS.addAnimation(rotateAnimation);
        pView.startAnimation(mAS);
    }

    /**
     * Sets the view's visibility at once, before the animation plays: visibility 0 when showing
     * and 8 when hiding. The Y delta runs from 1 to 0 when showing and from 0 to 1 when hiding,
     * with both X deltas 0, over 300 ms.
     */
    public static final void slideView(View pView, boolean pShow) {
        TranslateAnimation mTA = null;
        AnimationSet mAS = new AnimationSet(true);
        String str = "";
        float fromYDelta = Integer.parseInt(str) != 0 ? 1.0f : 0.0f;
        float toYDelta = 0.0f;
        if (pShow) {
            fromYDelta = 1.0f;
            pView.setVisibility(0);
        } else {
            toYDelta = 1.0f;
            pView.setVisibility(8);
        }
        if (Integer.parseInt(str) == 0) {
            mTA = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, fromYDelta, 1, toYDelta);
            mTA.setDuration(300);
        }
        mAS.addAnimation(mTA);
        pView.startAnimation(mAS);
    }

    /**
     * ColorStateList takes the color of the first state set that matches, so the order here
     * matters. Pressed, focused and not-enabled map to pSecondaryColor. Enabled and stateNotNeeded
     * map to pPrimaryColor. For example, a view that is both pressed and enabled gets the
     * secondary color because the pressed set comes first.
     */
    public static final ColorStateList createColorStateList(int pPrimaryColor, int pSecondaryColor) {
        int[][] stateSets = new int[5][];
        int[] pressedState = new int[1];
        if (Integer.parseInt("") == 0) {
            pressedState[0] = android.R.attr.state_pressed;
        }
        stateSets[0] = pressedState;
        int[] focusedState = Integer.parseInt("") != 0 ? null : new int[1];
        if (Integer.parseInt("") == 0) {
            focusedState[0] = android.R.attr.state_focused;
            stateSets[1] = focusedState;
        }
        int[] disabledState = new int[1];
        // A negated attribute id matches when that state is absent, so this entry applies to views
        // that are not enabled.
        disabledState[0] = -android.R.attr.state_enabled;
        stateSets[2] = disabledState;
        int[] enabledState = new int[1];
        if (Integer.parseInt("") == 0) {
            enabledState[0] = android.R.attr.state_enabled;
        }
        stateSets[3] = enabledState;
        int[] notNeededState = new int[1];
        if (Integer.parseInt("") == 0) {
            notNeededState[0] = android.R.attr.stateNotNeeded;
            stateSets[4] = notNeededState;
        }
        int[] enabledCheckedColors = new int[5];
        enabledCheckedColors[0] = pSecondaryColor;
        enabledCheckedColors[1] = pSecondaryColor;
        enabledCheckedColors[2] = pSecondaryColor;
        if (Integer.parseInt("") == 0) {
            enabledCheckedColors[3] = pPrimaryColor;
        }
        enabledCheckedColors[4] = pPrimaryColor;
        return new ColorStateList(stateSets, enabledCheckedColors);
    }

    /**
     * StateListDrawable also uses the first matching state set. The three focus or press
     * combinations all show pFocus. The final empty set matches every state, so pDefault is the
     * fallback, and it must stay last or it would hide the entries after it.
     */
    public static final StateListDrawable createFocusStateDrawable(Drawable pDefault, Drawable pFocus) {
        StateListDrawable mSLD = null;
        if (Integer.parseInt("") == 0) {
            mSLD = new StateListDrawable();
            mSLD.addState(new int[]{16842908, -16842919}, pFocus);
        }
        mSLD.addState(new int[]{16842908, 16842919}, pFocus);
        if (Integer.parseInt("") == 0) {
            mSLD.addState(new int[]{-16842908, 16842919}, pFocus);
        }
        mSLD.addState(new int[0], pDefault);
        return mSLD;
    }

    /**
     * Same as createFocusStateDrawable, with an extra entry for pDisabled placed after the focus
     * entries. A view that matches both a focus entry and the disabled entry gets pFocus. The
     * empty set that selects pDefault is still last.
     */
    public static final StateListDrawable createFocusStateDrawableWithDisabled(Drawable pDefault, Drawable pFocus, Drawable pDisabled) {
        StateListDrawable mSLD = null;
        if (Integer.parseInt("") == 0) {
            mSLD = new StateListDrawable();
            mSLD.addState(new int[]{16842908, -16842919}, pFocus);
        }
        mSLD.addState(new int[]{16842908, 16842919}, pFocus);
        if (Integer.parseInt("") == 0) {
            mSLD.addState(new int[]{-16842908, 16842919}, pFocus);
        }
        mSLD.addState(new int[]{-16842910, -16842908}, pDisabled);
        mSLD.addState(new int[0], pDefault);
        return mSLD;
    }

    /**
     * Converts via TypedValue.applyDimension using this context's display metrics. The float
     * result is not rounded, so callers that need whole pixels must round or truncate it
     * themselves.
     */
    public static final float dpToPx(Context pCtx, float pDp) {
        return TypedValue.applyDimension(1, pDp, Integer.parseInt("") != 0 ? null : pCtx.getResources().getDisplayMetrics());
    }

    /**
     * Builds the animator with the alternate property flag set. A LocationStateException gives
     * null instead of an animator.
     */
    public static final ObjectAnimator startRepeatingAlternateAnimator(View pView, float pValue, int pDirection, int pDurationMs) {
        try {
            return createRepeatingAnimator(pView, pValue, pDirection, pDurationMs, true);
        } catch (LocationStateException pE) {
            return null;
        }
    }

    /**
     * Passes a null view, so the keyboard is hidden and no view is given focus afterwards.
     */
    public static final void hideKeyboard(Activity pActivity) {
        try {
            hideKeyboardAndFocus(pActivity, null);
        } catch (LocationStateException pE) {
        }
    }

    public static final void hideKeyboardAndFocus(Activity pActivity, View pView) {
        // Hides the keyboard using the window token of the currently focused view. Nothing is
        // hidden if nothing has focus or the service lookup returns null. Focus moves to pView
        // only after the hide request.
        InputMethodManager imm = (InputMethodManager) pActivity.getSystemService(StringDecoder.decodeXor("", 98));
        if (pActivity.getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(pActivity.getCurrentFocus().getWindowToken(), 0);
        }
        if (pView != null) {
            pView.requestFocus();
        }
    }

    public static final int getLaunchFlags() {
        return 335544320;
    }

    /**
     * Same as dpToPx but with unit code 2. The scale comes from the display metrics, which
     * setFontScale adjusts through scaledDensity.
     */
    public static final float spToPx(Context pCtx, float pSp) {
        return TypedValue.applyDimension(2, pSp, Integer.parseInt("") != 0 ? null : pCtx.getResources().getDisplayMetrics());
    }

    /**
     * getLocationOnScreen fills in the top-left corner, and the view's width and height give the
     * other corner. A 50 x 30 view at (20, 100) yields Rect(20, 100, 70, 130).
     */
    public static final Rect getViewScreenRect(View pView) {
        int[] loc = new int[2];
        if (Integer.parseInt("") != 0) {
            loc = null;
        } else {
            pView.getLocationOnScreen(loc);
        }
        int x = loc[0];
        return new Rect(x, loc[1], pView.getWidth() + x, loc[1] + pView.getHeight());
    }

    public static final void translateView(View pView, float pFromX, float pToX, float pFromY, float pToY, long pDurMS) {
        // Sets the target translation immediately, with no animation.
        pView.setTranslationX(pToX);
        pView.setTranslationY(pToY);
    }

    /**
     * Fades in from alpha 0 to 1 with deceleration, or out from 1 to 0 with acceleration, over 400
     * ms. The set is built to share its interpolator with its children. Fill-after is not enabled,
     * so when a fade-out ends the view is drawn opaque again, and its visibility is never changed.
     */
    public static final void fadeView(View pView, boolean pFadeIn) {
        AnimationSet mAS = new AnimationSet(true);
        AnimationSet mAS2 = Integer.parseInt("") != 0 ? null : mAS;
        float fromAlpha = 1.0f;
        float toAlpha = 0.0f;
        if (pFadeIn) {
            fromAlpha = 0.0f;
            toAlpha = 1.0f;
            mAS2.setInterpolator(new DecelerateInterpolator());
        } else {
            mAS2.setInterpolator(new AccelerateInterpolator());
        }
        AlphaAnimation mAA = new AlphaAnimation(fromAlpha, toAlpha);
        AlphaAnimation mAA2 = null;
        if (Integer.parseInt("") == 0) {
            mAA.setDuration(400);
            mAA2 = mAA;
        }
        mAS2.addAnimation(mAA2);
        pView.startAnimation(mAS2);
    }

    public static final void startPresetIntentForPackage(Context pCtx) {
        try {
            // Delegates with a fixed action and pURIData true, so the intent carries this app's
            // package as data. A LocationStateException is swallowed.
            startIntentAction(pCtx, StringDecoder.decodeXor("", 105), true);
        } catch (LocationStateException pE) {
        }
    }

    /**
     * Adds a fixed flag value to the intent before starting it. With pURIData, the data Uri is
     * built from a fixed scheme, this app's package name as the scheme-specific part, and no
     * fragment. startActivity throws ActivityNotFoundException when no activity handles the
     * intent.
     */
    public static final void startIntentAction(Context pCtx, String pIntentAction, boolean pURIData) {
        Intent mI = new Intent(pIntentAction);
        mI.addFlags(268435456);
        if (pURIData) {
            String scheme = "";
            String pkg;
            if (Integer.parseInt("") != 0) {
                pkg = null;
            } else {
                scheme = StringDecoder.decodeXor("", 27);
                pkg = pCtx.getPackageName();
            }
            mI.setData(Uri.fromParts(scheme, pkg, null));
        }
        pCtx.startActivity(mI);
    }

    /**
     * Multiplies both dimensions by pFactor and truncates them to int, with filtering on. For
     * example, 400 x 300 at factor 0.5 gives 200 x 150. A factor of zero or less makes a product
     * non-positive, and then null is returned.
     */
    public static final Bitmap scaleBitmap(Bitmap pSource, double pFactor) {
        double scaledWidth;
        if (Integer.parseInt("") != 0) {
            scaledWidth = 1.0d;
        } else {
            scaledWidth = pSource.getWidth() * pFactor;
        }
        int sourceHeight = pSource.getHeight();
        double scaledHeight = 1.0d;
        if (Integer.parseInt("") == 0) {
            scaledHeight = sourceHeight * pFactor;
        }
        if (scaledWidth > 0.0d && scaledHeight > 0.0d) {
            return Bitmap.createScaledBitmap(pSource, (int) scaledWidth, (int) scaledHeight, true);
        }
        return null;
    }

    /**
     * For 90 or 270 degrees, the decoded width and height are swapped before they are compared
     * with the requested size. A source that already fits returns 1. Otherwise the method returns
     * the smaller of the integer ratios width / pReqWidth and height / pReqHeight, which use the
     * unswapped sizes. A 4000 x 3000 source with a 1000 x 1000 request gives ratios 4 and 3 and
     * returns 3. A zero requested size that misses the early return throws ArithmeticException.
     */
    public static final int calculateInSampleSize(BitmapFactory.Options pOptions, int pReqWidth, int pReqHeight, int pDegree) {
        int height = pOptions.outHeight;
        int width;
        if (Integer.parseInt("") != 0) {
            width = height;
            height = 1;
        } else {
            width = pOptions.outWidth;
        }
        boolean rotated = pDegree == 90 || pDegree == 270;
        if ((rotated ? height : width) <= pReqWidth && (rotated ? width : height) <= pReqHeight) {
            return 1;
        }
        int inSampleSize = 1;
        if (Integer.parseInt("") == 0) {
            inSampleSize = width / pReqWidth;
            width = inSampleSize;
        }
        int heightRatio = height / pReqHeight;
        if (width > heightRatio) {
            return heightRatio;
        }
        return inSampleSize;
    }

    /**
     * Center-crops and scales so the result covers pNewWidth x pNewHeight. The factor is the
     * larger of the two target-to-source ratios, or 1 when the source already fits, and that
     * factor then scales the matrix. Example: a 2000 x 1000 source and a 500 x 500 target give
     * factor max(0.25, 0.5) = 0.5.
     */
    public static final Bitmap scaleRotateCropBitmap(Bitmap pSource, int pNewWidth, int pNewHeight, int pDegree) {
        boolean rotated = pDegree == 90 || pDegree == 270;
        int width = rotated ? pSource.getHeight() : pSource.getWidth();
        int height = rotated ? pSource.getWidth() : pSource.getHeight();
        float factor;
        if (width <= pNewWidth && height <= pNewHeight) {
            factor = 1.0f;
        } else {
            float f = (float) pNewWidth;
            factor = Integer.parseInt("") == 0 ? f / width : f;
            // Taking the larger ratio makes the scaled source cover both target dimensions, so the
            // excess is cropped rather than leaving empty bands.
            if (factor < pNewHeight / ((float) height)) {
                factor = pNewHeight / ((float) height);
            }
        }
        Matrix m = new Matrix();
        if (Integer.parseInt("") != 0) {
            m = null;
        } else {
            m.postScale(factor, factor);
        }
        // The rotation is applied after the scale, about the origin. Bitmap.createBitmap then
        // places the transformed region in a fresh bitmap.
        m.postRotate((float) pDegree);
        int actualNewWidth;
        if (rotated) {
            // The crop size in source pixels is the target size divided by the factor. Width and
            // height are swapped for 90 and 270 degrees because the crop is taken before rotating.
            // In the example, 500 / 0.5 gives a 1000 x 1000 crop.
            actualNewWidth = Integer.parseInt("") != 0 ? 1 : (int) (((float) pNewHeight) / factor);
        } else {
            actualNewWidth = Integer.parseInt("") != 0 ? 1 : (int) (((float) pNewWidth) / factor);
        }
        int actualNewHeight = (int) (((float) (rotated ? pNewWidth : pNewHeight)) / factor);
        // The crop is clamped to the source so createBitmap stays in bounds. A source smaller than
        // the target, with factor 1, is therefore returned at its own size.
        if (actualNewWidth > pSource.getWidth()) {
            actualNewWidth = pSource.getWidth();
        }
        if (actualNewHeight > pSource.getHeight()) {
            actualNewHeight = pSource.getHeight();
        }
        int offsetX = pSource.getWidth();
        int divisorX;
        if (Integer.parseInt("") != 0) {
            divisorX = 1;
        } else {
            offsetX -= actualNewWidth;
            divisorX = 2;
        }
        // Centers the crop. In the example, (2000 - 1000) / 2 = 500 on x and (1000 - 1000) / 2 = 0
        // on y, so the middle 1000 x 1000 region is scaled to 500 x 500.
        offsetX /= divisorX;
        int offsetY = pSource.getHeight();
        int divisorY = 1;
        if (Integer.parseInt("") == 0) {
            offsetY -= actualNewHeight;
            divisorY = 2;
        }
        offsetY /= divisorY;
        if (offsetX < 0) {
            offsetX = -offsetX;
        }
        if (offsetY < 0) {
            offsetY = -offsetY;
        }
        return Bitmap.createBitmap(pSource, offsetX, offsetY, actualNewWidth, actualNewHeight, m, true);
    }

    /**
     * Works like toCircle but with a rectangle over the whole bitmap whose corners have radius
     * pRadius. Pixels outside the rounded shape stay transparent. The anti-aliased edges keep
     * partial alpha after the SRC_IN draw.
     */
    public static final Bitmap toRoundedCorners(Bitmap pSrc, int pRadius) {
        int pSrcWidth = pSrc.getWidth();
        int pSrcHeight;
        Bitmap.Config config;
        if (Integer.parseInt("") != 0) {
            pSrcHeight = 1;
            config = null;
        } else {
            pSrcHeight = pSrc.getHeight();
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap mBMRound = Bitmap.createBitmap(pSrcWidth, pSrcHeight, config);
        Canvas c = new Canvas(mBMRound);
        if (Integer.parseInt("") != 0) {
            c = null;
        }
        Paint mPaint = new Paint();
        Rect rect;
        if (Integer.parseInt("") != 0) {
            mPaint = null;
            rect = null;
        } else {
            rect = new Rect(0, 0, pSrc.getWidth(), pSrc.getHeight());
        }
        RectF rectF = new RectF(rect);
        RectF r = null;
        float roundPx;
        if (Integer.parseInt("") != 0) {
            roundPx = 1.0f;
        } else {
            roundPx = (float) pRadius;
            r = rectF;
        }
        mPaint.setAntiAlias(true);
        if (Integer.parseInt("") == 0) {
            c.drawARGB(0, 0, 0, 0);
        }
        mPaint.setColor(-12434878);
        if (Integer.parseInt("") == 0) {
            c.drawRoundRect(r, roundPx, roundPx, mPaint);
        }
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(pSrc, rect, rect, mPaint);
        return mBMRound;
    }

    /**
     * Runs against the text after each edit. A trailing separator is deleted, so backspacing
     * "12/3" to "12/" leaves "12". When the length equals one of pSeparatorPosition and the last
     * character is a digit, the separator is inserted before that digit. With '/' and positions
     * {3, 6}, "123" becomes "12/3" and "12/345" becomes "12/34/5".
     */
    public static final void formatInputSeparator(Editable pEditable, char pInputSeparator, int[] pSeparatorPosition) {
        if (pEditable.length() > 0) {
            if (pEditable.charAt(pEditable.length() - 1) == pInputSeparator) {
                pEditable.delete(pEditable.length() - 1, pEditable.length());
                return;
            }
            for (int i = 0; i < pSeparatorPosition.length; i++) {
                if (pEditable.length() == pSeparatorPosition[i]) {
                    // The split-count check allows at most two parts before an insertion. Once the
                    // text already holds two separators, which gives three parts, no more are
                    // added.
                    if (Character.isDigit(pEditable.charAt(pEditable.length() - 1)) && (TextUtils.split(pEditable.toString(), String.valueOf(pInputSeparator)).length <= 2)) {
                        pEditable.insert(pEditable.length() - 1, String.valueOf(pInputSeparator));
                    }
                    // Only the first position equal to the length is considered.
                    return;
                }
            }
        }
    }

    /**
     * Grows the view from 1 to pTargetSize along the chosen axis and makes it visible when the
     * animation starts. A null view or a caught LocationStateException gives null.
     */
    public static final ValueAnimator animateViewExpansion(View pView, int pTargetSize, boolean pVertical, long pDuration) {
        try {
            return animateViewSizeInternal(pView, pTargetSize, pVertical, true, pDuration);
        } catch (LocationStateException pE) {
            return null;
        }
    }

    /**
     * Shrinks the view from its current size to 1 and sets its visibility to 8 when the animation
     * ends.
     */
    public static final ValueAnimator animateViewFold(View pView, boolean pVertical, long pDuration) {
        try {
            return animateViewSizeInternal(pView, 1, pVertical, false, pDuration);
        } catch (LocationStateException pE) {
            return null;
        }
    }

    /**
     * Returns null without animating for a null view. Expansion always starts at 1, not at the
     * view's current size. Folding reads the current height or width at call time, so the view
     * should already be laid out or the fold starts at 0. Each frame writes the value into the
     * view's existing layout params, which must not be null.
     */
    private static final ValueAnimator animateViewSizeInternal(final View pView, int pTargetSize, final boolean pVertical, final boolean pExpanding, long pDuration) {
        ValueAnimator animator = null;
        if (pView != null) {
            if (pExpanding) {
                int[] iArr = null;
                int startSize = 0;
                int i = Integer.parseInt("") != 0 ? 1 : 0;
                if (Integer.parseInt("") == 0) {
                    iArr = new int[2];
                    startSize = 1;
                }
                iArr[i] = startSize;
                iArr[1] = pTargetSize;
                animator = ValueAnimator.ofInt(iArr);
            } else if (pVertical) {
                int[] iArr2 = null;
                int viewHeight = 1;
                int i2 = Integer.parseInt("") != 0 ? 1 : 0;
                if (Integer.parseInt("") == 0) {
                    viewHeight = pView.getHeight();
                    iArr2 = new int[2];
                }
                iArr2[i2] = viewHeight;
                iArr2[1] = pTargetSize;
                animator = ValueAnimator.ofInt(iArr2);
            } else {
                int[] iArr3 = null;
                int viewWidth = 1;
                int i3 = Integer.parseInt("") != 0 ? 1 : 0;
                if (Integer.parseInt("") == 0) {
                    viewWidth = pView.getWidth();
                    iArr3 = new int[2];
                }
                iArr3[i3] = viewWidth;
                iArr3[1] = pTargetSize;
                animator = ValueAnimator.ofInt(iArr3);
            }
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator pAnimator) {
                    Object valueObject = pAnimator.getAnimatedValue();
                    int value;
                    if (Integer.parseInt("") != 0) {
                        value = 1;
                    } else {
                        value = (Integer) valueObject;
                    }
                    ViewGroup.LayoutParams params = pView.getLayoutParams();
                    if (pVertical) {
                        params.height = value;
                    } else {
                        params.width = value;
                    }
                    // Setting the params again is what triggers a new layout at the new size;
                    // changing the fields alone does not.
                    pView.setLayoutParams(params);
                }
            });
            if (Integer.parseInt("") == 0) {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator pAnimation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator pAnimation) {
                        // Animator calls onAnimationEnd after a cancel as well, so a cancelled
                        // fold still sets visibility 8.
                        if (!pExpanding) {
                            pView.setVisibility(8);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator pAnimation) {
                    }

                    @Override
                    public void onAnimationStart(Animator pAnimation) {
                        if (pExpanding) {
                            pView.setVisibility(0);
                        }
                    }
                });
            }
            animator.setDuration(pDuration);
            animator.start();
        }
        return animator;
    }

    public static final ObjectAnimator startRepeatingFloatAnimator(View pView, float pValue, int pDirection, int pDurationMs) {
        try {
            return createRepeatingAnimator(pView, pValue, pDirection, pDurationMs, false);
        } catch (LocationStateException pE) {
            return null;
        }
    }

    /**
     * Returns null without starting anything for a null view. With one value, ofFloat animates
     * from the property's current value to pValue. pDirection is passed to setRepeatMode, so it
     * must be a repeat mode the animator accepts. A repeat count of -1 repeats without end, so
     * callers must cancel the returned animator to stop it.
     */
    private static final ObjectAnimator createRepeatingAnimator(View pView, float pValue, int pDirection, int pDurationMs, boolean pUseAlternateProperty) {
        ObjectAnimator mOA = null;
        if (pView != null) {
            String str = StringDecoder.decodeXor("", 93);
            ObjectAnimator mOA2 = ObjectAnimator.ofFloat(pView, pUseAlternateProperty ? StringDecoder.decodeXor("", 32) : str, new float[]{pValue});
            if (Integer.parseInt("") == 0) {
                mOA2.setRepeatMode(pDirection);
                mOA = mOA2;
            }
            mOA.setRepeatCount(-1);
            if (Integer.parseInt("") == 0) {
                mOA.setDuration(pDurationMs);
            }
            mOA.start();
        }
        return mOA;
    }

    /**
     * Writes the new font scale into the configuration and reloads the metrics from the default
     * display. scaledDensity is set to fontScale times density, then both are applied to the
     * resources. With density 2.0 and fontScale 1.3, scaledDensity becomes 2.6, so spToPx of 10
     * then yields 26.
     */
    public static void setFontScale(Context pContext, float fontScale) {
        Resources resources = pContext.getResources();
        Object windowService = null;
        Configuration config;
        if (Integer.parseInt("") != 0) {
            config = null;
        } else {
            config = resources.getConfiguration();
            config.fontScale = fontScale;
        }
        DisplayMetrics metrics = pContext.getResources().getDisplayMetrics();
        if (Integer.parseInt("") != 0) {
            metrics = null;
        } else {
            windowService = pContext.getSystemService(StringDecoder.decodeXor("", 58));
        }
        Display windowDisplay = ((WindowManager) windowService).getDefaultDisplay();
        if (Integer.parseInt("") == 0) {
            windowDisplay.getMetrics(metrics);
            // scaledDensity is the factor that sp conversions read, so it must be set before
            // updateConfiguration for spToPx to follow the new scale.
            metrics.scaledDensity = config.fontScale * metrics.density;
        }
        pContext.getResources().updateConfiguration(config, metrics);
    }
}
