/*
 * Draws each entry of the public days array centred in its own equal-width column across the
 * view's padded content box, in an order chosen by a first-day setting read once from XML.
 */
package cn.com.jallatec.lib_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class WeekBar extends AppCompatTextView {

    public static final int SUNDAY = 0x12c;
    public static final int MONDAY = 0x12d;
    /**
     * Only MONDAY rotates the labels; any other value, including the default SUNDAY, draws days in
     * stored order.
     */
    private final int type;
    public String[] days = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextPaint textPaint;

    public WeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.weekday);
        type = a.getInt(R.styleable.weekday_weekday_firstDayOfWeek, SUNDAY);
        a.recycle();
        textPaint = getPaint();
        // With centre alignment, the x given to drawText is the middle of the text, which matches
        // itemRect.centerX().
        textPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int mw = getMeasuredWidth() - paddingRight - paddingLeft;
        int mh = getMeasuredHeight() - paddingTop - paddingBottom;
        for (int i = 0; i < days.length; i++) {
            // Multiplying before dividing spreads the integer rounding across columns: with mw 703
            // and seven labels, column 1 spans 100 to 200 before padding, and the last column ends
            // exactly at 703.
            Rect itemRect = new Rect(
                    i * mw / days.length + paddingLeft,
                    paddingTop,
                    (i + 1) * mw / days.length + paddingLeft,
                    paddingTop + mh
            );
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // With centerY 50, top -40 and bottom 10, the baseline is 50 + 20 - 5 = 65, which
            // centres the glyph box vertically.
            int baseLine = (int) (itemRect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
            String text;
            if (type == WeekBar.MONDAY) {
                // Shows days[1] first and wraps the last column back to days[0].
                text = i + 1 > days.length - 1 ? days[0] : days[i + 1];
            } else {
                text = days[i];
            }
            canvas.drawText(text, itemRect.centerX(), baseLine, textPaint);
        }
    }

}
