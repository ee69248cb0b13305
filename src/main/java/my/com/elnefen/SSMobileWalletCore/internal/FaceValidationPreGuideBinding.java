/*
 * Holds typed references to the views of the face-validation pre-guide layout, so callers avoid
 * repeated id lookups. inflate creates the layout detached from any parent, attaches it afterwards
 * only when asked, and hands the new root to bind. bind looks up fifteen child views by resource
 * id, stops at the first one it cannot find and throws a NullPointerException naming that
 * resource, so it never returns a partly filled binding.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class FaceValidationPreGuideBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final ImageView imgPoweredBy;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final TextView tvNoteDesc;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvStep1Desc;

  @NonNull
  public final TextView tvStep1No;

  @NonNull
  public final TextView tvStep2Desc;

  @NonNull
  public final TextView tvStep2No;

  @NonNull
  public final TextView tvStep3Desc;

  @NonNull
  public final TextView tvStep3No;

  @NonNull
  public final TextView tvStepsTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all fifteen views were found non-null.
   */
  private FaceValidationPreGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView imgNote,
      @NonNull ImageView imgPoweredBy, @NonNull ImageView imgTips, @NonNull TextView tvNoteDesc,
      @NonNull TextView tvNoteTitle, @NonNull TextView tvStep1Desc, @NonNull TextView tvStep1No,
      @NonNull TextView tvStep2Desc, @NonNull TextView tvStep2No, @NonNull TextView tvStep3Desc,
      @NonNull TextView tvStep3No, @NonNull TextView tvStepsTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgNote = imgNote;
    this.imgPoweredBy = imgPoweredBy;
    this.imgTips = imgTips;
    this.tvNoteDesc = tvNoteDesc;
    this.tvNoteTitle = tvNoteTitle;
    this.tvStep1Desc = tvStep1Desc;
    this.tvStep1No = tvStep1No;
    this.tvStep2Desc = tvStep2Desc;
    this.tvStep2No = tvStep2No;
    this.tvStep3Desc = tvStep3Desc;
    this.tvStep3No = tvStep3No;
    this.tvStepsTitle = tvStepsTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the layout's own root even when inflate attached it to a parent, because inflate
   * passes the new view, not the parent, to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes have no container to resolve
   * against; a WalletFaultHotel raised while inflating or binding becomes a null result.
   */
  @Nullable
  public static FaceValidationPreGuideBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (WalletFaultHotel e) {
      return null;
    }
  }

  @NonNull
  public static FaceValidationPreGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always receives the layout's
    // root; parent is still given so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_face_validation_pre_guide, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; lookups run in a fixed order and the
   * first absent view decides the error.
   */
  @NonNull
  public static FaceValidationPreGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Example: if sdk_preguide_img_tips is missing, the first three lookups succeed, id is set
      // to that resource, the lookup returns null and control jumps past the return with id still
      // holding it.
      id = R.id.sdk_preguide_btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_img_note;
      ImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_img_poweredby_logo;
      ImageView imgPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (imgPoweredBy == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_note_desc;
      TextView tvNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDesc == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_step_1_desc;
      TextView tvStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Desc == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_step_1_no;
      TextView tvStep1No = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1No == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_step_2_desc;
      TextView tvStep2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Desc == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_step_2_no;
      TextView tvStep2No = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2No == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_step_3_desc;
      TextView tvStep3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Desc == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_step_3_no;
      TextView tvStep3No = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3No == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_steps_title;
      TextView tvStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTitle == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.sdk_preguide_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView itself is never looked up, only
      // cast.
      return new FaceValidationPreGuideBinding((ConstraintLayout) rootView, btnContinue, imgNote,
          imgPoweredBy, imgTips, tvNoteDesc, tvNoteTitle, tvStep1Desc, tvStep1No, tvStep2Desc,
          tvStep2No, tvStep3Desc, tvStep3No, tvStepsTitle, tvSubtitle, tvTitle);
    }
    // getResourceName returns the full package:type/entry form of the missing id, which ends the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of storing a null means a layout missing a required view fails as soon
    // as it is bound, not when a field is first used.
    throw new NullPointerException(StringDecoder.copyValueOf("Cfcb{}s5drilsiyy>iidu#slro(@N1,", 14).concat(missingId));
  }
}
