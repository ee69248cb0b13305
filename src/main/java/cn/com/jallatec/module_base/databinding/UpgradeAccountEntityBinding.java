/*
 * Binds the upgrade_account_entity layout, whose LinearLayout root must contain a TextView with id
 * action_next. inflate hands the new root to bind, which either returns a binding holding that
 * view or throws naming the missing id.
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

public final class UpgradeAccountEntityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference kept; it is final and non-null once bind has succeeded.
   */
  @NonNull
  public final TextView actionNext;

  private UpgradeAccountEntityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionNext) {
    this.rootView = rootView;
    this.actionNext = actionNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeAccountEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for layout parameters but attaches by hand, so bind always
   * receives the layout root; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static UpgradeAccountEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_account_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeAccountEntityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With a single lookup, a break here always means action_next was not found.
    missingId: {
      id = R.id.action_next;
      TextView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      // A root type other than LinearLayout raises ClassCastException here.
      return new UpgradeAccountEntityBinding((LinearLayout) rootView, actionNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
