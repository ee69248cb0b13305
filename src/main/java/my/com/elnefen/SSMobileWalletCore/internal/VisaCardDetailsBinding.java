/*
 * Binds the Visa card details layout to typed views, including a nested binding for the embedded
 * card image section. The inflate methods and direct callers all go through bind, which checks
 * each child id in order and fails fast with a NullPointerException naming the first missing
 * resource. The embedded card view is wrapped by VisaCardImgBinding.bind as soon as it is found,
 * before the later lookups run. The root ConstraintLayout is exposed both through getRoot and as
 * visaCardRoot.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class VisaCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  /**
   * Holds the nested binding built from the home_visa_card_layout view, not the raw view, so its
   * children are reached through this object.
   */
  @NonNull
  public final VisaCardImgBinding homeVisaCardLayout;

  @NonNull
  public final ImageView imgCreditFasspay;

  @NonNull
  public final ImageView imgPartner;

  @NonNull
  public final TextView lblCardDetailTitle;

  @NonNull
  public final TextView lblDescription;

  /**
   * Same object as the root passed to bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout visaCardRoot;

  @NonNull
  public final FrameLayout visaCardHeader;

  @NonNull
  public final LinearLayout visaCardLayout;

  /**
   * Private; instances come only from bind after all eight lookups succeed.
   */
  private VisaCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLinearLayout, @NonNull VisaCardImgBinding homeVisaCardLayout,
      @NonNull ImageView imgCreditFasspay, @NonNull ImageView imgPartner,
      @NonNull TextView lblCardDetailTitle, @NonNull TextView lblDescription,
      @NonNull ConstraintLayout visaCardRoot, @NonNull FrameLayout visaCardHeader,
      @NonNull LinearLayout visaCardLayout) {
    this.rootView = rootView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.homeVisaCardLayout = homeVisaCardLayout;
    this.imgCreditFasspay = imgCreditFasspay;
    this.imgPartner = imgPartner;
    this.lblCardDetailTitle = lblCardDetailTitle;
    this.lblDescription = lblDescription;
    this.visaCardRoot = visaCardRoot;
    this.visaCardHeader = visaCardHeader;
    this.visaCardLayout = visaCardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; only a VisaCardInflateException becomes null, and any other
   * exception, including the missing-view NullPointerException, reaches the caller.
   */
  @Nullable
  public static VisaCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (VisaCardInflateException e) {
      return null;
    }
  }

  @NonNull
  public static VisaCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater size the root from parent's layout params,
    // while the addView below does any attaching.
    View root = inflater.inflate(R.layout.ss_visa_card_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisaCardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks here with id set to that lookup's resource, so with both img_partner
    // and lbl_description missing the error names img_partner.
    missingId: {
      id = R.id.bottom_linear_layout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.home_visa_card_layout;
      // Looked up as a plain View because it is handed on to the nested binding instead of being
      // stored directly.
      View homeVisaCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeVisaCardLayout == null) {
        break missingId;
      }
      // Runs before img_credit_fasspay is checked, so any exception from the nested bind surfaces
      // ahead of later missing-view errors.
      VisaCardImgBinding binding_homeVisaCardLayout = VisaCardImgBinding.bind(homeVisaCardLayout);

      id = R.id.img_credit_fasspay;
      ImageView imgCreditFasspay = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditFasspay == null) {
        break missingId;
      }

      id = R.id.img_partner;
      ImageView imgPartner = ViewBindings.findChildViewById(rootView, id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.lbl_card_detail_title;
      TextView lblCardDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCardDetailTitle == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      // Cast happens after six lookups pass and before visa_card_header is checked; a
      // non-ConstraintLayout root throws ClassCastException at this point.
      ConstraintLayout visaCardRoot = (ConstraintLayout) rootView;

      id = R.id.visa_card_header;
      FrameLayout visaCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (visaCardHeader == null) {
        break missingId;
      }

      id = R.id.visa_card_layout;
      LinearLayout visaCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (visaCardLayout == null) {
        break missingId;
      }

      return new VisaCardDetailsBinding((ConstraintLayout) rootView, bottomLinearLayout,
          binding_homeVisaCardLayout, imgCreditFasspay, imgPartner, lblCardDetailTitle,
          lblDescription, visaCardRoot, visaCardHeader, visaCardLayout);
    }
    // Converts the id of the first failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error message joins the StringDecoder.copyValueOf result with that resource name.
    throw new NullPointerException(StringDecoder.copyValueOf("", 83).concat(missingId));
  }
}
