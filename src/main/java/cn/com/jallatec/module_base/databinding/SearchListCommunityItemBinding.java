/*
 * Binds the search_list_community_item layout: a ConstraintLayout root with a content TextView, a
 * coverPic ImageView and a title TextView. inflate produces the tree and calls bind. bind resolves
 * the three children in a fixed order and builds the binding only when all are present; otherwise
 * it throws a NullPointerException carrying the resource name of the first absent id.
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

public final class SearchListCommunityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView coverPic;

  @NonNull
  public final TextView title;

  private SearchListCommunityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView coverPic, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.coverPic = coverPic;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the parent only contributes
    // layout params here and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.search_list_community_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListCommunityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path,
    // with id holding the failed lookup.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover_pic;
      ImageView coverPic = ViewBindings.findChildViewById(rootView, id);
      if (coverPic == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new SearchListCommunityItemBinding((ConstraintLayout) rootView, content, coverPic,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
