/*
 * Binds a music row that has a share control: a LinearLayout root holding a share view plus singer
 * and title text views. inflate builds the tree and passes it to bind, which checks action_share,
 * tv_singer and tv_title in that order. At the first absent one it throws NullPointerException
 * naming it; otherwise it returns a binding holding all three views and the root.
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
public final class MusicShareItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View; a caller that needs a more specific type must cast.
     */
    @NonNull
    public final View actionShare;

    @NonNull
    public final TextView tvSinger;

    @NonNull
    public final TextView tvTitle;

    private MusicShareItemBinding(@NonNull LinearLayout rootView, @NonNull View actionShare,
            @NonNull TextView tvSinger, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actionShare = actionShare;
        this.tvSinger = tvSinger;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicShareItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. If attachToParent is true, the view is added to parent
        // afterwards, and parent must then not be null.
        View root = inflater.inflate(R.layout.music_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicShareItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        // Checks stop at the first null, so at most one missing id is reported per call.
        missingId: {
            id = R.id.action_share;
            View actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
                break missingId;
            }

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

            // Requires rootView to be a LinearLayout, the type that getRoot returns.
            return new MusicShareItemBinding((LinearLayout) rootView, actionShare, tvSinger,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
