/*
 * Binds the card PIN entry activity layout, ss_activity_wallet_sdk_card_pin_entry, to typed fields
 * for the PIN field, its labels, images and the forgot-PIN button. inflate inflates the layout,
 * optionally attaches it and delegates to bind; bind finds ten child views and reuses the root
 * itself as rootContainer. Instead of throwing after each lookup, bind records the current id
 * before each search and breaks out of a labelled block at the first miss, so a single throw at
 * the end reports whichever id was missing.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.PinEntryEditText;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * Exposes the root twice, privately as rootLayout for getRoot and publicly as rootContainer; after
 * bind both hold the same ConstraintLayout instance.
 */
public final class CardPinEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final AppCompatButton btnForgotCardPin;

  @NonNull
  public final PinEntryEditText cardPinEntry;

  @NonNull
  public final ImageView iconCardPin;

  @NonNull
  public final ImageView imgCreditFasspay;

  @NonNull
  public final ImageView imgPartner;

  @NonNull
  public final ConstraintLayout layoutEntry;

  @NonNull
  public final TextView lblCardPinDescription;

  @NonNull
  public final TextView lblCardPinError;

  @NonNull
  public final TextView lblCardPinTitle;

  /**
   * Same object as rootLayout; bind fills both from the cast root view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Receives the ten views that were found plus the root twice; like every field here they are
   * final and fixed when bind runs.
   */
  private CardPinEntryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout bottomLinearLayout, @NonNull AppCompatButton btnForgotCardPin,
      @NonNull PinEntryEditText cardPinEntry, @NonNull ImageView iconCardPin,
      @NonNull ImageView imgCreditFasspay, @NonNull ImageView imgPartner,
      @NonNull ConstraintLayout layoutEntry, @NonNull TextView lblCardPinDescription,
      @NonNull TextView lblCardPinError, @NonNull TextView lblCardPinTitle,
      @NonNull ConstraintLayout rootContainer) {
    this.rootLayout = rootLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.btnForgotCardPin = btnForgotCardPin;
    this.cardPinEntry = cardPinEntry;
    this.iconCardPin = iconCardPin;
    this.imgCreditFasspay = imgCreditFasspay;
    this.imgPartner = imgPartner;
    this.layoutEntry = layoutEntry;
    this.lblCardPinDescription = lblCardPinDescription;
    this.lblCardPinError = lblCardPinError;
    this.lblCardPinTitle = lblCardPinTitle;
    this.rootContainer = rootContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardPinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (WalletCoreFaultE e) {
      return null;
    }
  }

  /**
   * Inflates unattached and adds the view by hand, so bind gets the inflated root and not the
   * parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CardPinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_card_pin_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout: once every lookup succeeds it is cast twice, once for the
   * root field and once for rootContainer.
   */
  @NonNull
  public static CardPinEntryBinding bind(@NonNull View rootView) {
    try {
      // Holds the id being looked up, so after a break it still names the view that was missing.
      int id;
      // Breaking out of this labelled block skips the return and falls through to the throw below;
      // only a full run of successful lookups returns.
      missingId: {
        // Each id is assigned before its lookup, so keep this assign-then-find order when adding
        // views, or the message would name the wrong id.
        id = R.id.bottom_linear_layout;
        LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLinearLayout == null) {
          break missingId;
        }

        id = R.id.btn_forgotCardPin;
        AppCompatButton btnForgotCardPin = ViewBindings.findChildViewById(rootView, id);
        if (btnForgotCardPin == null) {
          break missingId;
        }

        id = R.id.card_pin_entry;
        PinEntryEditText cardPinEntry = ViewBindings.findChildViewById(rootView, id);
        if (cardPinEntry == null) {
          break missingId;
        }

        id = R.id.icon_card_pin;
        ImageView iconCardPin = ViewBindings.findChildViewById(rootView, id);
        if (iconCardPin == null) {
          break missingId;
        }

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

        id = R.id.layout_entry;
        ConstraintLayout layoutEntry = ViewBindings.findChildViewById(rootView, id);
        if (layoutEntry == null) {
          break missingId;
        }

        id = R.id.lbl_card_pin_description;
        TextView lblCardPinDescription = ViewBindings.findChildViewById(rootView, id);
        if (lblCardPinDescription == null) {
          break missingId;
        }

        id = R.id.lbl_card_pin_error;
        TextView lblCardPinError = ViewBindings.findChildViewById(rootView, id);
        if (lblCardPinError == null) {
          break missingId;
        }

        id = R.id.lbl_card_pin_title;
        TextView lblCardPinTitle = ViewBindings.findChildViewById(rootView, id);
        if (lblCardPinTitle == null) {
          break missingId;
        }

        // Not looked up by id; it is the root view itself, so it can never be missing.
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;

        return new CardPinEntryBinding((ConstraintLayout) rootView, bottomLinearLayout,
            btnForgotCardPin, cardPinEntry, iconCardPin, imgCreditFasspay, imgPartner, layoutEntry,
            lblCardPinDescription, lblCardPinError, lblCardPinTitle, rootContainer);
      }
      // Example: if card_pin_entry is absent, the break happens with id still set to
      // R.id.card_pin_entry and its resource name ends the message; the two views before it were
      // found and the later ones were never searched.
      String missingId = rootView.getResources().getResourceName(id);
      // The message is a StringDecoder prefix followed by the missing view's resource name.
      throw new NullPointerException(StringDecoder.copyValueOf("",
          67).concat(missingId));
    } catch (WalletCoreFaultE e) {
      return null;

    }
  }

}
