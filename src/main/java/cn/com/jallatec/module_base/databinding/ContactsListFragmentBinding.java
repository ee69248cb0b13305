/*
 * Inflates or binds the contacts_list_fragment layout and exposes its ConstraintLayout root and
 * four required children: a RelativeLayout, an IndexableLayout, a TextView and a plain View.
 * Callers either use an inflate overload, which creates the views and hands the root to bind, or
 * call bind on a view they already inflated. bind resolves the children in a fixed order and
 * returns an instance only when all four are present.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.indexable.IndexableLayout;

public final class ContactsListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final TextView text;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private and is called only from bind, after every child has been found, so
   * each field here is non-null.
   */
  private ContactsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull IndexableLayout indexableLayout,
      @NonNull TextView text, @NonNull View view) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.indexableLayout = indexableLayout;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root pointing at the inflated layout instead of the parent. Manual
    // attachment below therefore needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contacts_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run empty_view, indexableLayout, text, view. For example, if the first two are found
    // but text is not, the break leaves id equal to R.id.text, and the exception names that
    // resource.
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.indexableLayout;
      IndexableLayout indexableLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexableLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ContactsListFragmentBinding((ConstraintLayout) rootView, emptyView, indexableLayout,
          text, view);
    }
    // getResourceName turns the integer id back into its package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
