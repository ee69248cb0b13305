/*
 * Binds the address_item_content layout, whose root is a FrameLayout, to its one required
 * FragmentContainerView child address_fragment; inflate builds the tree and bind checks for that
 * child before constructing the instance.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class AddressItemContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView addressFragment;

  /**
   * Invoked only from bind once address_fragment has been found.
   */
  private AddressItemContentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView addressFragment) {
    this.rootView = rootView;
    this.addressFragment = addressFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned, with layout parameters from parent
    // when one is given.
    View root = inflater.inflate(R.layout.address_item_content, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first one that is missing.
    int id;
    // Breaking here skips the constructor; with one lookup, the failing ID can only be
    // address_fragment.
    missingId: {
      id = R.id.address_fragment;
      FragmentContainerView addressFragment = ViewBindings.findChildViewById(rootView, id);
      if (addressFragment == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new AddressItemContentBinding((FrameLayout) rootView, addressFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
