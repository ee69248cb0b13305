/*
 * Binds the item_sub_service layout, whose root element is itself a MaterialButton, so no child
 * lookups are needed. bind checks rootView for null and then exposes that one view twice, through
 * getRoot and as subServiceButton.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.module_car.R;

import com.google.android.material.button.MaterialButton;

public final class ItemSubServiceBinding implements ViewBinding {
    @NonNull
    private final MaterialButton rootView;

    /**
     * The same object as rootView, not a child of it, so a change made through either reference
     * affects the one button.
     */
    @NonNull
    public final MaterialButton subServiceButton;

    private ItemSubServiceBinding(@NonNull MaterialButton rootView,
            @NonNull MaterialButton subServiceButton) {
        this.rootView = rootView;
        this.subServiceButton = subServiceButton;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sub_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubServiceBinding bind(@NonNull View rootView) {
        // Without this check a null rootView would pass both casts, because casting null succeeds,
        // and would produce a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root element is not a MaterialButton.
        MaterialButton subServiceButton = (MaterialButton) rootView;

        return new ItemSubServiceBinding((MaterialButton) rootView, subServiceButton);
    }
}
