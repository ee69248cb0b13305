/*
 * Wraps one inflated moments list item as a set of typed view references, so callers can reach
 * each child without repeated lookups. Both inflate overloads lead into bind. bind looks up each
 * required child by resource id in a fixed order and passes them all to the private constructor.
 * If any lookup returns null, bind stops there and throws NullPointerException naming the first
 * missing id, so no half-filled instance is built. The returned object only holds references; it
 * keeps no other state and does not change the views.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.expand.ExpandableTextView;
import cn.com.jallatec.module_base.R;

@SuppressWarnings("deprecation")
public final class MomentsDefaultItmeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final ImageView addressDeleteIcon;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final ImageView commentIcon;

    @NonNull
    public final ImageView followIcon;

    @NonNull
    public final ConstraintLayout followLayout;

    @NonNull
    public final TextView followTv;

    /**
     * Not filled by a child lookup: bind assigns the root view itself here, so itemRoot and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final ImageView likeIcon;

    /**
     * Typed as plain View, so callers who need a subclass method must cast it themselves.
     */
    @NonNull
    public final View locationAction;

    @NonNull
    public final ConstraintLayout locationLayout;

    @NonNull
    public final ExpandableTextView momentsDescription;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView uploadTime;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userType;

    @NonNull
    public final TextView viewCount;

    @NonNull
    public final ImageView viewIcon;

    /**
     * Only stores the references and makes no checks, because bind has already rejected every null
     * before calling it.
     */
    private MomentsDefaultItmeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
            @NonNull ImageView addressDeleteIcon, @NonNull TextView commentCount,
            @NonNull ImageView commentIcon, @NonNull ImageView followIcon,
            @NonNull ConstraintLayout followLayout, @NonNull TextView followTv,
            @NonNull ConstraintLayout itemRoot, @NonNull TextView likeCount,
            @NonNull ImageView likeIcon, @NonNull View locationAction,
            @NonNull ConstraintLayout locationLayout, @NonNull ExpandableTextView momentsDescription,
            @NonNull RecyclerView photoList, @NonNull TextView uploadTime,
            @NonNull ImageView userIcon, @NonNull TextView userName, @NonNull ImageView userType,
            @NonNull TextView viewCount, @NonNull ImageView viewIcon) {
        this.rootView = rootView;
        this.address = address;
        this.addressDeleteIcon = addressDeleteIcon;
        this.commentCount = commentCount;
        this.commentIcon = commentIcon;
        this.followIcon = followIcon;
        this.followLayout = followLayout;
        this.followTv = followTv;
        this.itemRoot = itemRoot;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.locationAction = locationAction;
        this.locationLayout = locationLayout;
        this.momentsDescription = momentsDescription;
        this.photoList = photoList;
        this.uploadTime = uploadTime;
        this.userIcon = userIcon;
        this.userName = userName;
        this.userType = userType;
        this.viewCount = viewCount;
        this.viewIcon = viewIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentsDefaultItmeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentsDefaultItmeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach even when a parent is given. The parent only supplies layout
        // params, and attaching is done separately below, so bind always receives the inflated
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.moments_default_itme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required child makes this throw, so inflate either returns a complete
        // binding or fails.
        return bind(root);
    }

    @NonNull
    public static MomentsDefaultItmeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its resource id.
        int id;
        // This labeled block acts as a forward jump. Each failed lookup breaks out to the throw
        // below, and the success path returns from inside, so the code after the block runs only
        // on failure.
        missingId: {
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.address_delete_icon;
            ImageView addressDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (addressDeleteIcon == null) {
                break missingId;
            }

            id = R.id.comment_count;
            TextView commentCount = ViewBindings.findChildViewById(rootView, id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.comment_icon;
            ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.follow_icon;
            ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
            if (followIcon == null) {
                break missingId;
            }

            id = R.id.follow_layout;
            ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
            if (followLayout == null) {
                break missingId;
            }

            id = R.id.follow_tv;
            TextView followTv = ViewBindings.findChildViewById(rootView, id);
            if (followTv == null) {
                break missingId;
            }

            // Taken straight from rootView with no lookup and no null check, so it can never
            // trigger the missing-view path.
            ConstraintLayout itemRoot = (ConstraintLayout) rootView;

            id = R.id.like_count;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.location_action;
            View locationAction = ViewBindings.findChildViewById(rootView, id);
            if (locationAction == null) {
                break missingId;
            }

            id = R.id.location_layout;
            ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.moments_description;
            ExpandableTextView momentsDescription = ViewBindings.findChildViewById(rootView, id);
            if (momentsDescription == null) {
                break missingId;
            }

            id = R.id.photo_list;
            RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.upload_time;
            TextView uploadTime = ViewBindings.findChildViewById(rootView, id);
            if (uploadTime == null) {
                break missingId;
            }

            id = R.id.user_icon;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_type;
            ImageView userType = ViewBindings.findChildViewById(rootView, id);
            if (userType == null) {
                break missingId;
            }

            id = R.id.view_count;
            TextView viewCount = ViewBindings.findChildViewById(rootView, id);
            if (viewCount == null) {
                break missingId;
            }

            id = R.id.view_icon;
            ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewIcon == null) {
                break missingId;
            }

            // Reached only when all nineteen child lookups succeeded. rootView is passed twice:
            // once as the root and once, through itemRoot, as a field.
            return new MomentsDefaultItmeBinding((ConstraintLayout) rootView, address, addressDeleteIcon, commentCount, commentIcon, followIcon, followLayout, followTv, itemRoot, likeCount, likeIcon, locationAction, locationLayout, momentsDescription, photoList, uploadTime, userIcon, userName, userType, viewCount, viewIcon);
        }
        // Turns the numeric id into its resource name for the message. For example, if
        // comment_count were absent, id still holds R.id.comment_count here, and the message names
        // that entry rather than any later one. Because the lookups stop at the first null, only
        // one missing view is reported even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind and inflate never receive a binding
        // with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
