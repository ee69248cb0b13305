// Stand-in for BadgeView q.rorbin.badgeview.QBadgeView (not served by any registry here). Draws a
// round badge with the number ("99+" above 99) at the target's top-right corner, in the target's
// overlay, so the target stays where it is in its layout.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/**
 * The library's QBadgeView wraps the target in a container of its own inside the target's parent.
 * This stub leaves the layout tree as it is and only adds a drawable and a layout listener to the
 * target.
 */
public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private final View.OnLayoutChangeListener layoutListener =
            (v, l, t, r, b, ol, ot, or, ob) -> drawable.setBounds(0, 0, r - l, b - t);
    private View target;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (target != null) {
            target.getOverlay().remove(drawable);
            target.removeOnLayoutChangeListener(layoutListener);
        }
        target = targetView;
        drawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.getOverlay().add(drawable);
        targetView.addOnLayoutChangeListener(layoutListener);
        return this;
    }

    /** The view the badge is drawn on, or null. */
    public View getTargetView() {
        return target;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public void setBadgeNumber(int badgeNumber) {
        // A negative number is clamped to 0 here and so hides the badge, whereas the library draws
        // a plain dot without text for it.
        this.badgeNumber = Math.max(0, badgeNumber);
        drawable.invalidateSelf();
    }

    /** The text drawn, or "" when the badge is hidden. */
    public String getBadgeText() {
        if (badgeNumber <= 0) return "";
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    public int getBadgeBackgroundColor() {
        return backgroundPaint.getColor();
    }

    @Override
    public void setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        drawable.invalidateSelf();
    }

    @Override
    public void setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        drawable.invalidateSelf();
    }

    @Override
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    private final class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            String text = getBadgeText();
            if (text.isEmpty()) return;
            Rect bounds = getBounds();
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float height = textHeight * 1.2f;
            float width = Math.max(height, textPaint.measureText(text) + textHeight * 0.6f);
            RectF badge = new RectF(bounds.right - width, bounds.top, bounds.right, bounds.top + height);
            canvas.drawRoundRect(badge, height / 2, height / 2, backgroundPaint);
            canvas.drawText(text, badge.centerX(), badge.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
