/*
 * Gives typed, non-null handles to the views of the card acknowledgement layout, so callers need
 * not look each view up by id. Either inflate overload expands
 * R.layout.activity_wallet_sdk_card_acknowledgement and passes the root to bind. bind checks
 * sixteen child ids in a fixed order and builds the binding only when every one is found. On the
 * first lookup that returns null it throws a NullPointerException whose message ends with that
 * id's resource name. The root view also fills contentLayout, so both fields hold the same
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.animation.WalletSdkSSLottieView;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.customView.WalletSdkCustomLockableScrollView;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * The constructor is private, so instances come only from bind, directly or through an inflate
 * overload; every public field is final and set once there.
 */
public final class CardAcknowledgementBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the root here and also as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTopBgHeight;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final LinearLayout layoutBgColoredFull;

  @NonNull
  public final LinearLayout layoutBgColoredScrollable;

  /**
   * This is the same object as rootView. bind casts the root itself rather than looking up a child
   * id, so changes made through either field act on the one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout layoutWhiteBox;

  @NonNull
  public final TextView lblApplyCardDisclaimer;

  /**
   * Typed as a plain View because bind does no cast for this lookup, so any view type carrying
   * lbl_apply_card_disclaimer_divider is accepted.
   */
  @NonNull
  public final View lblApplyCardDisclaimerDivider;

  @NonNull
  public final TextView lblApplyCardTitle;

  @NonNull
  public final TextView lblCardName;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout linearLayoutApplyCard;

  @NonNull
  public final WalletSdkSSLottieView lottieAnimationView;

  @NonNull
  public final WalletSdkCustomLockableScrollView scrollview;

  /**
   * Only stores what bind found. Arguments are positional, so reordering these parameters means
   * reordering the call in bind, or views land in the wrong fields without a compile error
   * wherever types match.
   */
  private CardAcknowledgementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull Guideline guideline, @NonNull Guideline guidelineTopBgHeight,
      @NonNull ImageView imgCard, @NonNull LinearLayout layoutBgColoredFull,
      @NonNull LinearLayout layoutBgColoredScrollable,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout layoutWhiteBox, @NonNull TextView lblApplyCardDisclaimer,
      @NonNull View lblApplyCardDisclaimerDivider, @NonNull TextView lblApplyCardTitle,
      @NonNull TextView lblCardName, @NonNull TextView lblSubtitle, @NonNull TextView lblTitle,
      @NonNull LinearLayout linearLayoutApplyCard,
      @NonNull WalletSdkSSLottieView lottieAnimationView,
      @NonNull WalletSdkCustomLockableScrollView scrollview) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.guideline = guideline;
    this.guidelineTopBgHeight = guidelineTopBgHeight;
    this.imgCard = imgCard;
    this.layoutBgColoredFull = layoutBgColoredFull;
    this.layoutBgColoredScrollable = layoutBgColoredScrollable;
    this.contentLayout = contentLayout;
    this.layoutWhiteBox = layoutWhiteBox;
    this.lblApplyCardDisclaimer = lblApplyCardDisclaimer;
    this.lblApplyCardDisclaimerDivider = lblApplyCardDisclaimerDivider;
    this.lblApplyCardTitle = lblApplyCardTitle;
    this.lblCardName = lblCardName;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.linearLayoutApplyCard = linearLayoutApplyCard;
    this.lottieAnimationView = lottieAnimationView;
    this.scrollview = scrollview;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the layout's top view and the one to
   * attach or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Returns null if
   * the three-argument path throws CardAcknowledgementBindingFault.
   */
  public static CardAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
      try {
          return inflate(inflater, null, false);
      } catch (CardAcknowledgementBindingFault fault) {
          return null;
      }
  }

  public static CardAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent still supplies
    // layout params while adding the view stays under this method's control.
    View root = inflater.inflate(R.layout.activity_wallet_sdk_card_acknowledgement, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The local id always holds the id being checked, so the error path after the labeled block can
   * name exactly the first view that is missing.
   */
  public static CardAcknowledgementBinding bind(@NonNull View rootView) {
      try {
          int id;
          // Each break skips the return at the end of this block and falls to the error path, with
          // id still set to the lookup that failed.
          missingView: {
              id = R.id.btn_done;
              // findChildViewById returns null when rootView holds no view with this id. The cast
              // assumes the layout declares it as a Button; another type here would throw
              // ClassCastException rather than take the missing-view path.
              Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
              if (btnDone == null) {
                  break missingView;
              }

              id = R.id.guideline;
              Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
              if (guideline == null) {
                  break missingView;
              }

              id = R.id.guideline_top_bg_height;
              Guideline guidelineTopBgHeight = (Guideline) ViewBindings.findChildViewById(rootView, id);
              if (guidelineTopBgHeight == null) {
                  break missingView;
              }

              id = R.id.img_card;
              ImageView imgCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (imgCard == null) {
                  break missingView;
              }

              id = R.id.layout_bg_colored_full;
              LinearLayout layoutBgColoredFull = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (layoutBgColoredFull == null) {
                  break missingView;
              }

              id = R.id.layout_bg_colored_scrollable;
              LinearLayout layoutBgColoredScrollable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (layoutBgColoredScrollable == null) {
                  break missingView;
              }

              // This uses the root, not a child, so id is not updated. The cast throws
              // ClassCastException if the layout's root is not a ConstraintLayout.
              ConstraintLayout contentLayout = (ConstraintLayout) rootView;

              id = R.id.layout_white_box;
              LinearLayout layoutWhiteBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (layoutWhiteBox == null) {
                  break missingView;
              }

              id = R.id.lbl_apply_card_disclaimer;
              TextView lblApplyCardDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (lblApplyCardDisclaimer == null) {
                  break missingView;
              }

              id = R.id.lbl_apply_card_disclaimer_divider;
              View lblApplyCardDisclaimerDivider = ViewBindings.findChildViewById(rootView, id);
              if (lblApplyCardDisclaimerDivider == null) {
                  break missingView;
              }

              id = R.id.lbl_apply_card_title;
              TextView lblApplyCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (lblApplyCardTitle == null) {
                  break missingView;
              }

              id = R.id.lbl_card_name;
              TextView lblCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (lblCardName == null) {
                  break missingView;
              }

              id = R.id.lbl_subtitle;
              TextView lblSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (lblSubtitle == null) {
                  break missingView;
              }

              id = R.id.lblTitle;
              TextView lblTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (lblTitle == null) {
                  break missingView;
              }

              id = R.id.linear_layout_apply_card;
              LinearLayout linearLayoutApplyCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (linearLayoutApplyCard == null) {
                  break missingView;
              }

              id = R.id.lottieAnimationView;
              WalletSdkSSLottieView lottieAnimationView = (WalletSdkSSLottieView) ViewBindings.findChildViewById(rootView, id);
              if (lottieAnimationView == null) {
                  break missingView;
              }

              id = R.id.scrollview;
              WalletSdkCustomLockableScrollView scrollview = (WalletSdkCustomLockableScrollView) ViewBindings.findChildViewById(rootView, id);
              if (scrollview == null) {
                  break missingView;
              }

              // Reached only when all sixteen lookups returned non-null, so every @NonNull field
              // is truly non-null. The root is passed twice, once as rootView and once as
              // contentLayout.
              return new CardAcknowledgementBinding((ConstraintLayout) rootView, btnDone, guideline,
                      guidelineTopBgHeight, imgCard, layoutBgColoredFull, layoutBgColoredScrollable,
                      contentLayout, layoutWhiteBox, lblApplyCardDisclaimer,
                      lblApplyCardDisclaimerDivider, lblApplyCardTitle, lblCardName, lblSubtitle,
                      lblTitle, linearLayoutApplyCard, lottieAnimationView, scrollview);
          }
          // getResourceName gives the full name of the failing id in package:type/entry form. For
          // example, a missing btn_done yields a name ending in id/btn_done, which becomes the
          // tail of the exception message.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException(StringDecoder.copyValueOf("", 123).concat(missingId));
      } catch (CardAcknowledgementBindingFault fault) {
          return null;
      }
  }
}
