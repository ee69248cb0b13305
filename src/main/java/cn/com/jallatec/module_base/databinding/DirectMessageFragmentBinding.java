/*
 * Gives typed access to the direct-message layout: a message list plus the no-message image and
 * text views, all under a ConstraintLayout root. The inflate overloads produce the view tree and
 * pass it to bind. bind looks up the three children in a fixed order and builds the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first absent ID, so
 * every field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

/**
 * A view binding class for the layout file {@code direct_message_fragment.xml}.
 */
public final class DirectMessageFragmentBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ImageView noMessageIv;

  @NonNull
  public final TextView noMessageTv;

  private DirectMessageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView messageList, @NonNull ImageView noMessageIv,
      @NonNull TextView noMessageTv) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.noMessageIv = noMessageIv;
    this.noMessageTv = noMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters even though attach is false here; attachment is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.direct_message_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectMessageFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // Checks message_list, then no_message_iv, then no_message_tv; id is overwritten before each
    // lookup, so the error always names the first one not found.
    missingId: {
      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.no_message_iv;
      ImageView noMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageIv == null) {
        break missingId;
      }

      id = R.id.no_message_tv;
      TextView noMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageTv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new DirectMessageFragmentBinding((ConstraintLayout) rootView, messageList, noMessageIv,
          noMessageTv);
    }
    // getResourceName expands the numeric ID into its package:id/name form, e.g. ending in
    // id/no_message_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
