/*
 * Binds the post_moment_home_fragment layout to typed fields: a text editor, a picture
 * RecyclerView, a count text, a delete area with its icon and text, a toolbar layout, and at,
 * emoji and question image buttons. inflate produces the layout's root and passes it to bind,
 * which resolves all ten children by ID in a fixed order. The binding is created only if every
 * lookup succeeds. The first failure stops the remaining lookups and throws with that view's
 * resource name.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class PostMomentHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView atBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final EditText momentsDescriptionEd;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final ImageView questionBtn;

  @NonNull
  public final ConstraintLayout toolBar;

  private PostMomentHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView atBtn, @NonNull TextView countTv, @NonNull ImageView deleteIcon,
      @NonNull ConstraintLayout deleteLayout, @NonNull TextView deleteTv,
      @NonNull ImageView emojiBtn, @NonNull EditText momentsDescriptionEd,
      @NonNull RecyclerView pictureList, @NonNull ImageView questionBtn,
      @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.atBtn = atBtn;
    this.countTv = countTv;
    this.deleteIcon = deleteIcon;
    this.deleteLayout = deleteLayout;
    this.deleteTv = deleteTv;
    this.emojiBtn = emojiBtn;
    this.momentsDescriptionEd = momentsDescriptionEd;
    this.pictureList = pictureList;
    this.questionBtn = questionBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostMomentHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostMomentHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent, which is
    // what bind requires. parent is still used to build layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.post_moment_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostMomentHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten searches, so leaving the block through break means
    // id holds the missing view's ID. For example, if at_btn and count_tv exist but delete_icon
    // does not, the exception names delete_icon and the remaining seven lookups never run.
    missingId: {
      id = R.id.at_btn;
      ImageView atBtn = ViewBindings.findChildViewById(rootView, id);
      if (atBtn == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      // The result is assigned as a ConstraintLayout. A view with this ID of another type
      // therefore throws ClassCastException rather than the missing-view exception.
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.emoji_btn;
      ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.moments_description_ed;
      EditText momentsDescriptionEd = ViewBindings.findChildViewById(rootView, id);
      if (momentsDescriptionEd == null) {
        break missingId;
      }

      id = R.id.picture_list;
      RecyclerView pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }

      id = R.id.question_btn;
      ImageView questionBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionBtn == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, so a swap still type-checks but binds the wrong views.
      return new PostMomentHomeFragmentBinding((ConstraintLayout) rootView, atBtn, countTv,
          deleteIcon, deleteLayout, deleteTv, emojiBtn, momentsDescriptionEd, pictureList,
          questionBtn, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
