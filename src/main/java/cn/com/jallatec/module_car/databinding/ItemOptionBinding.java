/*
 * Binds the item_option layout: a ConstraintLayout root holding an ImageView iv_check and a
 * TextView tv_option_text. Both inflate overloads pass the inflated root to bind, which builds the
 * binding only when both ids are found beneath it.
 */
package cn.com.jallatec.module_car.databinding;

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

import cn.com.jallatec.module_car.R;

public final class ItemOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvOptionText;

    private ItemOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
            @NonNull TextView tvOptionText) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tvOptionText = tvOptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's own ConstraintLayout. Adding
        // to parent is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error below.
        int id;
        // If iv_check is missing, the block exits at once with id equal to R.id.iv_check,
        // tv_option_text is never looked up, and the exception names iv_check.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv_option_text;
            TextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ItemOptionBinding((ConstraintLayout) rootView, ivCheck, tvOptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
