/*
 * Binds the account_binding_activity layout: inflate builds the tree under a LinearLayout root and
 * passes it to bind. bind requires five ConstraintLayout children, facebook_layout, google_layout,
 * twitter_layout, wechat_layout and whatsapp_layout, and fails with the first missing id. Callers
 * keep the instance and reach each row through its final field, for example to attach click
 * handling.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * A view binding class for the {@code account_binding_activity.xml} layout file.
 */
public final class AccountBindingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout facebookLayout;

  @NonNull
  public final ConstraintLayout googleLayout;

  @NonNull
  public final ConstraintLayout twitterLayout;

  @NonNull
  public final ConstraintLayout wechatLayout;

  @NonNull
  public final ConstraintLayout whatsappLayout;

  private AccountBindingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout facebookLayout, @NonNull ConstraintLayout googleLayout,
      @NonNull ConstraintLayout twitterLayout, @NonNull ConstraintLayout wechatLayout,
      @NonNull ConstraintLayout whatsappLayout) {
    this.rootView = rootView;
    this.facebookLayout = facebookLayout;
    this.googleLayout = googleLayout;
    this.twitterLayout = twitterLayout;
    this.wechatLayout = wechatLayout;
    this.whatsappLayout = whatsappLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and its root LayoutParams stay
    // unresolved until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the returned view is this layout's root; when
    // attachToParent is true the view is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.account_binding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both twitter_layout and wechat_layout are absent, the
    // block is left with id at R.id.twitter_layout and only that name appears in the message.
    missingId: {
      id = R.id.facebook_layout;
      ConstraintLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.google_layout;
      ConstraintLayout googleLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.twitter_layout;
      ConstraintLayout twitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterLayout == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      ConstraintLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp_layout;
      ConstraintLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout, or ClassCastException is thrown after
      // all five children were found.
      return new AccountBindingActivityBinding((LinearLayout) rootView, facebookLayout,
          googleLayout, twitterLayout, wechatLayout, whatsappLayout);
    }
    // The id is turned into its package:type/name form, so the message names the layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
