/*
 * Binds the default_select_item layout: a ConstraintLayout root with a checked ImageView and a
 * default_tv TextView. inflate builds the view tree and hands it to bind. bind resolves checked
 * before default_tv and throws on the first one missing, so a returned binding always holds both.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class DefaultSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView defaultTv;

  private DefaultSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checked,
      @NonNull TextView defaultTv) {
    this.rootView = rootView;
    this.checked = checked;
    this.defaultTv = defaultTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match that
    // container. If attachToParent is true, parent must not be null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.default_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSelectItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // If checked is missing, default_tv is never looked up and the message names checked.
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.default_tv;
      // Reached only after checked was found; a null here sends control to the shared error path
      // with id now set to default_tv.
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a root of another class throws ClassCastException on
      // this cast.
      return new DefaultSelectItemBinding((ConstraintLayout) rootView, checked, defaultTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
