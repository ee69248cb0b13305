/*
 * Holds direct references to the five child views of the help_center_main_fragment layout so
 * callers can reach them without searching again. Both inflate overloads build the layout and pass
 * its root to bind, and a root the caller inflated elsewhere can also go straight to bind. bind
 * finds every required child before it creates the holder, so an instance never has a missing
 * view.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 帮助中心主页面
 */
public final class HelpCenterMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView hotQuestionTv;

  @NonNull
  public final RecyclerView questionCategoryList;

  @NonNull
  public final RecyclerView questionHotList;

  @NonNull
  public final SmartRefreshLayout refresh;

  private HelpCenterMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividingLine, @NonNull TextView hotQuestionTv,
      @NonNull RecyclerView questionCategoryList, @NonNull RecyclerView questionHotList,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.hotQuestionTv = hotQuestionTv;
    this.questionCategoryList = questionCategoryList;
    this.questionHotList = questionHotList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpCenterMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, so the parent only supplies layout
    // params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.help_center_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.dividing_line;
      // Lookup order decides which ID is reported: if both hot_question_tv and refresh are absent,
      // the message names hot_question_tv.
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.hot_question_tv;
      TextView hotQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (hotQuestionTv == null) {
        break missingId;
      }

      id = R.id.question_category_list;
      RecyclerView questionCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (questionCategoryList == null) {
        break missingId;
      }

      id = R.id.question_hot_list;
      RecyclerView questionHotList = ViewBindings.findChildViewById(rootView, id);
      if (questionHotList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new HelpCenterMainFragmentBinding((ConstraintLayout) rootView, dividingLine,
          hotQuestionTv, questionCategoryList, questionHotList, refresh);
    }
    // Reached only through a break, so id still holds the resource ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
