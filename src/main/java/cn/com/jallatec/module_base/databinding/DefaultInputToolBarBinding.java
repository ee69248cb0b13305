/*
 * Binds the default_input_tool_bar layout: a ConstraintLayout root holding three ImageViews.
 * inflate creates the views and delegates to bind. bind resolves the at, emoji and question
 * buttons in that order and stops at the first one it cannot find. A binding is only ever returned
 * with all three buttons present, so callers can attach listeners to the fields without null
 * checks.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class DefaultInputToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView atBtn;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final ImageView questionBtn;

  private DefaultInputToolBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView atBtn,
      @NonNull ImageView emojiBtn, @NonNull ImageView questionBtn) {
    this.rootView = rootView;
    this.atBtn = atBtn;
    this.emojiBtn = emojiBtn;
    this.questionBtn = questionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultInputToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that produces a detached tree; the caller is responsible for adding
    // getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultInputToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields correct layout params. attachToParent then
    // decides whether the root is added, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.default_input_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultInputToolBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The order of these three checks decides which id the exception reports: if emoji_btn and
      // question_btn are both missing, only emoji_btn is named.
      id = R.id.at_btn;
      ImageView atBtn = ViewBindings.findChildViewById(rootView, id);
      if (atBtn == null) {
        break missingId;
      }

      id = R.id.emoji_btn;
      ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.question_btn;
      ImageView questionBtn = ViewBindings.findChildViewById(rootView, id);
      if (questionBtn == null) {
        break missingId;
      }

      // Succeeds only when the view handed to bind is itself a ConstraintLayout; a different root
      // type fails with ClassCastException.
      return new DefaultInputToolBarBinding((ConstraintLayout) rootView, atBtn, emojiBtn,
          questionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the numeric id back to its resource name so the failure names the view, for example
    // ending in id/question_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
