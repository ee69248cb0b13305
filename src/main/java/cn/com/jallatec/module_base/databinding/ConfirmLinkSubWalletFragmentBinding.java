/*
 * Binds R.layout.confirm_link_sub_wallet_fragment to typed fields. Both inflate overloads lead to
 * bind, which checks ten children by ID in a fixed order. The first missing ID ends binding with
 * an exception that names it; otherwise bind builds the binding around a ConstraintLayout root.
 * Two of the children are EditText, and three are kept as plain View.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ConfirmLinkSubWalletFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionNext;

  /**
   * lin1, lin2 and vBg are typed as plain View, so only View methods are available on them without
   * a further cast.
   */
  @NonNull
  public final View lin1;

  @NonNull
  public final View lin2;

  /**
   * tvName and tvNumber are EditText, unlike the title fields, so callers can read and set
   * editable text through them.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final EditText tvNumber;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final View vBg;

  private ConfirmLinkSubWalletFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionNext, @NonNull View lin1, @NonNull View lin2,
      @NonNull EditText tvName, @NonNull TextView tvNameTitle, @NonNull EditText tvNumber,
      @NonNull TextView tvNumberTitle, @NonNull TextView tvType, @NonNull TextView tvTypeTitle,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvNumber = tvNumber;
    this.tvNumberTitle = tvNumberTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmLinkSubWalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmLinkSubWalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind always gets the layout's own root; attachment, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_link_sub_wallet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmLinkSubWalletFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so that after a break the exception below can name
    // the one that was missing.
    int id;
    missingId: {
      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.lin1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // EditText extends TextView, so a plain TextView under R.id.tv_name would throw
      // ClassCastException at this assignment instead of returning null.
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      EditText tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_title;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ConfirmLinkSubWalletFragmentBinding((ConstraintLayout) rootView, actionNext, lin1,
          lin2, tvName, tvNameTitle, tvNumber, tvNumberTitle, tvType, tvTypeTitle, vBg);
    }
    // The message carries the resource name of the first ID that was not found, e.g. the name of
    // R.id.lin2 if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
