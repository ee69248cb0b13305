/*
 * Exposes the views of the search_list_question_item layout: a ConstraintLayout root with answer,
 * answerCount and questionTitle TextViews. inflate creates the tree from the layout resource and
 * passes it to bind, which can also be called directly on an existing view. All three children
 * must be found before the binding is constructed, and its final fields then hold those same view
 * objects.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class SearchListQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final TextView questionTitle;

  private SearchListQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answer, @NonNull TextView answerCount, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerCount = answerCount;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_list_question_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListQuestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // If both answer and answer_count were absent, the error would name answer, since the
      // lookups stop at the first failure.
      id = R.id.answer_count;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      return new SearchListQuestionItemBinding((ConstraintLayout) rootView, answer, answerCount,
          questionTitle);
    }
    // Reached only through a break; getResourceName converts the stored int id into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
