// Stand-in for ScrollLayout com.yinglan.scrolllayout.ScrollLayout (not served by any registry
// here). The code uses it only as a container view type, so it is a plain FrameLayout (no
// drag-to-open behaviour).
package com.yinglan.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrollLayout extends FrameLayout {
    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
