/*
 * Wraps the edit_confirm_dialog layout, a LinearLayout root holding an EditText, a Button and
 * three TextViews, in typed references. Both inflate overloads end in bind, which builds the
 * binding only when all five ids are found and otherwise throws with the resource name of the
 * missing id.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class EditConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView leftTv;

    /**
     * Typed as Button, unlike leftTv. bind assigns its lookup to Button, so right_tv in the layout
     * must be a Button or a subclass, or a ClassCastException follows.
     */
    @NonNull
    public final Button rightTv;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTopTitle;

    private EditConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
            @NonNull TextView leftTv, @NonNull Button rightTv, @NonNull TextView tvContent,
            @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.leftTv = leftTv;
        this.rightTv = rightTv;
        this.tvContent = tvContent;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the layout's own LinearLayout. It is
        // added to parent by hand only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.edit_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditConfirmDialogBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error below.
        int id;
        // The first absent id among the five stops the lookups. For example, a layout without
        // tv_content reaches the throw with id equal to R.id.tv_content after three successful
        // lookups, and tv_top_title is never checked.
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.left_tv;
            TextView leftTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTv == null) {
                break missingId;
            }

            id = R.id.right_tv;
            Button rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new EditConfirmDialogBinding((LinearLayout) rootView, etContent, leftTv, rightTv,
                    tvContent, tvTopTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
