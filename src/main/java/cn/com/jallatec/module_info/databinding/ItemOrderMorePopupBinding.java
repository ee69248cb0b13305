/*
 * Binds the item_order_more_popup layout, whose root is a single TextView with no child views to
 * look up. inflate inflates it detached, adds it to the parent on request and passes it to bind,
 * which only checks for null and casts.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.module_info.R;

public final class ItemOrderMorePopupBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemOrderMorePopupBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderMorePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_more_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderMorePopupBinding bind(@NonNull View rootView) {
        // With no children to find, a null rootView is the only failure checked here; a root that
        // is not a TextView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemOrderMorePopupBinding((TextView) rootView);
    }
}
