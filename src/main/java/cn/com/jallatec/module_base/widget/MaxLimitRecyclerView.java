/*
 * Extends RecyclerView to cap its measured size. Optional max height and max width are read from
 * XML attributes when the view is built. After the normal measurement, onMeasure reduces any
 * dimension that is over its limit and never enlarges one. A negative limit, the default, leaves
 * that dimension unlimited.
 */
package cn.com.jallatec.module_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jallatec.module_base.R;

/**
 * Modify RecyclerView has max height and max width
 */
public class MaxLimitRecyclerView extends RecyclerView {

    // negative means no limit
    private int mMaxHeight = -1;
    private int mMaxWidth = -1;

    public MaxLimitRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inti(attrs);
    }

    /**
     * Returns early without attributes, so a view created from code keeps both limits at -1. The
     * TypedArray is recycled in finally even when reading it fails.
     */
    private void inti(AttributeSet attrs) {
        if (getContext() == null) {
            return;
        }
        if (null == attrs) {
            return;
        }
        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
            if (typedArray.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxHeight)) {
                // The pixel offset is truncated toward zero, so 100.7px becomes 100. A negative
                // attribute value still means no limit.
                mMaxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_limit_maxHeight, -1);
            }
            if (typedArray.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxWidth)) {
                mMaxWidth = typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_limit_maxWidth, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Lets RecyclerView measure first, then overrides only the dimensions that are over their
        // limit. With a max height of 300, a measured 500 becomes 300 and a measured 200 stays
        // 200. A limit of 0 collapses that side.
        super.onMeasure(widthSpec, heightSpec);

        if (mMaxHeight < 0 && mMaxWidth < 0) {
            return;
        }
        int measureHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        measureHeight = mMaxHeight >= 0 && getMeasuredHeight() > mMaxHeight ? mMaxHeight : measureHeight;
        measuredWidth = mMaxWidth >= 0 && getMeasuredWidth() > mMaxWidth ? mMaxWidth : measuredWidth;

        setMeasuredDimension(measuredWidth, measureHeight);
    }
}
