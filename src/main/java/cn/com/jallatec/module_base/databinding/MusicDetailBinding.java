/*
 * Binds the music detail layout to typed references: a share control, a name label, a content
 * list, a tool bar and a count label, all under a LinearLayout root. inflate creates the tree and
 * hands it to bind. bind checks the five children one by one and either constructs the binding or
 * throws NullPointerException naming the first id it could not find.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

@SuppressWarnings("deprecation")
public final class MusicDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View type; callers get only View methods without a cast.
     */
    @NonNull
    public final View actionShare;

    @NonNull
    public final TextView name;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final LinearLayout toolBar;

    @NonNull
    public final TextView tvMusicNumber;

    /**
     * Private; only bind calls it, after every argument has been checked for null.
     */
    private MusicDetailBinding(@NonNull LinearLayout rootView, @NonNull View actionShare,
            @NonNull TextView name, @NonNull RecyclerView rvContent, @NonNull LinearLayout toolBar,
            @NonNull TextView tvMusicNumber) {
        this.rootView = rootView;
        this.actionShare = actionShare;
        this.name = name;
        this.rvContent = rvContent;
        this.toolBar = toolBar;
        this.tvMusicNumber = tvMusicNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded here. The view is inflated detached and added below if
        // requested, so the value passed to bind is always the inflated root.
        View root = inflater.inflate(R.layout.music_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicDetailBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        // Five lookups run in a fixed order. For example, if tool_bar is absent, then
        // action_share, name and rv_content succeed, id becomes R.id.tool_bar, the break skips
        // tv_music_number, and the message names tool_bar.
        missingId: {
            id = R.id.action_share;
            View actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_music_number;
            TextView tvMusicNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicNumber == null) {
                break missingId;
            }

            return new MusicDetailBinding((LinearLayout) rootView, actionShare, name, rvContent,
                    toolBar, tvMusicNumber);
        }
        // Reached only through a break, so id always holds the resource id of the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
