/*
 * Gives the question details screen typed access to its title text, refresh container and
 * RichTextWebView, all under a FrameLayout root. The inflate overloads build
 * help_center_question_details_fragment and pass it to bind, which stops and throws if any of the
 * three views is absent.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.RichTextWebView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 问题详情页面
 */
public final class HelpCenterQuestionDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RichTextWebView webView;

  private HelpCenterQuestionDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView questionTitle, @NonNull SmartRefreshLayout refresh,
      @NonNull RichTextWebView webView) {
    this.rootView = rootView;
    this.questionTitle = questionTitle;
    this.refresh = refresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view for the holder's whole life: the root handed to bind, whether it was
    // inflated here or supplied by the caller.
    return rootView;
  }

  @NonNull
  public static HelpCenterQuestionDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller attaches itself; the root's layout params are not
    // resolved, because there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpCenterQuestionDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root
    // without adding it, so the root is added at most once, by the check below.
    View root = inflater.inflate(R.layout.help_center_question_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpCenterQuestionDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.question_title;
      // The search order is title, refresh, then web view, so a layout that lacks both refresh and
      // web_view reports refresh.
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.web_view;
      RichTextWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, so a root of another type throws
      // ClassCastException even though every child was found.
      return new HelpCenterQuestionDetailsFragmentBinding((FrameLayout) rootView, questionTitle,
          refresh, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer ID, so the failing view
    // can be matched to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
