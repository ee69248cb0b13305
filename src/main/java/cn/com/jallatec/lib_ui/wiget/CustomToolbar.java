/*
 * Provides a toolbar view. On construction it inflates R.layout.custome_toolbar, adds it so it
 * fills this RelativeLayout, and keeps references to the main title, right text, left text,
 * navigation view, right image and search bar container. The public methods forward to those
 * views, setting text, color, visibility, enabled state and click listeners, or adding and
 * removing a caller-supplied view inside the search bar container. Every setter works on the views
 * found in init.
 */
package cn.com.jallatec.lib_ui.wiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jallatec.lib_ui.R;

public class CustomToolbar extends RelativeLayout {
    View container = LayoutInflater.from(getContext()).inflate(R.layout.search_bar, null, true);
    private ConstraintLayout constraintLayout;
    private final Boolean mSearchBarIsAdded = false;
    private TextView mainTitle, rightTitle, leftTitle;

    public TextView getRightTitle() {
        return rightTitle;
    }

    private View navigationIcon;
    private ImageView imgRight;

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Calling init again adds a second inflated copy and repoints every field to it, leaving the
     * first copy in place.
     */
    public void init(Context context) {
        // Inflated without a parent, so its layout params come from the addView call below, where
        // -1 by -1 means MATCH_PARENT in both directions.
        View rootView = LayoutInflater.from(context).inflate(R.layout.custome_toolbar, null);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        addView(rootView, new RelativeLayout.LayoutParams(-1, -1));
        mainTitle = rootView.findViewById(R.id.main_title);
        rightTitle = rootView.findViewById(R.id.right_text);
        navigationIcon = rootView.findViewById(R.id.navigation_view);
        imgRight = rootView.findViewById(R.id.img_toolbar_right);
        leftTitle = rootView.findViewById(R.id.left_tv);
        constraintLayout = rootView.findViewById(R.id.search_bar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLeftTitle(String s) {
        leftTitle.setText(s);
    }

    public void leftTitleClick(View.OnClickListener clickListener) {
        leftTitle.setOnClickListener(clickListener);
    }

    public void setMainColor(@ColorInt int color) {
        mainTitle.setTextColor(color);
    }

    public void setMainTitle(int text) {
        mainTitle.setText(text);
    }

    public void setMainTitle(CharSequence title) {
        mainTitle.setText(title);
    }

    /**
     * Shows the right text before setting it, so a right title hidden by setRightVisibility(false)
     * appears again.
     */
    public void setRightTitle(int text) {
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(text);
    }

    /**
     * The Boolean is unboxed, so null throws a NullPointerException; the same holds for
     * setSearchBar and setRightVisibility.
     */
    public void setRightEnable(Boolean isEnable) {
        rightTitle.setEnabled(isEnable);
    }

    public void setRightEnable() {
        rightTitle.setEnabled(true);
    }

    /**
     * Returns the image view so callers can attach a listener or apply further settings.
     */
    public ImageView setRightIcon(int iconResId) {
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(iconResId);
        return imgRight;
    }

    /**
     * Unlike the one-argument form, isShow false sets GONE, yet the image resource is still
     * assigned.
     */
    public ImageView setRightIcon(int iconResId, boolean isShow) {
        imgRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
        imgRight.setImageResource(iconResId);
        return imgRight;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public View setRightTitle(CharSequence text) {
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(text);
        return rightTitle;
    }

    public void setSearchBar(Boolean visible) {
        if (visible) {
            constraintLayout.setVisibility(VISIBLE);
        } else {
            constraintLayout.setVisibility(GONE);

        }
    }

    /**
     * The added view fills the search bar container through MATCH_PARENT params; pass the same
     * instance to removeSearchBar to take it out.
     */
    public void addSearchBar(View container) {
        constraintLayout.addView(container, new ConstraintLayout.LayoutParams(-1, -1));
    }

    public TextView getMainTitle() {
        return mainTitle;
    }

    public void removeSearchBar(View container) {
        constraintLayout.removeView(container);
    }

    public void setRightColor(int color) {
        rightTitle.setTextColor(color);
    }

    public void setRightVisibility(Boolean visible) {
        rightTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setMainVisibility(int visible) {
        mainTitle.setVisibility(visible);
    }

    public void setBackAction(OnClickListener clickAction) {
        navigationIcon.setOnClickListener(clickAction);
    }

    public void setRightAction(OnClickListener rightAction) {
        rightTitle.setOnClickListener(rightAction);
    }

    /**
     * iconType is a drawable resource applied as the navigation view's background, not as an image
     * source.
     */
    public void setNavigationIcon(int iconType) {
        navigationIcon.setBackgroundResource(iconType);

    }

    /**
     * The size is in pixels, as getDimensionPixelSize gives it.
     */
    public void setRightTitleSize(int textSize) {
        rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
