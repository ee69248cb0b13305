/*
 * Binds the friend_invitation_activity layout: a LinearLayout root with five TextViews and one
 * ImageView, exposed as public final fields. Instances come only from bind, called directly or
 * through either inflate overload. bind looks up all six children in a fixed order before calling
 * the private constructor. An absent child makes bind throw a NullPointerException carrying that
 * child's resource name, so a constructed binding never has a null view field.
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

public final class FriendInvitationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptInvitation;

  @NonNull
  public final TextView declinedInvitation;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private so that only bind, after its null checks, can build an instance.
   * Each field is assigned once here.
   */
  private FriendInvitationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptInvitation, @NonNull TextView declinedInvitation,
      @NonNull ImageView friendIcon, @NonNull TextView tips1, @NonNull TextView tips2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptInvitation = acceptInvitation;
    this.declinedInvitation = declinedInvitation;
    this.friendIcon = friendIcon;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendInvitationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root stays detached and its layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendInvitationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so inflation is the same whether or
    // not attaching is asked for. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.friend_invitation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendInvitationActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the earliest is
      // reported: accept_invitation, then declined_invitation, and so on.
      id = R.id.accept_invitation;
      TextView acceptInvitation = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitation == null) {
        break missingId;
      }

      id = R.id.declined_invitation;
      TextView declinedInvitation = ViewBindings.findChildViewById(rootView, id);
      if (declinedInvitation == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      ImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.tips_1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips_2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FriendInvitationActivityBinding((LinearLayout) rootView, acceptInvitation,
          declinedInvitation, friendIcon, tips1, tips2, title);
    }
    // getResourceName turns the int id into a package:type/entry string. If tips_2 were the first
    // missing view, the message would end with id/tips_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
