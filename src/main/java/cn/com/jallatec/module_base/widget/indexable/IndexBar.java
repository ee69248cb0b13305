/*
 * Draws the index letters one under another, each row as tall as the text size plus the gap. A
 * touch is mapped to a letter row, and that letter is drawn in the focus colour. IndexableLayout,
 * as the listener, is told when the touched letter changes and when the finger lifts.
 */
package cn.com.jallatec.module_base.widget.indexable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The column of index letters at the layout's edge; touching a letter reports it to the listener.
 */
class IndexBar extends View {
    private final List<String> mIndexList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The extra height added under each letter's text size, split evenly above and below the
     * glyph.
     */
    private float mSpace;
    /**
     * A value of -1 means no letter is highlighted.
     */
    private int mSelectionPosition = -1;
    private OnIndexTouchListener mListener;

    interface OnIndexTouchListener {
        void onIndexTouch(int position, String index);

        void onTouchEnd();
    }

    IndexBar(Context context, int textColor, int selectedTextColor, float textSize, float textSpace) {
        super(context);
        mSpace = textSpace;
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mFocusPaint.setColor(selectedTextColor);
        mFocusPaint.setTextSize(textSize);
        mFocusPaint.setTextAlign(Paint.Align.CENTER);
    }

    void setOnIndexTouchListener(OnIndexTouchListener listener) {
        mListener = listener;
    }

    /**
     * The list is copied into the bar's own list. requestLayout is needed because the measured
     * height depends on the number of letters.
     */
    void setIndexList(List<String> indexList) {
        mIndexList.clear();
        mIndexList.addAll(indexList);
        mSelectionPosition = -1;
        requestLayout();
        invalidate();
    }

    List<String> getIndexList() {
        return mIndexList;
    }

    private float itemHeight() {
        return mPaint.getTextSize() + mSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a text size of 36px and a gap of 12px, each row is 48px, so 5 letters need 240px
        // plus the padding. The result is still limited by the parent's spec.
        int height = (int) (itemHeight() * mIndexList.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexList.size(); i++) {
            // This is the text baseline: the bottom of row i, raised by half the gap. For row 0
            // with 48px rows and a 12px gap, it falls at paddingTop + 42.
            float y = getPaddingTop() + itemHeight() * (i + 1) - mSpace / 2f;
            canvas.drawText(mIndexList.get(i), x, y, i == mSelectionPosition ? mFocusPaint : mPaint);
        }
    }

    /**
     * The letter row under a touch at height y, clamped to the first and last letter.
     */
    int positionAt(float y) {
        if (mIndexList.isEmpty()) {
            return -1;
        }
        // For example, y = 100 with 48px rows gives (int) 2.08 = 2. A touch above the bar or below
        // the last letter is clamped to the first or last row.
        int position = (int) ((y - getPaddingTop()) / itemHeight());
        return Math.max(0, Math.min(mIndexList.size() - 1, position));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int position = positionAt(event.getY());
                // The listener is called only when the row changes, so moving inside one letter
                // does not scroll again.
                if (position >= 0 && position != mSelectionPosition) {
                    mSelectionPosition = position;
                    invalidate();
                    if (mListener != null) {
                        mListener.onIndexTouch(position, mIndexList.get(position));
                    }
                }
                // Returning true for DOWN keeps the MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger or a cancelled gesture clears the highlight and lets the
                // layout hide the overlay.
                mSelectionPosition = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onTouchEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
