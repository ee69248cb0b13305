/*
 * Gives typed access to the save text, color-name text, car image and RecyclerView of the
 * switch_colors layout, which sits under a LinearLayout root. Both inflate overloads build the
 * tree and hand it to bind. bind resolves each child by id and throws on the first one that is
 * missing. bind also works on its own for a tree inflated elsewhere.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class SwitchColorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionSave;

    @NonNull
    public final TextView colorName;

    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final RecyclerView rv;

    private SwitchColorsBinding(@NonNull LinearLayout rootView, @NonNull TextView actionSave,
            @NonNull TextView colorName, @NonNull ImageView ivCar, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.actionSave = actionSave;
        this.colorName = colorName;
        this.ivCar = ivCar;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchColorsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root is left detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchColorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, and parent only
        // supplies layout params. Passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.switch_colors, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchColorsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first id not found. For
        // example, if color_name is absent, the message names color_name and iv_car and rv are
        // never searched.
        missingId: {
            id = R.id.action_save;
            TextView actionSave = ViewBindings.findChildViewById(rootView, id);
            if (actionSave == null) {
                break missingId;
            }

            id = R.id.color_name;
            TextView colorName = ViewBindings.findChildViewById(rootView, id);
            if (colorName == null) {
                break missingId;
            }

            id = R.id.iv_car;
            ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the tree is not a LinearLayout.
            return new SwitchColorsBinding((LinearLayout) rootView, actionSave, colorName, ivCar,
                    rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
