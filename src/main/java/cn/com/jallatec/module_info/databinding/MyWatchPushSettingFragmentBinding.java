/*
 * Binds my_watch_push_setting_fragment: a ConstraintLayout root holding a nested ConstraintLayout,
 * a SwitchButton from the base module's widget package, and a TextView. inflate builds and
 * optionally attaches the tree, then bind resolves the three IDs in order. bind returns a binding
 * only when all three exist and otherwise throws naming the first absent ID.
 */
package cn.com.jallatec.module_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.widget.SwitchButton;
import cn.com.jallatec.module_info.R;

public final class MyWatchPushSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a separate ConstraintLayout found under the root by watch_push_layout. It is not the
   * view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout watchPushLayout;

  @NonNull
  public final SwitchButton watchPushSw;

  @NonNull
  public final TextView watchPushTv;

  private MyWatchPushSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout watchPushLayout, @NonNull SwitchButton watchPushSw,
      @NonNull TextView watchPushTv) {
    this.rootView = rootView;
    this.watchPushLayout = watchPushLayout;
    this.watchPushSw = watchPushSw;
    this.watchPushTv = watchPushTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWatchPushSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWatchPushSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added afterwards, so only the flag decides attachment.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.my_watch_push_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWatchPushSettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.watch_push_layout;
      ConstraintLayout watchPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchPushLayout == null) {
        break missingId;
      }

      id = R.id.watch_push_sw;
      // The SwitchButton local type sets the cast applied to the found view. If watch_push_sw is a
      // different widget class, this line throws ClassCastException rather than reporting a
      // missing view.
      SwitchButton watchPushSw = ViewBindings.findChildViewById(rootView, id);
      if (watchPushSw == null) {
        break missingId;
      }

      id = R.id.watch_push_tv;
      TextView watchPushTv = ViewBindings.findChildViewById(rootView, id);
      if (watchPushTv == null) {
        break missingId;
      }

      return new MyWatchPushSettingFragmentBinding((ConstraintLayout) rootView, watchPushLayout,
          watchPushSw, watchPushTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
