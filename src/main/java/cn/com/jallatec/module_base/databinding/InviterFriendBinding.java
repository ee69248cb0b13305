/*
 * Binds the inviter_friend layout: a LinearLayout root with four TextViews, a LinearLayout under
 * qr_layout and an ImageView under qr_pic. inflate inflates R.layout.inviter_friend without
 * attaching, optionally appends it to parent, and passes the root to bind. bind looks up the six
 * ids in order and either constructs the binding or throws naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * Constructed only through bind, so each public field is non-null when an instance exists. The
 * fields are final and refer to views inside rootView.
 */
public final class InviterFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionInvite;

    @NonNull
    public final TextView actionSave;

    @NonNull
    public final TextView inviteCode;

    @NonNull
    public final LinearLayout qrLayout;

    @NonNull
    public final ImageView qrPic;

    @NonNull
    public final TextView tvRule;

    /**
     * Parameter order must match the argument order at the end of bind. actionInvite, actionSave
     * and inviteCode are all TextViews, so swapping them would still compile.
     */
    private InviterFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView actionInvite,
            @NonNull TextView actionSave, @NonNull TextView inviteCode,
            @NonNull LinearLayout qrLayout, @NonNull ImageView qrPic, @NonNull TextView tvRule) {
        this.rootView = rootView;
        this.actionInvite = actionInvite;
        this.actionSave = actionSave;
        this.inviteCode = inviteCode;
        this.qrLayout = qrLayout;
        this.qrPic = qrPic;
        this.tvRule = tvRule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviterFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviterFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false returns the inflated root itself and gives it
        // LayoutParams from parent. With attachToParent true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.inviter_friend, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InviterFriendBinding bind(@NonNull View rootView) {
        // When a view is missing, id holds its resource id for the error below.
        int id;
        // Six checks run in alphabetical order of id name. For example, with qr_pic and tv_rule
        // both absent, the break happens at qr_pic after four views were found, and tv_rule is
        // never searched.
        missingId: {
            id = R.id.action_invite;
            TextView actionInvite = ViewBindings.findChildViewById(rootView, id);
            if (actionInvite == null) {
                break missingId;
            }

            id = R.id.action_save;
            TextView actionSave = ViewBindings.findChildViewById(rootView, id);
            if (actionSave == null) {
                break missingId;
            }

            id = R.id.invite_code;
            TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
            if (inviteCode == null) {
                break missingId;
            }

            id = R.id.qr_layout;
            LinearLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
            if (qrLayout == null) {
                break missingId;
            }

            id = R.id.qr_pic;
            ImageView qrPic = ViewBindings.findChildViewById(rootView, id);
            if (qrPic == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            return new InviterFriendBinding((LinearLayout) rootView, actionInvite, actionSave,
                    inviteCode, qrLayout, qrPic, tvRule);
        }
        // id still holds the id of the failed lookup, which getResourceName converts to its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
