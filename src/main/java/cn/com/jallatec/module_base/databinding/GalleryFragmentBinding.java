/*
 * Binds the gallery_fragment layout: a ConstraintLayout root holding one FixViewPager. Both
 * inflate overloads lead to bind, which returns a binding only once the pager is found. Otherwise
 * it throws a NullPointerException naming the viewpager id.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.FixViewPager;

public final class GalleryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixViewPager viewpager;

  private GalleryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true. A null parent in
    // that case fails at addView.
    View root = inflater.inflate(R.layout.gallery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentBinding bind(@NonNull View rootView) {
    // Set before the lookup so the failure path after the block can report viewpager as the
    // missing id.
    int id;
    missingId: {
      id = R.id.viewpager;
      // Searches rootView's descendants for the id and yields null when nothing matches.
      FixViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new GalleryFragmentBinding((ConstraintLayout) rootView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
