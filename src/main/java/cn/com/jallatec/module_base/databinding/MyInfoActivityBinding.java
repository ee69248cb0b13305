/*
 * Wraps an inflated my_info_activity layout, whose root is a LinearLayout, and exposes its
 * required child views as typed final fields. Either inflate overload builds the view tree and
 * hands it to bind. Bind looks up every child by resource ID in a fixed order and calls the
 * private constructor only after all of them are found, so a returned object never holds a missing
 * view. Callers that already own the view tree can call bind directly. Nothing is cached between
 * calls, so each inflate or bind produces a new, independent instance.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class MyInfoActivityBinding implements ViewBinding {
  /**
   * The same object as rootLayout, since both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBirthday;

  @NonNull
  public final LinearLayout actionCity;

  @NonNull
  public final LinearLayout actionGender;

  @NonNull
  public final ImageView iconAvatar;

  /**
   * Not looked up as a child: bind casts the root view itself into this field, so it and getRoot()
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCarCity;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final EditText tvInfoDes;

  @NonNull
  public final TextView tvMobilePhone;

  @NonNull
  public final EditText tvName;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private MyInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBirthday, @NonNull LinearLayout actionCity,
      @NonNull LinearLayout actionGender, @NonNull ImageView iconAvatar,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvBirthday, @NonNull TextView tvCarCity,
      @NonNull EditText tvEmail, @NonNull TextView tvGender, @NonNull EditText tvInfoDes,
      @NonNull TextView tvMobilePhone, @NonNull EditText tvName) {
    this.rootView = rootView;
    this.actionBirthday = actionBirthday;
    this.actionCity = actionCity;
    this.actionGender = actionGender;
    this.iconAvatar = iconAvatar;
    this.rootLayout = rootLayout;
    this.tvBirthday = tvBirthday;
    this.tvCarCity = tvCarCity;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvInfoDes = tvInfoDes;
    this.tvMobilePhone = tvMobilePhone;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container, and the caller must attach it.
   */
  @NonNull
  public static MyInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. The parent is used only to produce layout
    // parameters, and attaching is done separately so that root stays the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.my_info_activity, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.action_birthday;
      LinearLayout actionBirthday = ViewBindings.findChildViewById(rootView, id);
      if (actionBirthday == null) {
        break missingId;
      }

      id = R.id.action_city;
      LinearLayout actionCity = ViewBindings.findChildViewById(rootView, id);
      if (actionCity == null) {
        break missingId;
      }

      id = R.id.action_gender;
      LinearLayout actionGender = ViewBindings.findChildViewById(rootView, id);
      if (actionGender == null) {
        break missingId;
      }

      id = R.id.icon_avatar;
      ImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      // No lookup is needed here. A root that is not a LinearLayout fails at this cast with a
      // ClassCastException before the later lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_car_city;
      TextView tvCarCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCarCity == null) {
        break missingId;
      }

      id = R.id.tv_email;
      EditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_info_des;
      EditText tvInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDes == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      TextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MyInfoActivityBinding((LinearLayout) rootView, actionBirthday, actionCity,
          actionGender, iconAvatar, rootLayout, tvBirthday, tvCarCity, tvEmail, tvGender, tvInfoDes,
          tvMobilePhone, tvName);
    }
    // Example: if action_birthday is found but action_city is not, id was last set to
    // R.id.action_city, so the message ends with a name of the form package:id/action_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
