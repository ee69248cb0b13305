// Stand-in for haibin CalendarView com.haibin.calendarview.MonthView (not served by any registry
// here): draws one month as a 6 x 7 grid (weeks start on Sunday) through the subclass hooks, and
// reports taps on a day of that month to its CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MonthView extends View {
    static final int MIN_YEAR = 1971;
    static final int MAX_YEAR = 2055;
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /**
     * These paints get fixed colours and a 14dp text size in the constructor; in haibin
     * CalendarView they take the colours and sizes set on the CalendarView, which also offers
     * further paints, such as for today and for scheme text, that this stub lacks.
     */
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemePaint = new Paint();

    private final List<Calendar> items = new ArrayList<>();
    private CalendarView calendarView;
    private Calendar selected;
    private Map<String, Calendar> schemes;
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSelectTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(14 * density);
        }
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x50CFCFCF);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
    }

    /** Called before drawing, once the item size is known. */
    protected void onPreviewHook() {
    }

    /** Draws the selection; returning true also draws the scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    /** Whether the day lies inside the calendar's range (years 1971 to 2055). */
    protected final boolean isInRange(Calendar calendar) {
        return calendar != null && calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    /** Shows the month (1-12) of the year with the given selection and marks. */
    void bind(CalendarView view, int year, int month, Calendar selected, Map<String, Calendar> schemes) {
        this.calendarView = view;
        this.selected = selected;
        this.schemes = schemes;
        items.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Backs up to the Sunday on or before the 1st in every case, as this stub has no
        // week-start setting, unlike haibin CalendarView, where the first weekday can be set to
        // Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            items.add(CalendarView.dayOf(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH), month));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (ROWS * 56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty() || getWidth() == 0 || getHeight() == 0) return;
        mItemWidth = getWidth() / COLUMNS;
        mItemHeight = getHeight() / ROWS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = (i % COLUMNS) * mItemWidth;
            int y = (i / COLUMNS) * mItemHeight;
            Calendar marked = schemes == null ? null : schemes.get(day.toString());
            day.setScheme(marked == null ? null : marked.getScheme());
            boolean hasScheme = marked != null;
            boolean isSelected = day.equals(selected);
            boolean drawScheme = true;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme);
            }
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                Calendar day = dayAt(downX, downY);
                if (day != null && calendarView != null && day.isCurrentMonth()) {
                    calendarView.onDayClicked(day);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private Calendar dayAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0 || items.isEmpty()) return null;
        int column = (int) (x / (getWidth() / (float) COLUMNS));
        int row = (int) (y / (getHeight() / (float) ROWS));
        if (column < 0 || column >= COLUMNS || row < 0 || row >= ROWS) return null;
        return items.get(row * COLUMNS + column);
    }
}
