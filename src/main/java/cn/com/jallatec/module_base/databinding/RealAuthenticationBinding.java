/*
 * Gives typed access to the views of the real_authentication layout, with a RelativeLayout root.
 * The root's descendants include seven EditText inputs, five LinearLayout rows, a ScrollView and
 * several TextViews. An included section is exposed as its own PoweredByFasspayBinding rather than
 * a raw view. inflate builds the tree and always finishes in bind. bind looks up every child by ID
 * in name order, wraps the included root, and only then calls the private constructor. A returned
 * instance therefore has all fields non-null, and getRoot exposes the RelativeLayout.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class RealAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBirthday;

  @NonNull
  public final TextView actionNext;

  /**
   * Held as a plain View, so only View methods apply without a cast; any view type with this ID
   * satisfies the lookup.
   */
  @NonNull
  public final View actionPolicy;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etLine1;

  @NonNull
  public final EditText etLine2;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final LinearLayout icCertificationType;

  @NonNull
  public final LinearLayout icCountryType;

  @NonNull
  public final LinearLayout icLayout;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView policyTip;

  /**
   * Holds a nested binding, not a view; reach the included section's root through
   * poweredByFasspay.getRoot().
   */
  @NonNull
  public final PoweredByFasspayBinding poweredByFasspay;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCertificationType;

  @NonNull
  public final TextView tvCountryType;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView typeName;

  /**
   * Private; bind is the only caller and passes only values that passed their null checks,
   * including the already built nested binding.
   */
  private RealAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBirthday, @NonNull TextView actionNext,
      @NonNull View actionPolicy, @NonNull EditText etCity, @NonNull EditText etEmail,
      @NonNull EditText etFullName, @NonNull EditText etIdCard, @NonNull EditText etLine1,
      @NonNull EditText etLine2, @NonNull EditText etPostcode,
      @NonNull LinearLayout icCertificationType, @NonNull LinearLayout icCountryType,
      @NonNull LinearLayout icLayout, @NonNull LinearLayout llState, @NonNull TextView policyTip,
      @NonNull PoweredByFasspayBinding poweredByFasspay, @NonNull ScrollView scroll,
      @NonNull TextView tvBirthday, @NonNull TextView tvCertificationType,
      @NonNull TextView tvCountryType, @NonNull TextView tvState, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.actionBirthday = actionBirthday;
    this.actionNext = actionNext;
    this.actionPolicy = actionPolicy;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etIdCard = etIdCard;
    this.etLine1 = etLine1;
    this.etLine2 = etLine2;
    this.etPostcode = etPostcode;
    this.icCertificationType = icCertificationType;
    this.icCountryType = icCountryType;
    this.icLayout = icLayout;
    this.llState = llState;
    this.policyTip = policyTip;
    this.poweredByFasspay = poweredByFasspay;
    this.scroll = scroll;
    this.tvBirthday = tvBirthday;
    this.tvCertificationType = tvCertificationType;
    this.tvCountryType = tvCountryType;
    this.tvState = tvState;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, while attachToRoot false keeps the
    // RelativeLayout as the returned view. Attaching is left to the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.real_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealAuthenticationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // Checks follow alphabetical ID order, so when several views are missing, the earliest name
      // is the one reported. For example, with et_email and tv_state both absent, the error names
      // et_email.
      id = R.id.action_birthday;
      LinearLayout actionBirthday = ViewBindings.findChildViewById(rootView, id);
      if (actionBirthday == null) {
        break missingId;
      }

      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_policy;
      View actionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actionPolicy == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_line1;
      EditText etLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etLine1 == null) {
        break missingId;
      }

      id = R.id.et_line2;
      EditText etLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etLine2 == null) {
        break missingId;
      }

      id = R.id.et_postcode;
      EditText etPostcode = ViewBindings.findChildViewById(rootView, id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.ic_certification_type;
      LinearLayout icCertificationType = ViewBindings.findChildViewById(rootView, id);
      if (icCertificationType == null) {
        break missingId;
      }

      id = R.id.ic_country_type;
      LinearLayout icCountryType = ViewBindings.findChildViewById(rootView, id);
      if (icCountryType == null) {
        break missingId;
      }

      id = R.id.ic_layout;
      LinearLayout icLayout = ViewBindings.findChildViewById(rootView, id);
      if (icLayout == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.policy_tip;
      TextView policyTip = ViewBindings.findChildViewById(rootView, id);
      if (policyTip == null) {
        break missingId;
      }

      id = R.id.powered_by_fasspay;
      // The include is found by its own ID as a plain View; only after this null check is it
      // handed to the nested binding.
      View poweredByFasspay = ViewBindings.findChildViewById(rootView, id);
      if (poweredByFasspay == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. Whatever it does with the included
      // view happens before scroll and the later IDs are checked, and an exception from it ends
      // this bind too.
      PoweredByFasspayBinding binding_poweredByFasspay = PoweredByFasspayBinding.bind(poweredByFasspay);

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_certification_type;
      TextView tvCertificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationType == null) {
        break missingId;
      }

      id = R.id.tv_country_type;
      TextView tvCountryType = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryType == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new RealAuthenticationBinding((RelativeLayout) rootView, actionBirthday, actionNext,
          actionPolicy, etCity, etEmail, etFullName, etIdCard, etLine1, etLine2, etPostcode,
          icCertificationType, icCountryType, icLayout, llState, policyTip, binding_poweredByFasspay,
          scroll, tvBirthday, tvCertificationType, tvCountryType, tvState, typeName);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
