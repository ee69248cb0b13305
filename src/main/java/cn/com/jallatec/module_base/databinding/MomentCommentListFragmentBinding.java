/*
 * Wraps the moment_comment_list_fragment layout and exposes only its ConstraintLayout root; bind
 * looks up no children, so any view tree with that root class binds successfully.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.jallatec.module_base.R;

public final class MomentCommentListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MomentCommentListFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.moment_comment_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentListFragmentBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds: without this check a null root would be stored, and
    // getRoot would return null despite its NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MomentCommentListFragmentBinding((ConstraintLayout) rootView);
  }
}
