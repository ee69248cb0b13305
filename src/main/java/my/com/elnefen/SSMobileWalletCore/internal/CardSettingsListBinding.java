/*
 * Binds the card settings list layout, whose only required child is a RecyclerView, to a typed
 * holder. inflate builds the view and passes it to bind. bind looks the list up by id and throws a
 * NullPointerException naming the resource when the list is absent.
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

public final class CardSettingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardSettingRecyclerView;

  private CardSettingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardSettingRecyclerView) {
    this.rootView = rootView;
    this.cardSettingRecyclerView = cardSettingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    try {
        return inflate(inflater, null, false);
    } catch (CoreFault20 e) {
        return null;
    }
  }

  @NonNull
  public static CardSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_card_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSettingsListBinding bind(@NonNull View rootView) {
      try {
          // With a single child there is no labelled block, and the one id is checked directly.
          int id = R.id.card_setting_recycler_view;
          RecyclerView cardSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
          if (cardSettingRecyclerView == null) {
              // getResourceName gives the package-qualified name of the missing id, which is
              // appended to the decoded prefix to form the message.
              String missingId = rootView.getResources().getResourceName(id);
              throw new NullPointerException(StringDecoder.copyValueOf("Pwlshld$wcv}`xnh-xfuf2d}a~7Q] ;", 29).concat(missingId));
          } else {
              // The root is cast to ConstraintLayout, so the layout's top-level element must be
              // one.
              return new CardSettingsListBinding((ConstraintLayout) rootView, cardSettingRecyclerView);
          }
      } catch (CoreFault20 e) {
          return null;
      }
  }
}
