/*
 * Binds the app_update_dialog layout, a ConstraintLayout root, to seven typed fields: a bottom
 * LinearLayout, a FrameLayout content area, a divider and four TextViews. A binding is built only
 * by bind, reached directly or through either inflate overload. bind creates it only once all
 * seven children have been found, so every public field is non-null.
 */
package cn.com.jallatec.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.R;

public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView versionName;

  private AppUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout content,
      @NonNull View dividingLine, @NonNull TextView leftTv, @NonNull TextView newVersion,
      @NonNull TextView rightTv, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.content = content;
    this.dividingLine = dividingLine;
    this.leftTv = leftTv;
    this.newVersion = newVersion;
    this.rightTv = rightTv;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here, after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only the earliest absent child
    // is reported even if several are missing.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new AppUpdateDialogBinding((ConstraintLayout) rootView, bottomLayout, content,
          dividingLine, leftTv, newVersion, rightTv, versionName);
    }
    // Resolves the numeric id to its resource name, so the message identifies which child of the
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
