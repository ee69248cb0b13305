/*
 * Binds the wallet_tr_item layout, a LinearLayout holding six required TextViews: trName,
 * tvAmount, tvBankName, tvTrId, tvTrState and tvTrTime. Both inflate overloads create the view
 * tree and pass its root to bind. bind resolves the six views one by one and builds an immutable
 * holder. Callers then set text through these fields instead of searching the tree again. bind can
 * also be used alone on an existing root view.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class WalletTrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvTrId;

  @NonNull
  public final TextView tvTrState;

  @NonNull
  public final TextView tvTrTime;

  private WalletTrItemBinding(@NonNull LinearLayout rootView, @NonNull TextView trName,
      @NonNull TextView tvAmount, @NonNull TextView tvBankName, @NonNull TextView tvTrId,
      @NonNull TextView tvTrState, @NonNull TextView tvTrTime) {
    this.rootView = rootView;
    this.trName = trName;
    this.tvAmount = tvAmount;
    this.tvBankName = tvBankName;
    this.tvTrId = tvTrId;
    this.tvTrState = tvTrState;
    this.tvTrTime = tvTrTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root that parent's layout params;
    // attaching is done manually when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_tr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTrItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order tr_name, tv_amount, tv_bank_name, tv_tr_id, tv_tr_state,
    // tv_tr_time, with id reassigned before each search. If tv_bank_name is missing, trName and
    // tvAmount have already been found, the break leaves id at tv_bank_name, and the exception
    // names that resource while the later three are never checked.
    missingId: {
      id = R.id.tr_name;
      TextView trName = ViewBindings.findChildViewById(rootView, id);
      if (trName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_tr_id;
      TextView tvTrId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrId == null) {
        break missingId;
      }

      id = R.id.tv_tr_state;
      TextView tvTrState = ViewBindings.findChildViewById(rootView, id);
      if (tvTrState == null) {
        break missingId;
      }

      id = R.id.tv_tr_time;
      TextView tvTrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrTime == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here.
      return new WalletTrItemBinding((LinearLayout) rootView, trName, tvAmount, tvBankName, tvTrId,
          tvTrState, tvTrTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
