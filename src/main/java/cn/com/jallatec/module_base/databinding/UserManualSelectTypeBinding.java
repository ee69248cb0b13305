/*
 * Binds the user_manual_select_type layout: a LinearLayout root holding an ImageView under car_iv
 * and a RecyclerView under rv_content. Both inflate overloads route into bind. bind looks up the
 * two ids in that order and builds the binding only when both views exist.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class UserManualSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carIv;

  @NonNull
  public final RecyclerView rvContent;

  private UserManualSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView carIv,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.carIv = carIv;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserManualSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only during inflation; the root is attached afterwards through addView, and
   * only when attachToParent is true.
   */
  @NonNull
  public static UserManualSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_manual_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserManualSelectTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // car_iv is looked up first, so when both views are missing the exception names car_iv;
    // rv_content is reported only after car_iv has been found.
    missingId: {
      id = R.id.car_iv;
      ImageView carIv = ViewBindings.findChildViewById(rootView, id);
      if (carIv == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new UserManualSelectTypeBinding((LinearLayout) rootView, carIv, rvContent);
    }
    // id holds whichever value was assigned last before the break, which is the failing one, and
    // getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
