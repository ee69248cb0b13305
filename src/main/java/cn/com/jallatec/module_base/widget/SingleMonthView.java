/*
 * Draws each day cell of a month grid for the CalendarView library's MonthView. The constructor
 * prepares the paints. The library calls onPreviewHook before drawing the cells, and it sets sizes
 * from the cell dimensions. For each cell, onDrawSelected paints a rounded background that is
 * coloured differently for today, onDrawScheme adds one or two dots chosen by the cell's scheme
 * string, and onDrawText draws the day number with a colour set by selection, today and month.
 */
package cn.com.jallatec.module_base.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import cn.com.jallatec.module_base.R;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 单个月周视图实现类
 */
public class SingleMonthView extends MonthView {

    private final Paint mRingPaint = new Paint();
    private final Paint mDisablePaint = new Paint();
    private final Paint mSchedulePaint = new Paint();
    private final Paint mHolidayPaint = new Paint();
    private final float mPointRadius;
    private int mRadius;
    private int mRingRadius;
    private final int mPadding;
    private final int mH;

    public SingleMonthView(Context context) {
        super(context);

        mSchedulePaint.setAntiAlias(true);
        mSchedulePaint.setStyle(Paint.Style.FILL);
        mSchedulePaint.setTextAlign(Paint.Align.CENTER);
        mSchedulePaint.setColor(getResources().getColor(R.color.schedule_dot_bg));

        mHolidayPaint.setAntiAlias(true);
        mHolidayPaint.setStyle(Paint.Style.FILL);
        mHolidayPaint.setTextAlign(Paint.Align.CENTER);
        mHolidayPaint.setColor(getResources().getColor(R.color.holiday_dot_bg));

        // Radius of the scheme dots drawn under the day number.
        mPointRadius = getContext().getResources().getDimension(R.dimen.pt4);

        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mSchemePaint.getColor());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(dipToPx(context, 1));
        // BlurMaskFilter does not render under hardware acceleration, so the whole view uses a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint);
        mRingPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        mDisablePaint.setColor(0xff9f9f9f);
        mDisablePaint.setAntiAlias(true);
        mDisablePaint.setStrokeWidth(dipToPx(context, 2));
        mDisablePaint.setFakeBoldText(true);

        mPadding = dipToPx(getContext(), 4);
        mH = dipToPx(context, 18);
    }


    @Override
    protected void onPreviewHook() {
        // Integer division happens before the multiply: with a 100px cell, mRadius is 100/6*2 = 32
        // and mRingRadius is 100/5*2 = 40.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        final int cx = mItemWidth / 2;
        final int cy = mItemHeight / 2;
        // The rectangle is inset by mPadding on each side with 16px corners. A 100x80 cell at 0,0
        // with 8px padding gives 8,8 to 92,72. Returning false tells the library to skip
        // onDrawScheme for this selected cell.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        if (calendar.isCurrentDay()) {
            mSelectedPaint.setColor(getResources().getColor(R.color.progress_start_color));
        } else {
            mSelectedPaint.setColor(getResources().getColor(R.color.whit_90));
        }
        canvas.drawRoundRect(new RectF(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding),
                16, 16, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if ("schedule".equals(calendar.getScheme())) {
            // Dots sit at the horizontal centre, 2*mPadding above the cell bottom. With an 80px
            // cell and 8px padding, that is y+64.
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 2, mPointRadius, mSchedulePaint);

        } else if ("holiday".equals(calendar.getScheme())) {
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - mPadding * 2, mPointRadius, mHolidayPaint);
        } else if ("scheduleAndHoliday".equals(calendar.getScheme())) {
            // Both dots are drawn one pt10 to each side of the centre: schedule on the left,
            // holiday on the right.
            canvas.drawCircle(x + mItemWidth / 2 - getResources().getDimension(R.dimen.pt10), y + mItemHeight - mPadding * 2, mPointRadius, mSchedulePaint);
            canvas.drawCircle(x + mItemWidth / 2 + getResources().getDimension(R.dimen.pt10), y + mItemHeight - mPadding * 2, mPointRadius, mHolidayPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int cy = mItemHeight / 6;
        final boolean isInRange = isInRange(calendar);
        // Resets the shared paints on every call, because the today branch switches
        // mCurMonthTextPaint to green and that colour would otherwise carry over to later cells.
        // Selection outranks today, and today outranks the current-month or other-month colour.
        mSelectTextPaint.setColor(Color.BLACK);
        mCurMonthTextPaint.setColor(getResources().getColor(R.color.whit_90));
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            mCurMonthTextPaint.setColor(getResources().getColor(R.color.base_green));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mCurMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 17dp at density 1.5 gives 25.5 + 0.5, which truncates to
        // 26.
        return (int) (dpValue * scale + 0.5f);
    }
}
