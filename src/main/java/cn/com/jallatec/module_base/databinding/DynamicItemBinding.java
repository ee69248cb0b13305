/*
 * Binds one entry of the dynamic_item layout: avatar and level icon, name, time, topic and
 * expandable content text, an image grid RecyclerView, a top_pic container and a delete action.
 * inflate builds the tree and bind resolves the nine child views in a fixed order, throwing
 * NullPointerException with the resource name of the first one missing. Fields are final and set
 * only by the private constructor, so a binding holds views from a single inflated tree.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.lib_ui.wiget.expand.ExpandableTextView;
import cn.com.jallatec.module_base.R;

public final class DynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final RecyclerView gridRv;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LinearLayout topPic;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopic;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private DynamicItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionDelete,
      @NonNull RecyclerView gridRv, @NonNull ImageView ivAvatar, @NonNull ImageView levelIcon,
      @NonNull LinearLayout topPic, @NonNull ExpandableTextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.gridRv = gridRv;
    this.ivAvatar = ivAvatar;
    this.levelIcon = levelIcon;
    this.topPic = topPic;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout parameters suited to that
    // parent while the method still returns the item view itself.
    View root = inflater.inflate(R.layout.dynamic_item, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // id tracks the current lookup; a break leaves it on the first missing view, and the lookups
    // after it never run.
    missingId: {
      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.grid_rv;
      RecyclerView gridRv = ViewBindings.findChildViewById(rootView, id);
      if (gridRv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.top_pic;
      LinearLayout topPic = ViewBindings.findChildViewById(rootView, id);
      if (topPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The lookup is typed as ExpandableTextView, so the tv_content view in the layout must be of
      // that type or a subclass for the assignment to succeed.
      ExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after every
      // lookup has succeeded.
      return new DynamicItemBinding((LinearLayout) rootView, actionDelete, gridRv, ivAvatar,
          levelIcon, topPic, tvContent, tvName, tvTime, tvTopic);
    }
    // Example: if action_delete, grid_rv and iv_avatar are found but level_icon is not, id holds
    // R.id.level_icon and the message ends with a name of the form package:id/level_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
