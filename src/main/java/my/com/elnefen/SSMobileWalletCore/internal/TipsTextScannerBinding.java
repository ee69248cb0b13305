/*
 * Builds typed references to the views of the ss_dialog_tips_view_textscanner layout, a
 * LinearLayoutCompat root holding labels, icons, ID images, guidelines and a divider. inflate
 * creates the view tree and passes its root to bind. bind checks 30 ids in a fixed order and
 * constructs the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that is absent. Unlike the card detail binding, bind
 * and the three-argument inflate return non-null and catch nothing. Only the one-argument inflate
 * converts an exception, WalletPermissionException, into null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class TipsTextScannerBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to LinearLayoutCompat only in its final constructor call, after
   * every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Guidelines are looked up like any other child, so a layout without guideline_condition fails
   * bind the same way as a missing label.
   */
  @NonNull
  public final Guideline conditionGuideline;

  @NonNull
  public final TextView conditionLabel;

  @NonNull
  public final TextView conditionDescriptionLabel;

  @NonNull
  public final TextView correctIdLabel;

  @NonNull
  public final Guideline guideFrameGuideline;

  @NonNull
  public final TextView guideFrameLabel;

  /**
   * Found under layout_textscanner_img_id_0. It is a ConstraintLayout, a different type from the
   * LinearLayoutCompat root.
   */
  @NonNull
  public final ConstraintLayout idImageLayout;

  /**
   * idImage0 through idImage8 come from dialog_tips_textscanner_img_id_0 to _8, nine views in all.
   */
  @NonNull
  public final ImageView idImage0;

  @NonNull
  public final ImageView idImage1;

  @NonNull
  public final ImageView idImage2;

  @NonNull
  public final ImageView idImage3;

  @NonNull
  public final ImageView idImage4;

  @NonNull
  public final ImageView idImage5;

  @NonNull
  public final ImageView idImage6;

  @NonNull
  public final ImageView idImage7;

  @NonNull
  public final ImageView idImage8;

  @NonNull
  public final Guideline lightingHorizontalGuideline;

  @NonNull
  public final TextView lightingLabel;

  /**
   * Typed as plain View, so any view class under view_divider_tips_textscanner_img_id_0 satisfies
   * the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * The icons are numbered 1 to 8 with no 0: eight views from dialog_tips_textscanner_img_icn_1 to
   * _8.
   */
  @NonNull
  public final ImageView textscannerIcon1;

  @NonNull
  public final ImageView textscannerIcon2;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView textscannerIcon3;

  @NonNull
  public final ImageView textscannerIcon4;

  @NonNull
  public final ImageView textscannerIcon5;

  @NonNull
  public final ImageView textscannerIcon6;

  @NonNull
  public final ImageView textscannerIcon7;

  @NonNull
  public final ImageView textscannerIcon8;

  @NonNull
  public final Guideline lightingVerticalGuideline;

  /**
   * Private, so instances come only from bind after its null checks. The parameter order puts
   * titleLabel between textscannerIcon2 and textscannerIcon3, so arguments must follow that order,
   * not the numbering.
   */
  private TipsTextScannerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Guideline conditionGuideline, @NonNull TextView conditionLabel,
      @NonNull TextView conditionDescriptionLabel, @NonNull TextView correctIdLabel,
      @NonNull Guideline guideFrameGuideline, @NonNull TextView guideFrameLabel,
      @NonNull ConstraintLayout idImageLayout, @NonNull ImageView idImage0,
      @NonNull ImageView idImage1, @NonNull ImageView idImage2, @NonNull ImageView idImage3,
      @NonNull ImageView idImage4, @NonNull ImageView idImage5, @NonNull ImageView idImage6,
      @NonNull ImageView idImage7, @NonNull ImageView idImage8,
      @NonNull Guideline lightingHorizontalGuideline, @NonNull TextView lightingLabel,
      @NonNull View dividerView, @NonNull TextView subtitleLabel,
      @NonNull ImageView textscannerIcon1, @NonNull ImageView textscannerIcon2,
      @NonNull TextView titleLabel, @NonNull ImageView textscannerIcon3,
      @NonNull ImageView textscannerIcon4, @NonNull ImageView textscannerIcon5,
      @NonNull ImageView textscannerIcon6, @NonNull ImageView textscannerIcon7,
      @NonNull ImageView textscannerIcon8, @NonNull Guideline lightingVerticalGuideline) {
    this.rootView = rootView;
    this.conditionGuideline = conditionGuideline;
    this.conditionLabel = conditionLabel;
    this.conditionDescriptionLabel = conditionDescriptionLabel;
    this.correctIdLabel = correctIdLabel;
    this.guideFrameGuideline = guideFrameGuideline;
    this.guideFrameLabel = guideFrameLabel;
    this.idImageLayout = idImageLayout;
    this.idImage0 = idImage0;
    this.idImage1 = idImage1;
    this.idImage2 = idImage2;
    this.idImage3 = idImage3;
    this.idImage4 = idImage4;
    this.idImage5 = idImage5;
    this.idImage6 = idImage6;
    this.idImage7 = idImage7;
    this.idImage8 = idImage8;
    this.lightingHorizontalGuideline = lightingHorizontalGuideline;
    this.lightingLabel = lightingLabel;
    this.dividerView = dividerView;
    this.subtitleLabel = subtitleLabel;
    this.textscannerIcon1 = textscannerIcon1;
    this.textscannerIcon2 = textscannerIcon2;
    this.titleLabel = titleLabel;
    this.textscannerIcon3 = textscannerIcon3;
    this.textscannerIcon4 = textscannerIcon4;
    this.textscannerIcon5 = textscannerIcon5;
    this.textscannerIcon6 = textscannerIcon6;
    this.textscannerIcon7 = textscannerIcon7;
    this.textscannerIcon8 = textscannerIcon8;
    this.lightingVerticalGuideline = lightingVerticalGuideline;
  }

  /**
   * Returns the LinearLayoutCompat that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. A WalletPermissionException thrown while inflating
   * or binding is caught, and this overload returns null.
   */
  @Nullable
  public static TipsTextScannerBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (WalletPermissionException e) {
      return null;
    }
  }

  /**
   * Passes attachToRoot false so that the inflater returns the layout root, and attaches it by
   * hand only when asked. attachToParent true needs a non-null parent. Nothing is caught here, so
   * errors from bind reach the caller.
   */
  @NonNull
  public static TipsTextScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ss_dialog_tips_view_textscanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id, then breaks out of the labelled block on null. After the
   * block, id names the first missing view in lookup order. Falling out of the block always ends
   * in the throw below.
   */
  @NonNull
  public static TipsTextScannerBinding bind(@NonNull View rootView) {
    // Declared before the block so that its value survives a break and can be named in the error.
    int id;
    // A missing view leaves this block with its id for the error below.
    missingId: {
      // Example: if icn_1 through icn_3 are found and icn_4 is not, id holds
      // R.id.dialog_tips_textscanner_img_icn_4 at the break, and that name is reported.
      id = R.id.dialog_tips_textscanner_img_icn_1;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the id.
      ImageView textscannerIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (textscannerIcon1 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_icn_2;
      ImageView textscannerIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (textscannerIcon2 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_icn_3;
      ImageView textscannerIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (textscannerIcon3 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_icn_4;
      ImageView textscannerIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (textscannerIcon4 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_icn_5;
      ImageView textscannerIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (textscannerIcon5 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_icn_6;
      ImageView textscannerIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (textscannerIcon6 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_icn_7;
      ImageView textscannerIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (textscannerIcon7 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_icn_8;
      ImageView textscannerIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (textscannerIcon8 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_id_0;
      ImageView idImage0 = ViewBindings.findChildViewById(rootView, id);
      if (idImage0 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_id_1;
      ImageView idImage1 = ViewBindings.findChildViewById(rootView, id);
      if (idImage1 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_id_2;
      ImageView idImage2 = ViewBindings.findChildViewById(rootView, id);
      if (idImage2 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_id_3;
      ImageView idImage3 = ViewBindings.findChildViewById(rootView, id);
      if (idImage3 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_id_4;
      ImageView idImage4 = ViewBindings.findChildViewById(rootView, id);
      if (idImage4 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_id_5;
      ImageView idImage5 = ViewBindings.findChildViewById(rootView, id);
      if (idImage5 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_id_6;
      ImageView idImage6 = ViewBindings.findChildViewById(rootView, id);
      if (idImage6 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_id_7;
      ImageView idImage7 = ViewBindings.findChildViewById(rootView, id);
      if (idImage7 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_img_id_8;
      ImageView idImage8 = ViewBindings.findChildViewById(rootView, id);
      if (idImage8 == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_lbl_condition;
      TextView conditionLabel = ViewBindings.findChildViewById(rootView, id);
      if (conditionLabel == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_lbl_condition_description;
      TextView conditionDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (conditionDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_lbl_correct_id;
      TextView correctIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (correctIdLabel == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_lbl_guide_frame;
      TextView guideFrameLabel = ViewBindings.findChildViewById(rootView, id);
      if (guideFrameLabel == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_lbl_lighting;
      TextView lightingLabel = ViewBindings.findChildViewById(rootView, id);
      if (lightingLabel == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_lbl_subtitle;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.dialog_tips_textscanner_lbl_title;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.guideline_condition;
      Guideline conditionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (conditionGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_guide_frame;
      Guideline guideFrameGuideline = ViewBindings.findChildViewById(rootView, id);
      if (guideFrameGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_lighting_horizontal;
      Guideline lightingHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (lightingHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_lighting_vertical;
      Guideline lightingVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (lightingVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.layout_textscanner_img_id_0;
      ConstraintLayout idImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (idImageLayout == null) {
        break missingId;
      }

      id = R.id.view_divider_tips_textscanner_img_id_0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed. If rootView is not a LinearLayoutCompat, this
      // cast throws ClassCastException even though every child was found.
      return new TipsTextScannerBinding((LinearLayoutCompat) rootView, conditionGuideline,
          conditionLabel, conditionDescriptionLabel, correctIdLabel, guideFrameGuideline,
          guideFrameLabel, idImageLayout, idImage0, idImage1, idImage2, idImage3, idImage4,
          idImage5, idImage6, idImage7, idImage8, lightingHorizontalGuideline, lightingLabel,
          dividerView, subtitleLabel, textscannerIcon1, textscannerIcon2, titleLabel,
          textscannerIcon3, textscannerIcon4, textscannerIcon5, textscannerIcon6, textscannerIcon7,
          textscannerIcon8, lightingVerticalGuideline);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the resource name to the text from StringDecoder.copyValueOf and throws it uncaught
    // to the caller of bind.
    throw new NullPointerException(StringDecoder.copyValueOf("", 78).concat(missingId));
  }
}
