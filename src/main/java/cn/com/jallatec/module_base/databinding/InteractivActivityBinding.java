/*
 * Binds the interactiv_activity layout: a LinearLayout root holding a SmartRefreshLayout under id
 * refresh and a RecyclerView under id rv_content. inflate inflates without attaching, optionally
 * calls addView, then hands the root to bind. bind checks refresh and then rv_content and throws
 * naming the first one that is absent.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class InteractivActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * Only bind calls this, after both views were found non-null.
     */
    private InteractivActivityBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractivActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InteractivActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. With attachToParent true, parent must be
        // non-null for the addView below.
        View view = inflater.inflate(R.layout.interactiv_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InteractivActivityBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds its resource id for the error below.
        int id;
        // If refresh is missing, the error names it even when rv_content is also missing, since
        // the block breaks before the second lookup.
        missingId: {
            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new InteractivActivityBinding((LinearLayout) rootView, refresh, rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
