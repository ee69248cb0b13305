/*
 * Inflates the card settings inner-menu layout and keeps typed references to its root
 * ConstraintLayout and its RecyclerView. The two-argument inflate builds the view tree, may add it
 * to a parent, and hands the root to bind. bind finds the RecyclerView by id and throws a
 * NullPointerException naming the id when that view is absent.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class CardSettingsInnerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardSettingRecyclerView;

  private CardSettingsInnerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardSettingRecyclerView) {
    this.rootView = rootView;
    this.cardSettingRecyclerView = cardSettingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static CardSettingsInnerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (SettingsFlowException e) {
      return null;
    }
  }

  public static CardSettingsInnerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params and attaching is left to addView, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_card_settings_inner_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CardSettingsInnerMenuBinding bind(@NonNull View rootView) {
    try {
      int cardSettingsInnerMenuBindingId = R.id.card_setting_recycler_view;
      RecyclerView cardSettingRecyclerView = ViewBindings.findChildViewById(rootView, cardSettingsInnerMenuBindingId);
      if (cardSettingRecyclerView == null) {
        String missingId = rootView.getResources().getResourceName(cardSettingsInnerMenuBindingId);
        // The message is StringDecoder's output for these arguments followed by the missing id's
        // full resource name.
        throw new NullPointerException(StringDecoder.copyValueOf("", 44).concat(missingId));
      }
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CardSettingsInnerMenuBinding((ConstraintLayout) rootView, cardSettingRecyclerView);
    } catch (SettingsFlowException e) {
      return null;
    }
  }
}
