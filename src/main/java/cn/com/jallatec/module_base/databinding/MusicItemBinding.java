/*
 * Binds a music list item, a LinearLayout holding singer and title text views, to typed fields.
 * inflate leads to bind, which finds tv_singer and then tv_title, and throws NullPointerException
 * naming whichever is missing first.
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
public final class MusicItemBinding implements ViewBinding {
    /**
     * The same object that was passed to bind; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSinger;

    @NonNull
    public final TextView tvTitle;

    private MusicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSinger,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvSinger = tvSinger;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. If attaching is requested, addView below does it, so bind receives
        // the item root itself.
        View root = inflater.inflate(R.layout.music_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        // If tv_singer is missing, the title is never looked up, so the error names tv_singer even
        // when both views are absent.
        missingId: {
            id = R.id.tv_singer;
            TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
            if (tvSinger == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new MusicItemBinding((LinearLayout) rootView, tvSinger, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
