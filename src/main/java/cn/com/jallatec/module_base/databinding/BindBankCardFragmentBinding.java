/*
 * Wraps the add-bank-card layout, which exposes only its ConstraintLayout root, so binding does no
 * id lookups and only checks and casts the root.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.module_base.R;

/**
 * 新增银行卡
 */
public final class BindBankCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BindBankCardFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindBankCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindBankCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so root is the card layout and not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bind_bank_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindBankCardFragmentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check makes a null root fail at once with the
    // message rootView instead of returning a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BindBankCardFragmentBinding((ConstraintLayout) rootView);
  }
}
