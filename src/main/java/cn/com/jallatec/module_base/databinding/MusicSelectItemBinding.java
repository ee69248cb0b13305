/*
 * Binds a selectable music row: a LinearLayout root with a selection-state view and a title text
 * view. Either inflate overload ends in bind, which looks up state_select and then tv_title. The
 * binding is built only if both exist; a missing one makes bind throw NullPointerException with
 * that id's resource name.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

@SuppressWarnings("deprecation")
public final class MusicSelectItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as plain View, so the binding fixes no subclass for it and callers cast if they need
     * one.
     */
    @NonNull
    public final View stateSelect;

    @NonNull
    public final TextView tvTitle;

    private MusicSelectItemBinding(@NonNull LinearLayout rootView, @NonNull View stateSelect,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.stateSelect = stateSelect;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the optional attach happens separately so bind
        // gets the row root.
        View root = inflater.inflate(R.layout.music_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicSelectItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        // The first failed lookup leaves this block with id set to that view's resource id.
        missingId: {
            id = R.id.state_select;
            View stateSelect = ViewBindings.findChildViewById(rootView, id);
            if (stateSelect == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views; the root must be a
            // LinearLayout for the cast.
            return new MusicSelectItemBinding((LinearLayout) rootView, stateSelect, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
