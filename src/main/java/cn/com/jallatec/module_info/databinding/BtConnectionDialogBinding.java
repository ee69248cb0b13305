/*
 * Wraps the bt_connection_dialog layout with references to its tipsText and watchIcon views. The
 * inflate overloads inflate the layout without attaching it and hand it to bind. bind finds both
 * views by id and constructs the binding only if both exist; otherwise it throws a
 * NullPointerException that names the absent id. getRoot returns the ConstraintLayout root that
 * bind received.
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

public final class BtConnectionDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final ImageView watchIcon;

    private BtConnectionDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tipsText, @NonNull ImageView watchIcon) {
        this.rootView = rootView;
        this.tipsText = tipsText;
        this.watchIcon = watchIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached during inflation so the layout root is returned; parent is added to by
        // hand below and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.bt_connection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BtConnectionDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.tips_text;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // Checked only once tips_text was found, so if both are missing the error names
            // tips_text.
            id = R.id.watch_icon;
            ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
            if (watchIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new BtConnectionDialogBinding((ConstraintLayout) rootView, tipsText, watchIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
