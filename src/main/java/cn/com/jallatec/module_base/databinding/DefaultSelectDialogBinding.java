/*
 * Binds the default_select_dialog layout: a RelativeLayout root containing one LinearLayout,
 * item_layout. inflate creates the tree and passes it to bind. bind requires item_layout to exist
 * and throws naming that id if it does not.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class DefaultSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  private DefaultSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the view is not attached here. Setting
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.default_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSelectDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // Only one id is checked, so any failure from bind names item_layout.
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The cast makes a RelativeLayout root a precondition; another root type throws
      // ClassCastException.
      return new DefaultSelectDialogBinding((RelativeLayout) rootView, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
