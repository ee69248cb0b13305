/*
 * Draws a banner page indicator as a row of rounded rectangles, one per page, with the current
 * page wider and in its own color. onMeasure sizes the view to fit that row exactly and onDraw
 * lays it out left to right with the same widths and spacing, so the two must stay in step.
 */
package cn.com.jallatec.lib_ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class RectangleIndicator extends BaseIndicator {

    /**
     * Reused on every draw so no rectangle is allocated per frame.
     */
    RectF rectF = new RectF();

    public RectangleIndicator(Context context) {
        this(context, null);
    }

    public RectangleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = config.getIndicatorSize();
        // With zero or one page, the size set by super is kept and nothing is drawn.
        if (size <= 1) return;
        // For example, 4 pages with normal width 10, selected 20 and space 5 give 30 + 20 + 15 =
        // 65.
        int normalW = (size - 1) * (config.getNormalWidth());
        int selectedW = config.getSelectedWidth();
        int spaceW = (size - 1) * (config.getIndicatorSpace());
        int width = normalW + selectedW + spaceW;
        int height = config.getHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = config.getIndicatorSize();
        if (size <= 1) return;
        float start = 0;
        for (int i = 0; i < size; i++) {
            int width;
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            width = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            rectF.set(start, 0, start + width, config.getHeight());
            // The gap after the last rectangle falls outside the view, matching the size - 1
            // spaces counted in onMeasure.
            start += width + config.getIndicatorSpace();
            canvas.drawRoundRect(rectF, config.getRadius(), config.getRadius(), mPaint);
        }
    }
}
