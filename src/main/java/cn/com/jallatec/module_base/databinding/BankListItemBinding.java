/*
 * Holds the views of one bank list row: a ConstraintLayout root with a logo image, a bank name
 * text and an arrow image. Both inflate overloads build the row from the bank_list_item layout and
 * hand it to bind. bind can also wrap a row inflated elsewhere, and it returns a binding only when
 * all three children are found, so users of the public fields need no null checks.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * 银行列表数据
 *
 */
public final class BankListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankArrow;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView bankName;

  private BankListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bankArrow,
      @NonNull ImageView bankLogo, @NonNull TextView bankName) {
    this.rootView = rootView;
    this.bankArrow = bankArrow;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row takes its layout params from it. Attaching is done by
    // hand below so that root stays the row itself, because inflating with attach set to true
    // returns the parent instead. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found; a row
    // without bank_logo gives a message ending in id/bank_logo.
    missingId: {
      id = R.id.bank_arrow;
      ImageView bankArrow = ViewBindings.findChildViewById(rootView, id);
      if (bankArrow == null) {
        break missingId;
      }

      id = R.id.bank_logo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      return new BankListItemBinding((ConstraintLayout) rootView, bankArrow, bankLogo, bankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
