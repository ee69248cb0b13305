/*
 * Binds the new_version_activity layout: a LinearLayout root with a plain View, four TextViews and
 * a RichTextWebView, held as final fields. Either inflate overload inflates the layout and passes
 * its root to bind. bind finds the six children by id in order and builds the binding only if none
 * is missing; otherwise it throws, naming the first missing id.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.RichTextWebView;

public final class NewVersionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateButton;

  /**
   * Must be a RichTextWebView or a subclass, because the lookup result is cast to this type on
   * assignment in bind.
   */
  @NonNull
  public final RichTextWebView updateDetails;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView updateTitle;

  private NewVersionActivityBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull TextView title, @NonNull TextView updateButton,
      @NonNull RichTextWebView updateDetails, @NonNull TextView updateTime,
      @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.title = title;
    this.updateButton = updateButton;
    this.updateDetails = updateDetails;
    this.updateTime = updateTime;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVersionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is not in any hierarchy until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVersionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_version_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVersionActivityBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share id. Since every earlier id was found, after a break id holds the last
    // id tried, which is the missing one.
    missingId: {
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_details;
      RichTextWebView updateDetails = ViewBindings.findChildViewById(rootView, id);
      if (updateDetails == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, matching the getRoot type, or the cast throws
      // ClassCastException.
      return new NewVersionActivityBinding((LinearLayout) rootView, line1, title, updateButton,
          updateDetails, updateTime, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
