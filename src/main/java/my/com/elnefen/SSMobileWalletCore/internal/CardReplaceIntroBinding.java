/*
 * Binds the card replacement intro layout to typed view references. inflate creates the layout
 * view, optionally attaches it to a parent, then hands it to bind. bind looks up seven child views
 * by id in a fixed order and wraps them, with the root, in an immutable holder. The first absent
 * child stops the search and is reported by its resource name through a NullPointerException.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the ConstraintLayout root and seven child views. Every field is final and set once by the
 * private constructor, so instances come only from bind, directly or through inflate.
 */
public final class CardReplaceIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCardReplaceContinue;

  @NonNull
  public final ImageView imgWalletCard;

  @NonNull
  public final LinearLayout layoutReplacementDetail;

  @NonNull
  public final TextView lblBottomHelp;

  @NonNull
  public final TextView lblCardNumber;

  @NonNull
  public final TextView lblCardNumberTitle;

  @NonNull
  public final TextView lblReplaceCharge;

  private CardReplaceIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCardReplaceContinue, @NonNull ImageView imgWalletCard,
      @NonNull LinearLayout layoutReplacementDetail, @NonNull TextView lblBottomHelp,
      @NonNull TextView lblCardNumber, @NonNull TextView lblCardNumberTitle,
      @NonNull TextView lblReplaceCharge) {
    this.rootView = rootView;
    this.btnCardReplaceContinue = btnCardReplaceContinue;
    this.imgWalletCard = imgWalletCard;
    this.layoutReplacementDetail = layoutReplacementDetail;
    this.lblBottomHelp = lblBottomHelp;
    this.lblCardNumber = lblCardNumber;
    this.lblCardNumberTitle = lblCardNumberTitle;
    this.lblReplaceCharge = lblReplaceCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static CardReplaceIntroBinding inflate(@NonNull LayoutInflater inflater) {
      try {
          return inflate(inflater, null, false);
      } catch (ScannerFlowException e) {
          return null;
      }
  }

  @NonNull
  public static CardReplaceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control.
    // When a parent is given, it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.ss_fragment_wallet_sdk_card_replace_intro, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because it is cast when the binding is built. The lookups
   * run in the same order as the fields.
   */
  @NonNull
  public static CardReplaceIntroBinding bind(@NonNull View rootView) {
      try {
          // Each lookup sets id first, so a missing view is reported by its resource name.
          int id;
          missingId:
          {
              id = R.id.btn_card_replace_continue;
              // findChildViewById returns null when no child view has this id. That null leaves
              // the labelled block and goes to the error path below.
              Button btnCardReplaceContinue = ViewBindings.findChildViewById(rootView, id);
              if (btnCardReplaceContinue == null) {
                  break missingId;
              }

              id = R.id.img_wallet_card;
              ImageView imgWalletCard = ViewBindings.findChildViewById(rootView, id);
              if (imgWalletCard == null) {
                  break missingId;
              }

              id = R.id.layout_replacement_detail;
              LinearLayout layoutReplacementDetail = ViewBindings.findChildViewById(rootView, id);
              if (layoutReplacementDetail == null) {
                  break missingId;
              }

              id = R.id.lbl_bottom_help;
              TextView lblBottomHelp = ViewBindings.findChildViewById(rootView, id);
              if (lblBottomHelp == null) {
                  break missingId;
              }

              id = R.id.lbl_card_number;
              TextView lblCardNumber = ViewBindings.findChildViewById(rootView, id);
              if (lblCardNumber == null) {
                  break missingId;
              }

              id = R.id.lbl_card_number_title;
              TextView lblCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
              if (lblCardNumberTitle == null) {
                  break missingId;
              }

              id = R.id.lbl_replace_charge;
              TextView lblReplaceCharge = ViewBindings.findChildViewById(rootView, id);
              if (lblReplaceCharge == null) {
                  break missingId;
              }

              // Reached only when all seven lookups returned non-null views.
              return new CardReplaceIntroBinding((ConstraintLayout) rootView, btnCardReplaceContinue,
                      imgWalletCard, layoutReplacementDetail, lblBottomHelp, lblCardNumber,
                      lblCardNumberTitle, lblReplaceCharge);
          }
          // id now holds the first id that was not found. For example, if the button was found but
          // the image was not, it is R.id.img_wallet_card. getResourceName turns it into its
          // package-qualified name.
          String missingId = rootView.getResources().getResourceName(id);
          // The prefix from StringDecoder is joined to that name to form the exception message.
          throw new NullPointerException(StringDecoder.copyValueOf("\n!:9\"\"*n=5 ':&02w.0?,|*7+h!KG>%",103).concat(missingId));
      } catch (ScannerFlowException e) {
          return null;
      }
  }
}
