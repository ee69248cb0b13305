/*
 * Gives typed access to the six children of the question_input_tool_bar layout: an edit area with
 * its EditText, two ImageView buttons, a RecyclerView of photos and a send TextView. inflate
 * creates the tree from the layout resource and always ends in bind. bind resolves every child by
 * ID before calling the private constructor, so no public field is ever null. getRoot returns the
 * ConstraintLayout root, which is what a caller adds to a screen.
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

public final class QuestionInputToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ImageView photoSelect;

  @NonNull
  public final TextView send;

  private QuestionInputToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editLayout, @NonNull EditText editText,
      @NonNull ImageView emojiBtn, @NonNull RecyclerView photoList,
      @NonNull ImageView photoSelect, @NonNull TextView send) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.editText = editText;
    this.emojiBtn = emojiBtn;
    this.photoList = photoList;
    this.photoSelect = photoSelect;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionInputToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionInputToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added by addView
    // below. This keeps the returned view the inflated root rather than the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.question_input_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionInputToolBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      // IDs are checked in name order. If both emoji_btn and send are missing, the break happens
      // at emoji_btn, and only that name reaches the message.
      id = R.id.edit_layout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emoji_btn;
      ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.photo_list;
      // The RecyclerView is found like any other child; no adapter or layout manager is set on it
      // here.
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.photo_select;
      ImageView photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new QuestionInputToolBarBinding((ConstraintLayout) rootView, editLayout, editText,
          emojiBtn, photoList, photoSelect, send);
    }
    // id still holds the ID of the lookup that failed, so getResourceName yields its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
