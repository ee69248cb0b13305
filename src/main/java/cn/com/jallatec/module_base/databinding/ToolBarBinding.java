/*
 * Binds the tool_bar layout, whose root is itself a CustomToolbar, so there are no child lookups.
 * bind casts the root and stores it twice, so getRoot and customBar refer to the same view.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.lib_ui.wiget.CustomToolbar;
import cn.com.jallatec.module_base.R;

public final class ToolBarBinding implements ViewBinding {
    @NonNull
    private final CustomToolbar rootView;

    /**
     * Same object as rootView, exposed under the toolbar's own name.
     */
    @NonNull
    public final CustomToolbar customBar;

    private ToolBarBinding(@NonNull CustomToolbar rootView, @NonNull CustomToolbar customBar) {
        this.rootView = rootView;
        this.customBar = customBar;
    }

    @Override
    @NonNull
    public CustomToolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so root is the CustomToolbar itself. Passing attachToParent as true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolBarBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView before any cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a CustomToolbar.
        CustomToolbar customBar = (CustomToolbar) rootView;

        return new ToolBarBinding((CustomToolbar) rootView, customBar);
    }
}
