/*
 * Binds the user_register layout, a LinearLayout root holding three TextViews under action_code,
 * action_login and action_next, a plain View under logo, and three EditTexts under tv_code,
 * tv_invitation_code and tv_mobile_phone. A caller inflates the layout or passes an existing tree
 * to bind. bind looks up the seven ids in declaration order and either builds the binding or
 * throws a NullPointerException naming the first missing id. action_login and logo are also used
 * by the login layout; each lookup here searches only under the root passed in, so the two
 * bindings stay separate.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class UserRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCode;

  @NonNull
  public final TextView actionLogin;

  @NonNull
  public final TextView actionNext;

  /**
   * Typed as View, so code that needs image or text methods on it must cast.
   */
  @NonNull
  public final View logo;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final EditText tvInvitationCode;

  @NonNull
  public final EditText tvMobilePhone;

  /**
   * Private and only stores references; every check that the views exist has already happened in
   * bind.
   */
  private UserRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCode,
      @NonNull TextView actionLogin, @NonNull TextView actionNext, @NonNull View logo,
      @NonNull EditText tvCode, @NonNull EditText tvInvitationCode, @NonNull EditText tvMobilePhone) {
    this.rootView = rootView;
    this.actionCode = actionCode;
    this.actionLogin = actionLogin;
    this.actionNext = actionNext;
    this.logo = logo;
    this.tvCode = tvCode;
    this.tvInvitationCode = tvInvitationCode;
    this.tvMobilePhone = tvMobilePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends its layout parameters to the inflated root, but the inflater never attaches it;
   * attaching happens only through the addView below, which needs a non-null parent.
   */
  @NonNull
  public static UserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup so the value left in id after a break is the
    // failing one; for example, a tree missing tv_code stops at that step and skips the lookups
    // for tv_invitation_code and tv_mobile_phone.
    missingId: {
      id = R.id.action_code;
      TextView actionCode = ViewBindings.findChildViewById(rootView, id);
      if (actionCode == null) {
        break missingId;
      }

      id = R.id.action_login;
      TextView actionLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_code;
      EditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      EditText tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      EditText tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast to LinearLayout throws
      // ClassCastException for a root of any other type.
      return new UserRegisterBinding((LinearLayout) rootView, actionCode, actionLogin, actionNext,
          logo, tvCode, tvInvitationCode, tvMobilePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
