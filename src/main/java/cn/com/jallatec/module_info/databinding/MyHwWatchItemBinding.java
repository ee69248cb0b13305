/*
 * Holds references to the seven views of the my_hw_watch_item layout. Callers get an instance from
 * inflate, which inflates the layout detached, attaches it to parent on request and then calls
 * bind, or they call bind directly on an existing view. bind looks up each view by id and
 * constructs the binding only when all seven are present. The first absent id is turned into its
 * resource name and thrown as a NullPointerException. getRoot exposes the ConstraintLayout root.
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
 * Final, with a private constructor reached only from bind, so each public field is non-null and
 * fixed for the life of the instance.
 */
public final class MyHwWatchItemBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot, which is typed as ConstraintLayout rather than the
     * plain View of the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView carModel;

    @NonNull
    public final TextView carModelValue;

    @NonNull
    public final TextView carVin;

    @NonNull
    public final TextView carVinValue;

    @NonNull
    public final ImageView ivWatch;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvWatchName;

    private MyHwWatchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carModel,
            @NonNull TextView carModelValue, @NonNull TextView carVin,
            @NonNull TextView carVinValue, @NonNull ImageView ivWatch, @NonNull TextView tvLogout,
            @NonNull TextView tvWatchName) {
        this.rootView = rootView;
        this.carModel = carModel;
        this.carModelValue = carModelValue;
        this.carVin = carVin;
        this.carVinValue = carVinValue;
        this.ivWatch = ivWatch;
        this.tvLogout = tvLogout;
        this.tvWatchName = tvWatchName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyHwWatchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyHwWatchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the layout root itself is returned for bind; the parent still
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.my_hw_watch_item, parent, false);
        // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root, since the children are searched below
     * it and it is cast at the end.
     */
    @NonNull
    public static MyHwWatchItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.car_model;
            // findChildViewById searches only below rootView and yields null when no child has the
            // id, which each check below tests.
            TextView carModel = ViewBindings.findChildViewById(rootView, id);
            if (carModel == null) {
                break missingId;
            }

            id = R.id.car_model_value;
            TextView carModelValue = ViewBindings.findChildViewById(rootView, id);
            if (carModelValue == null) {
                break missingId;
            }

            id = R.id.car_vin;
            TextView carVin = ViewBindings.findChildViewById(rootView, id);
            if (carVin == null) {
                break missingId;
            }

            id = R.id.car_vin_value;
            TextView carVinValue = ViewBindings.findChildViewById(rootView, id);
            if (carVinValue == null) {
                break missingId;
            }

            id = R.id.iv_watch;
            ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
            if (ivWatch == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_watch_name;
            TextView tvWatchName = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchName == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned a view.
            return new MyHwWatchItemBinding((ConstraintLayout) rootView, carModel, carModelValue,
                    carVin, carVinValue, ivWatch, tvLogout, tvWatchName);
        }
        // Example: if the first four views exist but iv_watch does not, id is left at
        // R.id.iv_watch, and the message ends with that resource's full name even if tv_logout is
        // missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
