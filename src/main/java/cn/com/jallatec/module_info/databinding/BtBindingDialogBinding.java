/*
 * Gives typed access to the four views of the bt_binding_dialog layout: backView, tipsText,
 * watchLoadingIcon and watchTypeIcon. Both inflate overloads inflate the layout detached and pass
 * the result to bind. bind looks each view up by id and builds the binding only when all four are
 * found; otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the ConstraintLayout root that bind received.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_info.R;

/**
 * Instances come only from bind, so holding one means every field refers to a view that was
 * present.
 */
public final class BtBindingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final ImageView watchLoadingIcon;

    @NonNull
    public final ImageView watchTypeIcon;

    private BtBindingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
            @NonNull TextView tipsText, @NonNull ImageView watchLoadingIcon,
            @NonNull ImageView watchTypeIcon) {
        this.rootView = rootView;
        this.backView = backView;
        this.tipsText = tipsText;
        this.watchLoadingIcon = watchLoadingIcon;
        this.watchTypeIcon = watchTypeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtBindingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtBindingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the root, not the parent, is returned for bind to cast; the lines
        // below attach it and need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bt_binding_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtBindingDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookups stop at the first null, so when both back_view and tips_text are missing
            // only back_view is reported.
            id = R.id.back_view;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.tips_text;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.watch_loading_icon;
            ImageView watchLoadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (watchLoadingIcon == null) {
                break missingId;
            }

            id = R.id.watch_type_icon;
            ImageView watchTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (watchTypeIcon == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new BtBindingDialogBinding((ConstraintLayout) rootView, backView, tipsText,
                    watchLoadingIcon, watchTypeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
