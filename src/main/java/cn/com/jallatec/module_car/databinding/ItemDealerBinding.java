/*
 * Holds typed references to the five TextViews of the item_dealer layout under a LinearLayout
 * root: address, distance, name, tel and tvSelect. inflate builds the tree and passes it to bind,
 * and bind can also wrap a tree built elsewhere. Either way, the object exists only if all five
 * ids were found.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class ItemDealerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    /**
     * bind assigns each lookup straight to TextView, so a different view type at any of these ids
     * throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tel;

    @NonNull
    public final TextView tvSelect;

    private ItemDealerBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
            @NonNull TextView distance, @NonNull TextView name, @NonNull TextView tel,
            @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.address = address;
        this.distance = distance;
        this.name = name;
        this.tel = tel;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // while the method still returns the item's own root rather than parent.
        View root = inflater.inflate(R.layout.item_dealer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks address, distance, name, tel and tv_select in that order. If tel is absent, the first
     * three lookups succeed, the exception names tel, and tv_select is never checked.
     */
    @NonNull
    public static ItemDealerBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error below.
        int id;
        missingId: {
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tel;
            TextView tel = ViewBindings.findChildViewById(rootView, id);
            if (tel == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            // The cast requires the item's root element to be a LinearLayout. Any other root type
            // throws ClassCastException here even if every child was found.
            return new ItemDealerBinding((LinearLayout) rootView, address, distance, name, tel,
                    tvSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
