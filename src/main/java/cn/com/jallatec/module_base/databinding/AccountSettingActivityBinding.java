/*
 * Binds the account_setting_activity layout: a LinearLayout root with thirteen required child
 * views. These are five ConstraintLayouts, three ImageViews, one TextView and four plain Views.
 * The caller either inflates through one of the inflate overloads or passes an already inflated
 * root to bind. Every path ends in bind, which looks up all thirteen views in a fixed order and
 * hands them to the private constructor. The resulting object holds only final references, so it
 * reflects the view tree as it was at bind time and never queries it again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is set once and
 * stays non-null for the life of the object.
 */
public final class AccountSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountBindingArrow;

  @NonNull
  public final ConstraintLayout accountBindingLayout;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final ConstraintLayout deleteAccount;

  @NonNull
  public final View dividingLineForPassword;

  @NonNull
  public final View dividingLineForPhone;

  @NonNull
  public final ImageView passwordArrow;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  /**
   * This is the only text view in the binding. If the layout put a different widget type under
   * phone_number, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ImageView pinArrow;

  @NonNull
  public final ConstraintLayout pinLayout;

  /**
   * Stores the views that bind found without checking them again. The NonNull guarantee rests on
   * bind having tested each one for null first.
   */
  private AccountSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountBindingArrow,
      @NonNull ConstraintLayout accountBindingLayout, @NonNull View bg1, @NonNull View bg2,
      @NonNull ConstraintLayout deleteAccount, @NonNull View dividingLineForPassword,
      @NonNull View dividingLineForPhone, @NonNull ImageView passwordArrow,
      @NonNull ConstraintLayout passwordLayout, @NonNull ConstraintLayout phoneLayout,
      @NonNull TextView phoneNumber, @NonNull ImageView pinArrow,
      @NonNull ConstraintLayout pinLayout) {
    this.rootView = rootView;
    this.accountBindingArrow = accountBindingArrow;
    this.accountBindingLayout = accountBindingLayout;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.deleteAccount = deleteAccount;
    this.dividingLineForPassword = dividingLineForPassword;
    this.dividingLineForPhone = dividingLineForPhone;
    this.passwordArrow = passwordArrow;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.phoneNumber = phoneNumber;
    this.pinArrow = pinArrow;
    this.pinLayout = pinLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only lends layout parameters. Attaching is
    // done separately below, which means a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.account_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to the
    // failed id. Only the first missing view in this order is reported, even when several are
    // absent.
    missingId: {
      id = R.id.account_binding_arrow;
      ImageView accountBindingArrow = ViewBindings.findChildViewById(rootView, id);
      if (accountBindingArrow == null) {
        break missingId;
      }

      id = R.id.account_binding_layout;
      ConstraintLayout accountBindingLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountBindingLayout == null) {
        break missingId;
      }

      id = R.id.bg_1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.delete_account;
      ConstraintLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.dividing_line_for_password;
      View dividingLineForPassword = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineForPassword == null) {
        break missingId;
      }

      id = R.id.dividing_line_for_phone;
      View dividingLineForPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineForPhone == null) {
        break missingId;
      }

      id = R.id.password_arrow;
      ImageView passwordArrow = ViewBindings.findChildViewById(rootView, id);
      if (passwordArrow == null) {
        break missingId;
      }

      id = R.id.password_layout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.pin_arrow;
      ImageView pinArrow = ViewBindings.findChildViewById(rootView, id);
      if (pinArrow == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AccountSettingActivityBinding((LinearLayout) rootView, accountBindingArrow,
          accountBindingLayout, bg1, bg2, deleteAccount, dividingLineForPassword,
          dividingLineForPhone, passwordArrow, passwordLayout, phoneLayout, phoneNumber, pinArrow,
          pinLayout);
    }
    // getResourceName turns the numeric id into a readable name, such as one ending in
    // id/pin_layout, for the message. Throwing means a caller never receives a partly bound
    // object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
