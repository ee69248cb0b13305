/*
 * Holds typed references to the views of one acknowledgement-failure layout, so callers reach each
 * view without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by resource id and builds the binding only when all
 * thirteen are found. A missing child stops the lookup and raises a NullPointerException whose
 * message ends with that view's resource name. Any factory method can also return null when a
 * WalletSdkRuntimeFault16 is caught, so callers must handle a null binding.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.animation.WalletSdkSSLottieView;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class AcknowledgementFailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, stored after the cast in bind and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView lblFailErrorCode;

  @NonNull
  public final TextView lblFailErrorMsg;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final WalletSdkSSLottieView lottieAnimationView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MaterialCardView viewContainer;

  private AcknowledgementFailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPrimary,
      @NonNull Button btnSecondary, @NonNull ConstraintLayout content, @NonNull Guideline guideline,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineTop,
      @NonNull TextView lblFailErrorCode, @NonNull TextView lblFailErrorMsg,
      @NonNull TextView lblSubtitle, @NonNull TextView lblTitle,
      @NonNull WalletSdkSSLottieView lottieAnimationView, @NonNull NestedScrollView scrollview,
      @NonNull MaterialCardView viewContainer) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.content = content;
    this.guideline = guideline;
    this.guidelineCenter = guidelineCenter;
    this.guidelineTop = guidelineTop;
    this.lblFailErrorCode = lblFailErrorCode;
    this.lblFailErrorMsg = lblFailErrorMsg;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.lottieAnimationView = lottieAnimationView;
    this.scrollview = scrollview;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches the result; returns null instead of a binding if a
   * WalletSdkRuntimeFault16 escapes the two-argument overload.
   */
  public static AcknowledgementFailBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (WalletSdkRuntimeFault16 e52) {
        return null;
    }
  }

  public static AcknowledgementFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that parent only supplies layout parameters; any attaching
    // happens separately below, and the root then goes to bind to be checked.
    View root = inflater.inflate(R.layout.ss_view_wallet_sdk_acknowledgement_fail, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding whose thirteen child fields are all non-null, throws when a child is
   * missing, or returns null on a caught WalletSdkRuntimeFault16.
   */
  public static AcknowledgementFailBinding bind(@NonNull View rootView) {
    try {
      // Holds the id currently being looked up, so after a break it still names the first view
      // that was not found.
      int id;
      missingId: {
        // Lookups run in a fixed order, so the error names the earliest absent view: with both
        // btn_primary and lbl_title missing, btn_primary is the one reported.
        id = R.id.btn_primary;
        Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
        if (btnPrimary == null) {
          break missingId;
        }

        id = R.id.btn_secondary;
        Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
        if (btnSecondary == null) {
          break missingId;
        }

        id = R.id.content;
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
          break missingId;
        }

        id = R.id.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
          break missingId;
        }

        id = R.id.guideline_center;
        Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
        if (guidelineCenter == null) {
          break missingId;
        }

        id = R.id.guideline_top;
        Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
        if (guidelineTop == null) {
          break missingId;
        }

        id = R.id.lbl_fail_error_code;
        TextView lblFailErrorCode = ViewBindings.findChildViewById(rootView, id);
        if (lblFailErrorCode == null) {
          break missingId;
        }

        id = R.id.lbl_fail_error_msg;
        TextView lblFailErrorMsg = ViewBindings.findChildViewById(rootView, id);
        if (lblFailErrorMsg == null) {
          break missingId;
        }

        id = R.id.lbl_subtitle;
        TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (lblSubtitle == null) {
          break missingId;
        }

        id = R.id.lbl_title;
        TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
        if (lblTitle == null) {
          break missingId;
        }

        id = R.id.lottie_animation_view;
        WalletSdkSSLottieView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
        if (lottieAnimationView == null) {
          break missingId;
        }

        id = R.id.scrollview;
        NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
        if (scrollview == null) {
          break missingId;
        }

        id = R.id.view_container;
        MaterialCardView viewContainer = ViewBindings.findChildViewById(rootView, id);
        if (viewContainer == null) {
          break missingId;
        }

        // Reached only when every lookup succeeded; the cast requires the root to be a
        // ConstraintLayout, and any other root type throws ClassCastException here.
        return new AcknowledgementFailBinding((ConstraintLayout) rootView, btnPrimary, btnSecondary,
            content, guideline, guidelineCenter, guidelineTop, lblFailErrorCode, lblFailErrorMsg,
            lblSubtitle, lblTitle, lottieAnimationView, scrollview, viewContainer);
      }
      // Reached only through a break; converts the failing numeric id into its full resource name,
      // which is appended to the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.copyValueOf("Svsrkmc%tby|cyii.yyte3c|b\u007f8P^!<", 30).concat(missingId));
    } catch (WalletSdkRuntimeFault16 e52) {
        return null;
    }
  }
}
