/*
 * Binds the scan_activity layout, whose ConstraintLayout root holds a FrameLayout rim, an
 * ImageView scan_area and a LinearLayout title_bar. inflate creates the tree and delegates to
 * bind, which looks the children up in a fixed order and stops at the first missing one. The root
 * is exposed twice, through getRoot and through the root field, both referring to the same object.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout rim;

  /**
   * Same object as rootView; bind takes it from the root itself rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final LinearLayout titleBar;

  private ScanActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout rim,
      @NonNull ConstraintLayout root, @NonNull ImageView scanArea, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.rim = rim;
    this.root = root;
    this.scanArea = scanArea;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run rim, scan_area, title_bar; if both scan_area and title_bar are missing, id still
    // holds R.id.scan_area when the block is left, so only scan_area is named in the message.
    missingId: {
      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast directly; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ScanActivityBinding((ConstraintLayout) rootView, rim, root, scanArea, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
