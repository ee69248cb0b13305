/*
 * Binds the report_type_item layout, rooted in a ConstraintLayout, to a holder with a plain View
 * typeCheck and a TextView typeName. bind checks type_check first, then type_name, and builds the
 * holder only when both exist. The inflate overloads build the tree and delegate to bind.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ReportTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed only as View, so callers that need a more specific type must cast.
   */
  @NonNull
  public final View typeCheck;

  @NonNull
  public final TextView typeName;

  private ReportTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View typeCheck,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.typeCheck = typeCheck;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView attaches only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.report_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTypeItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.type_check;
      View typeCheck = ViewBindings.findChildViewById(rootView, id);
      if (typeCheck == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ReportTypeItemBinding((ConstraintLayout) rootView, typeCheck, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
