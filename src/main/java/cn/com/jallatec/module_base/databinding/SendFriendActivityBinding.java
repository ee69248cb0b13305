/*
 * Exposes the send_friend_activity layout as typed fields: a LinearLayout root with back and
 * friendIcon ImageViews and sendToFriends, tips1 and tips2 TextViews. inflate turns the layout
 * resource into a view tree and delegates to bind, which can also be called on a view that is
 * already inflated. bind looks up the five children in declaration order and constructs the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class SendFriendActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView friendIcon;

  @NonNull
  public final TextView sendToFriends;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  private SendFriendActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView friendIcon, @NonNull TextView sendToFriends, @NonNull TextView tips1,
      @NonNull TextView tips2) {
    this.rootView = rootView;
    this.back = back;
    this.friendIcon = friendIcon;
    this.sendToFriends = sendToFriends;
    this.tips1 = tips1;
    this.tips2 = tips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only provides layout params. attachToParent
    // triggers the separate addView below, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.send_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendFriendActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup, so a break leaves the failed view's id for the
    // message. For example, if tips_1 and tips_2 were both absent, tips_1 is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      ImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.send_to_friends;
      TextView sendToFriends = ViewBindings.findChildViewById(rootView, id);
      if (sendToFriends == null) {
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

      return new SendFriendActivityBinding((LinearLayout) rootView, back, friendIcon, sendToFriends,
          tips1, tips2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
