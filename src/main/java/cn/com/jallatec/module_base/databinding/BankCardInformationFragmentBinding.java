/*
 * Gives typed access to the views of the bank_card_information_fragment layout. Its root is a
 * ConstraintLayout holding rows for name, card number and bank, a checkbox view, a policy tip and
 * a next button. inflate builds the tree from that resource and passes its root to bind, which
 * resolves all fourteen children in a fixed order. Only when each lookup succeeds does bind call
 * the private constructor, so a returned binding has every field set; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class BankCardInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankArrow;

  @NonNull
  public final ConstraintLayout bankLayout;

  @NonNull
  public final TextView bankNextBtn;

  @NonNull
  public final TextView bankReceipt;

  /**
   * bg1, checkbox and both dividing lines are typed as plain View, so a caller needing a specific
   * widget API on them must cast.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View checkbox;

  @NonNull
  public final View dividingLine1ForBank;

  @NonNull
  public final View dividingLine1ForName;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * number is the only field typed as EditText in this binding.
   */
  @NonNull
  public final EditText number;

  @NonNull
  public final ConstraintLayout numberLayout;

  @NonNull
  public final TextView policyTip;

  /**
   * view1 is a TextView despite its generic name; the lookup's implicit cast fails if the layout
   * element with this id is not one.
   */
  @NonNull
  public final TextView view1;

  /**
   * Takes the root plus the fourteen children in the same order bind finds them; only bind calls
   * it.
   */
  private BankCardInformationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankArrow, @NonNull ConstraintLayout bankLayout,
      @NonNull TextView bankNextBtn, @NonNull TextView bankReceipt, @NonNull View bg1,
      @NonNull View checkbox, @NonNull View dividingLine1ForBank,
      @NonNull View dividingLine1ForName, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull EditText number,
      @NonNull ConstraintLayout numberLayout, @NonNull TextView policyTip, @NonNull TextView view1) {
    this.rootView = rootView;
    this.bankArrow = bankArrow;
    this.bankLayout = bankLayout;
    this.bankNextBtn = bankNextBtn;
    this.bankReceipt = bankReceipt;
    this.bg1 = bg1;
    this.checkbox = checkbox;
    this.dividingLine1ForBank = dividingLine1ForBank;
    this.dividingLine1ForName = dividingLine1ForName;
    this.name = name;
    this.nameLayout = nameLayout;
    this.number = number;
    this.numberLayout = numberLayout;
    this.policyTip = policyTip;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the inflater returns this layout's root rather than
    // the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bank_card_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardInformationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups form a chain of fourteen checks, and each null result breaks out with id naming
    // that view. Example: if bank_layout and policy_tip were both missing, the chain stops at
    // bank_layout, the second check, and policy_tip is never searched.
    missingId: {
      id = R.id.bank_arrow;
      ImageView bankArrow = ViewBindings.findChildViewById(rootView, id);
      if (bankArrow == null) {
        break missingId;
      }

      id = R.id.bank_layout;
      ConstraintLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bank_next_btn;
      TextView bankNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (bankNextBtn == null) {
        break missingId;
      }

      id = R.id.bank_receipt;
      TextView bankReceipt = ViewBindings.findChildViewById(rootView, id);
      if (bankReceipt == null) {
        break missingId;
      }

      id = R.id.bg_1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dividing_line_1_for_bank;
      View dividingLine1ForBank = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine1ForBank == null) {
        break missingId;
      }

      id = R.id.dividing_line_1_for_name;
      View dividingLine1ForName = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine1ForName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_layout;
      ConstraintLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.policy_tip;
      TextView policyTip = ViewBindings.findChildViewById(rootView, id);
      if (policyTip == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. The argument order must match the constructor,
      // since several parameters share a type and a swap would compile but bind the wrong views.
      return new BankCardInformationFragmentBinding((ConstraintLayout) rootView, bankArrow,
          bankLayout, bankNextBtn, bankReceipt, bg1, checkbox, dividingLine1ForBank,
          dividingLine1ForName, name, nameLayout, number, numberLayout, policyTip, view1);
    }
    // Example: if view1, the last lookup, is missing, id equals R.id.view1, and the message reads
    // "Missing required view with ID:" followed by its package:id/view1 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
