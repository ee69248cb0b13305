/*
 * Inflates the discovery_more_popup layout and resolves twelve required children into public final
 * fields beside the ConstraintLayout root: four rows, each with a container, an icon and a text.
 * Both inflate overloads end in bind, which also serves a view inflated elsewhere. bind looks the
 * children up one by one in a fixed order. It either builds the holder with every field non-null
 * or throws a NullPointerException naming the first id it could not find, so callers never get a
 * partly filled instance.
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

public final class DiscoveryMorePopupBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot hands it out, and the cast in bind fixes
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the root by its matching id; none can be null,
   * because bind returns only after every lookup succeeds.
   */
  @NonNull
  public final ImageView addLongArticlesIcon;

  @NonNull
  public final ConstraintLayout addLongArticlesLayout;

  @NonNull
  public final TextView addLongArticlesTv;

  @NonNull
  public final ImageView addMomentsIcon;

  @NonNull
  public final ConstraintLayout addMomentsLayout;

  @NonNull
  public final TextView addMomentsTv;

  @NonNull
  public final ImageView addQuestionsIcon;

  @NonNull
  public final ConstraintLayout addQuestionsLayout;

  @NonNull
  public final TextView addQuestionsTv;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final TextView scanTv;

  /**
   * Private, so bind is the only way to create an instance and its non-null checks cannot be
   * skipped.
   */
  private DiscoveryMorePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addLongArticlesIcon, @NonNull ConstraintLayout addLongArticlesLayout,
      @NonNull TextView addLongArticlesTv, @NonNull ImageView addMomentsIcon,
      @NonNull ConstraintLayout addMomentsLayout, @NonNull TextView addMomentsTv,
      @NonNull ImageView addQuestionsIcon, @NonNull ConstraintLayout addQuestionsLayout,
      @NonNull TextView addQuestionsTv, @NonNull ImageView scanIcon,
      @NonNull ConstraintLayout scanLayout, @NonNull TextView scanTv) {
    this.rootView = rootView;
    this.addLongArticlesIcon = addLongArticlesIcon;
    this.addLongArticlesLayout = addLongArticlesLayout;
    this.addLongArticlesTv = addLongArticlesTv;
    this.addMomentsIcon = addMomentsIcon;
    this.addMomentsLayout = addMomentsLayout;
    this.addMomentsTv = addMomentsTv;
    this.addQuestionsIcon = addQuestionsIcon;
    this.addQuestionsLayout = addQuestionsLayout;
    this.addQuestionsTv = addQuestionsTv;
    this.scanIcon = scanIcon;
    this.scanLayout = scanLayout;
    this.scanTv = scanTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes from the XML are not turned into layout
    // params; callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it. Attaching is done by
    // hand below so that bind receives the inflated root; the inflater would return the parent
    // instead if asked to attach.
    View root = inflater.inflate(R.layout.discovery_more_popup, parent, false);
    // Passing attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryMorePopupBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order, so when several children are missing the message names the
    // earliest: with both add_moments_icon and scan_tv absent, the break at add_moments_icon fires
    // and scan_tv is never checked.
    missingId: {
      id = R.id.add_long_articles_icon;
      ImageView addLongArticlesIcon = ViewBindings.findChildViewById(rootView, id);
      if (addLongArticlesIcon == null) {
        break missingId;
      }

      id = R.id.add_long_articles_layout;
      ConstraintLayout addLongArticlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLongArticlesLayout == null) {
        break missingId;
      }

      id = R.id.add_long_articles_tv;
      TextView addLongArticlesTv = ViewBindings.findChildViewById(rootView, id);
      if (addLongArticlesTv == null) {
        break missingId;
      }

      id = R.id.add_moments_icon;
      ImageView addMomentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (addMomentsIcon == null) {
        break missingId;
      }

      id = R.id.add_moments_layout;
      ConstraintLayout addMomentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMomentsLayout == null) {
        break missingId;
      }

      id = R.id.add_moments_tv;
      TextView addMomentsTv = ViewBindings.findChildViewById(rootView, id);
      if (addMomentsTv == null) {
        break missingId;
      }

      id = R.id.add_questions_icon;
      ImageView addQuestionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionsIcon == null) {
        break missingId;
      }

      id = R.id.add_questions_layout;
      ConstraintLayout addQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionsLayout == null) {
        break missingId;
      }

      id = R.id.add_questions_tv;
      TextView addQuestionsTv = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionsTv == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      ConstraintLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      TextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all twelve children were found.
      return new DiscoveryMorePopupBinding((ConstraintLayout) rootView, addLongArticlesIcon,
          addLongArticlesLayout, addLongArticlesTv, addMomentsIcon, addMomentsLayout,
          addMomentsTv, addQuestionsIcon, addQuestionsLayout, addQuestionsTv, scanIcon,
          scanLayout, scanTv);
    }
    // getResourceName gives the package-qualified name, so the message reads like 'Missing
    // required view with ID: <package>:id/scan_icon' rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
