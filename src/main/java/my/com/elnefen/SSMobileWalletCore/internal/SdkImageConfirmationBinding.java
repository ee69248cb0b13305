/*
 * Binds the views of the ss_activity_wallet_sdk_image_confirmation layout to typed fields, so
 * callers reach each view without their own lookups. Either inflate overload inflates the layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and casts
 * the root to ConstraintLayout. It then builds the holder through the private constructor, whose
 * fields are all final. The first child that cannot be found stops binding with a
 * NullPointerException naming that id's resource, so a binding is never returned with some views
 * left unset.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class SdkImageConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView debugText;

  @NonNull
  public final LinearLayout debugView;

  @NonNull
  public final TextView bodyPoint1;

  @NonNull
  public final TextView bodyPoint2;

  @NonNull
  public final TextView bodyTitle;

  @NonNull
  public final LinearLayout bodyView;

  /**
   * brightnessQualityText, documentQualityText, eyeQualityText and faceWidthQualityText are
   * CheckBox views despite their Text suffix, so each carries a checked state as well as text.
   */
  @NonNull
  public final CheckBox brightnessQualityText;

  @NonNull
  public final AppCompatButton buttonPrimary;

  @NonNull
  public final AppCompatButton buttonSecondary;

  @NonNull
  public final CheckBox documentQualityText;

  @NonNull
  public final LinearLayout documentQualityView;

  @NonNull
  public final TextView error;

  @NonNull
  public final CheckBox eyeQualityText;

  @NonNull
  public final CheckBox faceWidthQualityText;

  @NonNull
  public final ImageView imgCredit;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView lblDisclaimer;

  @NonNull
  public final TextView lblImageQuality;

  /**
   * main is not looked up by id but is the root view itself, so main and getRoot() return one and
   * the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView poorQualityTitle;

  @NonNull
  public final LinearLayout poorQualityView;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final LinearLayout previewFrame;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewQuality;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so each
   * argument is non-null as the annotations state.
   */
  private SdkImageConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView debugText, @NonNull LinearLayout debugView, @NonNull TextView bodyPoint1,
      @NonNull TextView bodyPoint2, @NonNull TextView bodyTitle, @NonNull LinearLayout bodyView,
      @NonNull CheckBox brightnessQualityText, @NonNull AppCompatButton buttonPrimary,
      @NonNull AppCompatButton buttonSecondary, @NonNull CheckBox documentQualityText,
      @NonNull LinearLayout documentQualityView, @NonNull TextView error,
      @NonNull CheckBox eyeQualityText, @NonNull CheckBox faceWidthQualityText,
      @NonNull ImageView imgCredit, @NonNull LinearLayout layoutContent,
      @NonNull TextView lblDisclaimer, @NonNull TextView lblImageQuality,
      @NonNull ConstraintLayout main, @NonNull TextView poorQualityTitle,
      @NonNull LinearLayout poorQualityView, @NonNull ImageView preview,
      @NonNull LinearLayout previewFrame, @NonNull TextView title,
      @NonNull LinearLayout viewQuality) {
    this.rootView = rootView;
    this.debugText = debugText;
    this.debugView = debugView;
    this.bodyPoint1 = bodyPoint1;
    this.bodyPoint2 = bodyPoint2;
    this.bodyTitle = bodyTitle;
    this.bodyView = bodyView;
    this.brightnessQualityText = brightnessQualityText;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.documentQualityText = documentQualityText;
    this.documentQualityView = documentQualityView;
    this.error = error;
    this.eyeQualityText = eyeQualityText;
    this.faceWidthQualityText = faceWidthQualityText;
    this.imgCredit = imgCredit;
    this.layoutContent = layoutContent;
    this.lblDisclaimer = lblDisclaimer;
    this.lblImageQuality = lblImageQuality;
    this.main = main;
    this.poorQualityTitle = poorQualityTitle;
    this.poorQualityView = poorQualityView;
    this.preview = preview;
    this.previewFrame = previewFrame;
    this.title = title;
    this.viewQuality = viewQuality;
  }

  /**
   * Returns the root given to bind; when inflate ran with attachToParent true, this view is
   * already a child of that parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element produce no layout parameters
   * and the view is attached nowhere.
   */
  @NonNull
  public static SdkImageConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ImageConfirmationBindingException imageConfirmationBindingException) {
      return null;
    }
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is then
   * added with parent.addView.
   */
  @NonNull
  public static SdkImageConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit the parent's type.
    // attachToRoot is false so inflate returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_image_confirmation, parent, false);
    // Attaching by hand keeps root pointing at the layout's root, which bind needs for its
    // ConstraintLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, provided it is a ConstraintLayout that contains every
   * required id; otherwise it throws rather than returning a partly filled binding.
   */
  @NonNull
  public static SdkImageConfirmationBinding bind(@NonNull View rootView) {
    try {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      int id;
      // The labeled block gives every failed lookup one exit: a break jumps to the error path
      // after the block, and the return inside is reached only when all lookups succeed.
      missingId: {
        // Lookups run in this order, and the order decides which id is reported. For example, if
        // debug_text is found but debug_view is missing, id equals R.id.debug_view at the break
        // and no later lookup runs.
        id = R.id.debug_text;
        // findChildViewById returns null when no view with this id exists under the root, and the
        // check below turns that null into a break.
        TextView debugText = ViewBindings.findChildViewById(rootView, id);
        if (debugText == null) {
          break missingId;
        }

        id = R.id.debug_view;
        LinearLayout debugView = ViewBindings.findChildViewById(rootView, id);
        if (debugView == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_body_point_1;
        TextView bodyPoint1 = ViewBindings.findChildViewById(rootView, id);
        if (bodyPoint1 == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_body_point_2;
        TextView bodyPoint2 = ViewBindings.findChildViewById(rootView, id);
        if (bodyPoint2 == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_body_title;
        TextView bodyTitle = ViewBindings.findChildViewById(rootView, id);
        if (bodyTitle == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_body_view;
        LinearLayout bodyView = ViewBindings.findChildViewById(rootView, id);
        if (bodyView == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_brightness_quality_text;
        CheckBox brightnessQualityText = ViewBindings.findChildViewById(rootView, id);
        if (brightnessQualityText == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_button_primary;
        AppCompatButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
        if (buttonPrimary == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_button_secondary;
        AppCompatButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
        if (buttonSecondary == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_document_quality_text;
        CheckBox documentQualityText = ViewBindings.findChildViewById(rootView, id);
        if (documentQualityText == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_document_quality_view;
        LinearLayout documentQualityView = ViewBindings.findChildViewById(rootView, id);
        if (documentQualityView == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_error;
        TextView error = ViewBindings.findChildViewById(rootView, id);
        if (error == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_eye_quality_text;
        CheckBox eyeQualityText = ViewBindings.findChildViewById(rootView, id);
        if (eyeQualityText == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_face_width_quality_text;
        CheckBox faceWidthQualityText = ViewBindings.findChildViewById(rootView, id);
        if (faceWidthQualityText == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_img_credit;
        ImageView imgCredit = ViewBindings.findChildViewById(rootView, id);
        if (imgCredit == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_layout_content;
        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_lbl_disclaimer;
        TextView lblDisclaimer = ViewBindings.findChildViewById(rootView, id);
        if (lblDisclaimer == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_lbl_image_quality;
        TextView lblImageQuality = ViewBindings.findChildViewById(rootView, id);
        if (lblImageQuality == null) {
          break missingId;
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException, after the
        // earlier lookups have already succeeded.
        ConstraintLayout main = (ConstraintLayout) rootView;

        id = R.id.sdk_image_confirmation_poor_quality_title;
        TextView poorQualityTitle = ViewBindings.findChildViewById(rootView, id);
        if (poorQualityTitle == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_poor_quality_view;
        LinearLayout poorQualityView = ViewBindings.findChildViewById(rootView, id);
        if (poorQualityView == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_preview;
        ImageView preview = ViewBindings.findChildViewById(rootView, id);
        if (preview == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_preview_frame;
        LinearLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
        if (previewFrame == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_view_quality;
        LinearLayout viewQuality = ViewBindings.findChildViewById(rootView, id);
        if (viewQuality == null) {
          break missingId;
        }

        // Arguments are matched to parameters by position, and many share a type such as TextView
        // or LinearLayout, so swapping two of them would still compile and bind the wrong views.
        return new SdkImageConfirmationBinding((ConstraintLayout) rootView, debugText, debugView,
            bodyPoint1, bodyPoint2, bodyTitle, bodyView, brightnessQualityText, buttonPrimary,
            buttonSecondary, documentQualityText, documentQualityView, error, eyeQualityText,
            faceWidthQualityText, imgCredit, layoutContent, lblDisclaimer, lblImageQuality, main,
            poorQualityTitle, poorQualityView, preview, previewFrame, title, viewQuality);
      }
      // getResourceName turns the numeric id into its full name in package:type/entry form, for
      // example ending in id/debug_view.
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the text StringDecoder.copyValueOf returns for this literal with key 1,
      // followed by the resource name.
      throw new NullPointerException(StringDecoder.copyValueOf("Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?",1).concat(missingId));
    } catch (ImageConfirmationBindingException imageConfirmationBindingException) {
      return null;
    }
  }
}
