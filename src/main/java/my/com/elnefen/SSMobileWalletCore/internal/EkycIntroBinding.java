/*
 * Gives callers typed references to the views of the ss_activity_wallet_sdk_ekyc_intro layout, so
 * each view is looked up only once. Both inflate overloads inflate the layout and then hand its
 * root to bind, and a caller that already has an inflated root can call bind directly. bind
 * searches for 26 child views by id in a fixed order and stops at the first one that is absent. It
 * then throws a NullPointerException that names that view's resource. When every view is found,
 * bind passes them all to the private constructor, and getRoot afterwards returns the root cast to
 * ConstraintLayout.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * Each instance is built only by bind, so all of its public view fields are filled in and none can
 * be reassigned after construction.
 */
public final class EkycIntroBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the layout id btn_get_started. The remaining public fields follow the same rule:
   * each holds the descendant of the root whose id matches the field name in snake_case.
   */
  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final ImageView imgAddInfoStep;

  @NonNull
  public final ImageView imgIdStep;

  @NonNull
  public final ImageView imgSelfieStep;

  @NonNull
  public final LinearLayout layoutAddInfoStep;

  @NonNull
  public final LinearLayout layoutFirstMessage;

  @NonNull
  public final LinearLayout layoutIdStep;

  @NonNull
  public final LinearLayout layoutMessages;

  @NonNull
  public final LinearLayout layoutSecondMessage;

  @NonNull
  public final LinearLayout layoutSelfieStep;

  @NonNull
  public final LinearLayout layoutSteps;

  /**
   * This field is spelled scrollView, but bind looks it up under the id scrollview, all lower
   * case, so renaming either side means updating the lookup in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddInfoStepNumber;

  @NonNull
  public final TextView tvAddInfoStepSubtitle;

  @NonNull
  public final TextView tvAddInfoStepTitle;

  @NonNull
  public final TextView tvDisclaimer1;

  @NonNull
  public final TextView tvDisclaimer2;

  @NonNull
  public final TextView tvIdStepNumber;

  @NonNull
  public final TextView tvIdStepSubtitle;

  @NonNull
  public final TextView tvIdStepTitle;

  @NonNull
  public final TextView tvSelfieStepNumber;

  @NonNull
  public final TextView tvSelfieStepSubtitle;

  @NonNull
  public final TextView tvSelfieStepTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * These two are typed as plain View, so a caller that needs a more specific widget type must
   * cast them itself.
   */
  @NonNull
  public final View viewSeparator1;

  @NonNull
  public final View viewSeparator2;

  private EkycIntroBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnGetStarted,
      @NonNull ImageView imgAddInfoStep, @NonNull ImageView imgIdStep, @NonNull ImageView imgSelfieStep,
      @NonNull LinearLayout layoutAddInfoStep, @NonNull LinearLayout layoutFirstMessage,
      @NonNull LinearLayout layoutIdStep, @NonNull LinearLayout layoutMessages,
      @NonNull LinearLayout layoutSecondMessage, @NonNull LinearLayout layoutSelfieStep,
      @NonNull LinearLayout layoutSteps, @NonNull ScrollView scrollView,
      @NonNull TextView tvAddInfoStepNumber, @NonNull TextView tvAddInfoStepSubtitle,
      @NonNull TextView tvAddInfoStepTitle, @NonNull TextView tvDisclaimer1,
      @NonNull TextView tvDisclaimer2, @NonNull TextView tvIdStepNumber,
      @NonNull TextView tvIdStepSubtitle, @NonNull TextView tvIdStepTitle,
      @NonNull TextView tvSelfieStepNumber, @NonNull TextView tvSelfieStepSubtitle,
      @NonNull TextView tvSelfieStepTitle, @NonNull TextView tvTitle, @NonNull View viewSeparator1,
      @NonNull View viewSeparator2) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.imgAddInfoStep = imgAddInfoStep;
    this.imgIdStep = imgIdStep;
    this.imgSelfieStep = imgSelfieStep;
    this.layoutAddInfoStep = layoutAddInfoStep;
    this.layoutFirstMessage = layoutFirstMessage;
    this.layoutIdStep = layoutIdStep;
    this.layoutMessages = layoutMessages;
    this.layoutSecondMessage = layoutSecondMessage;
    this.layoutSelfieStep = layoutSelfieStep;
    this.layoutSteps = layoutSteps;
    this.scrollView = scrollView;
    this.tvAddInfoStepNumber = tvAddInfoStepNumber;
    this.tvAddInfoStepSubtitle = tvAddInfoStepSubtitle;
    this.tvAddInfoStepTitle = tvAddInfoStepTitle;
    this.tvDisclaimer1 = tvDisclaimer1;
    this.tvDisclaimer2 = tvDisclaimer2;
    this.tvIdStepNumber = tvIdStepNumber;
    this.tvIdStepSubtitle = tvIdStepSubtitle;
    this.tvIdStepTitle = tvIdStepTitle;
    this.tvSelfieStepNumber = tvSelfieStepNumber;
    this.tvSelfieStepSubtitle = tvSelfieStepSubtitle;
    this.tvSelfieStepTitle = tvSelfieStepTitle;
    this.tvTitle = tvTitle;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
  }

  /**
   * Returns the same root object that bind received, which is the view an activity or fragment
   * should show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent and never attaches, so the inflated layout gets no parent layout
   * parameters. If an EkycIntroBindingFault escapes the three-argument overload, the caller
   * receives null rather than an exception.
   */
  @Nullable
  public static EkycIntroBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (EkycIntroBindingFault e) {
      return null;
    }
  }

  @Nullable
  public static EkycIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach (false). The parent, when given, still supplies
    // layout parameters for the root, and attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_ekyc_intro, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The root is added before bind runs, so it stays in the parent even if binding
    // later fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every expected view is present before building the binding.
   * ViewBindings.findChildViewById searches only the descendants of rootView, not rootView itself,
   * so rootView must be a ViewGroup that contains all 26 ids.
   */
  @Nullable
  public static EkycIntroBinding bind(@NonNull View rootView) {
    try {
      int id;
      // When a lookup misses, the labelled block is left through break, skipping every later
      // lookup and the constructor call. At that point id still holds the id that failed. For
      // example, if img_id_step is absent, the three lookups before it succeed, id equals
      // R.id.img_id_step, and the code jumps straight to building the error message.
      missingId: {
        // Each step assigns id before looking the view up. If a step is ever added or reordered,
        // it must keep this order, or the error message would name the wrong view.
        id = R.id.btn_get_started;
        AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
        if (btnGetStarted == null) {
          break missingId;
        }

        id = R.id.img_add_info_step;
        ImageView imgAddInfoStep = ViewBindings.findChildViewById(rootView, id);
        if (imgAddInfoStep == null) {
          break missingId;
        }

        id = R.id.img_id_step;
        ImageView imgIdStep = ViewBindings.findChildViewById(rootView, id);
        if (imgIdStep == null) {
          break missingId;
        }

        id = R.id.img_selfie_step;
        ImageView imgSelfieStep = ViewBindings.findChildViewById(rootView, id);
        if (imgSelfieStep == null) {
          break missingId;
        }

        id = R.id.layout_add_info_step;
        LinearLayout layoutAddInfoStep = ViewBindings.findChildViewById(rootView, id);
        if (layoutAddInfoStep == null) {
          break missingId;
        }

        id = R.id.layout_first_message;
        LinearLayout layoutFirstMessage = ViewBindings.findChildViewById(rootView, id);
        if (layoutFirstMessage == null) {
          break missingId;
        }

        id = R.id.layout_id_step;
        LinearLayout layoutIdStep = ViewBindings.findChildViewById(rootView, id);
        if (layoutIdStep == null) {
          break missingId;
        }

        id = R.id.layout_messages;
        LinearLayout layoutMessages = ViewBindings.findChildViewById(rootView, id);
        if (layoutMessages == null) {
          break missingId;
        }

        id = R.id.layout_second_message;
        LinearLayout layoutSecondMessage = ViewBindings.findChildViewById(rootView, id);
        if (layoutSecondMessage == null) {
          break missingId;
        }

        id = R.id.layout_selfie_step;
        LinearLayout layoutSelfieStep = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelfieStep == null) {
          break missingId;
        }

        id = R.id.layout_steps;
        LinearLayout layoutSteps = ViewBindings.findChildViewById(rootView, id);
        if (layoutSteps == null) {
          break missingId;
        }

        id = R.id.scrollview;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.tv_add_info_step_number;
        TextView tvAddInfoStepNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvAddInfoStepNumber == null) {
          break missingId;
        }

        id = R.id.tv_add_info_step_subtitle;
        TextView tvAddInfoStepSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (tvAddInfoStepSubtitle == null) {
          break missingId;
        }

        id = R.id.tv_add_info_step_title;
        TextView tvAddInfoStepTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvAddInfoStepTitle == null) {
          break missingId;
        }

        id = R.id.tv_disclaimer1;
        TextView tvDisclaimer1 = ViewBindings.findChildViewById(rootView, id);
        if (tvDisclaimer1 == null) {
          break missingId;
        }

        id = R.id.tv_disclaimer2;
        TextView tvDisclaimer2 = ViewBindings.findChildViewById(rootView, id);
        if (tvDisclaimer2 == null) {
          break missingId;
        }

        id = R.id.tv_id_step_number;
        TextView tvIdStepNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvIdStepNumber == null) {
          break missingId;
        }

        id = R.id.tv_id_step_subtitle;
        TextView tvIdStepSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (tvIdStepSubtitle == null) {
          break missingId;
        }

        id = R.id.tv_id_step_title;
        TextView tvIdStepTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvIdStepTitle == null) {
          break missingId;
        }

        id = R.id.tv_selfie_step_number;
        TextView tvSelfieStepNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvSelfieStepNumber == null) {
          break missingId;
        }

        id = R.id.tv_selfie_step_subtitle;
        TextView tvSelfieStepSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSelfieStepSubtitle == null) {
          break missingId;
        }

        id = R.id.tv_selfie_step_title;
        TextView tvSelfieStepTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSelfieStepTitle == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.view_separator1;
        View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);
        if (viewSeparator1 == null) {
          break missingId;
        }

        // This is the last lookup. Once it passes, every local variable the constructor needs is
        // non-null.
        id = R.id.view_separator2;
        View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
        if (viewSeparator2 == null) {
          break missingId;
        }

        // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
        // fails here with ClassCastException, after all the child lookups have already succeeded.
        return new EkycIntroBinding((ConstraintLayout) rootView, btnGetStarted, imgAddInfoStep,
            imgIdStep, imgSelfieStep, layoutAddInfoStep, layoutFirstMessage, layoutIdStep,
            layoutMessages, layoutSecondMessage, layoutSelfieStep, layoutSteps, scrollView,
            tvAddInfoStepNumber, tvAddInfoStepSubtitle, tvAddInfoStepTitle, tvDisclaimer1, tvDisclaimer2,
            tvIdStepNumber, tvIdStepSubtitle, tvIdStepTitle, tvSelfieStepNumber, tvSelfieStepSubtitle,
            tvSelfieStepTitle, tvTitle, viewSeparator1, viewSeparator2);
      }
      // The message is the StringDecoder result followed by the full resource name of the first
      // missing id. getResourceName is called on rootView's own resources, so id must belong to
      // the resources of rootView's context.
      String missingId = StringDecoder.copyValueOf("", 94).concat(rootView.getResources().getResourceName(id));
      // This is reached only through a break from the labelled block, meaning that exactly one
      // lookup failed and the ones after it were never tried.
      throw new NullPointerException(missingId);
    } catch (EkycIntroBindingFault e) {
      return null;
    }
  }
}
