/*
 * Holds the views of one hot-question row: the index text, the title text and a right-arrow image,
 * under a ConstraintLayout root. inflate builds hot_question_item and passes it to bind, which
 * checks the three children in order and throws a NullPointerException that names the first one
 * missing.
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

/**
 * 热门问题列表项
 */
public final class HotQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final ImageView rightArrow;

  private HotQuestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView indexTv,
      @NonNull TextView questionTitle, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.indexTv = indexTv;
    this.questionTitle = questionTitle;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's width and height attributes are not applied, so for a
    // RecyclerView row the three-argument form is the usual choice.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a RecyclerView row, pass the parent with attachToParent false, because the list adds the
    // row itself; the parent here only shapes its layout params.
    View root = inflater.inflate(R.layout.hot_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotQuestionItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.index_tv;
      // index_tv comes first, then question_title, then right_arrow; the first one absent is the
      // one reported.
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups pass.
      return new HotQuestionItemBinding((ConstraintLayout) rootView, indexTv, questionTitle,
          rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
