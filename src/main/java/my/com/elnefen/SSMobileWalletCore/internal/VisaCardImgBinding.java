/*
 * Holds typed references to the views of R.layout.ss_view_visa_card_img, which bind fills after
 * looking each one up by id in a fixed order. The three-argument inflate builds the hierarchy,
 * optionally adds it to parent, then calls bind. The one-argument form passes no parent and turns
 * a VisaCardImgBindingException into null. bind has no catch: a missing view throws a
 * NullPointerException naming its resource, and a root that is not a ConstraintLayout throws
 * ClassCastException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * Unlike ConfirmationPageBinding, the three-argument inflate and bind here are NonNull. They
 * either return a complete binding or throw.
 */
public final class VisaCardImgBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. It is a different object from
   * accountTypeLayout, which is a ConstraintLayout found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountTypeLayout;

  @NonNull
  public final LinearLayout cardNumberLayout;

  @NonNull
  public final LinearLayout cvvLayout;

  @NonNull
  public final LinearLayout expiryLayout;

  @NonNull
  public final TextView lblCardHoldername;

  @NonNull
  public final TextView lblCardPan;

  @NonNull
  public final TextView lblCardPanTitle;

  @NonNull
  public final TextView lblCvv;

  @NonNull
  public final TextView lblCvvTitle;

  @NonNull
  public final TextView lblExpiryDate;

  @NonNull
  public final TextView lblExpiryDateTitle;

  @NonNull
  public final ImageView visaCardImg;

  /**
   * Private. bind passes the twelve looked-up views in field order, and seven of them are
   * TextView, so two swapped labels would still compile.
   */
  private VisaCardImgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout accountTypeLayout,
      @NonNull LinearLayout cardNumberLayout, @NonNull LinearLayout cvvLayout,
      @NonNull LinearLayout expiryLayout, @NonNull TextView lblCardHoldername,
      @NonNull TextView lblCardPan, @NonNull TextView lblCardPanTitle,
      @NonNull TextView lblCvv, @NonNull TextView lblCvvTitle,
      @NonNull TextView lblExpiryDate, @NonNull TextView lblExpiryDateTitle,
      @NonNull ImageView visaCardImg) {
    this.rootView = rootView;
    this.accountTypeLayout = accountTypeLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.cvvLayout = cvvLayout;
    this.expiryLayout = expiryLayout;
    this.lblCardHoldername = lblCardHoldername;
    this.lblCardPan = lblCardPan;
    this.lblCardPanTitle = lblCardPanTitle;
    this.lblCvv = lblCvv;
    this.lblCvvTitle = lblCvvTitle;
    this.lblExpiryDate = lblExpiryDate;
    this.lblExpiryDateTitle = lblExpiryDateTitle;
    this.visaCardImg = visaCardImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static VisaCardImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. A VisaCardImgBindingException from the call below yields null, and
    // any other exception propagates.
    try {
      return inflate(inflater, null, false);
    } catch (VisaCardImgBindingException e) {
      return null;
    }
  }

  @NonNull
  public static VisaCardImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attachment is left to the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ss_view_visa_card_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisaCardImgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. Example:
    // it equals R.id.cvv_layout when account_type_layout and card_number_layout were found but
    // cvv_layout was not.
    missingId: {
      id = R.id.account_type_layout;
      ConstraintLayout accountTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLayout == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      LinearLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      LinearLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.expiry_layout;
      LinearLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.lbl_card_holdername;
      TextView lblCardHoldername = ViewBindings.findChildViewById(rootView, id);
      if (lblCardHoldername == null) {
        break missingId;
      }

      id = R.id.lbl_card_pan;
      TextView lblCardPan = ViewBindings.findChildViewById(rootView, id);
      if (lblCardPan == null) {
        break missingId;
      }

      id = R.id.lbl_card_pan_title;
      TextView lblCardPanTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCardPanTitle == null) {
        break missingId;
      }

      id = R.id.lbl_cvv;
      TextView lblCvv = ViewBindings.findChildViewById(rootView, id);
      if (lblCvv == null) {
        break missingId;
      }

      id = R.id.lbl_cvv_title;
      TextView lblCvvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCvvTitle == null) {
        break missingId;
      }

      id = R.id.lbl_expiry_date;
      TextView lblExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (lblExpiryDate == null) {
        break missingId;
      }

      id = R.id.lbl_expiry_date_title;
      TextView lblExpiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblExpiryDateTitle == null) {
        break missingId;
      }

      id = R.id.visa_card_img;
      ImageView visaCardImg = ViewBindings.findChildViewById(rootView, id);
      if (visaCardImg == null) {
        break missingId;
      }

      return new VisaCardImgBinding((ConstraintLayout) rootView, accountTypeLayout,
          cardNumberLayout, cvvLayout, expiryLayout, lblCardHoldername, lblCardPan, lblCardPanTitle,
          lblCvv, lblCvvTitle, lblExpiryDate, lblExpiryDateTitle, visaCardImg);
    }
    // Reached only by a break. The failing id's resource name is appended to the
    // StringDecoder.copyValueOf result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.copyValueOf("", 69).concat(missingId));
  }
}
