/*
 * Binds the views of the ss_activity_wallet_sdk_cdcvm layout to typed final fields: a
 * PinEntryEditText, three text labels, a button, three images and two containers. inflate inflates
 * the layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all ten are found. The root view is stored twice, as rootView
 * returned by getRoot and as the public rootLayout, and it must be a ConstraintLayout. An
 * SdkBindingException from either path becomes a null return, so callers must handle null.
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

public final class CdcvmActivityBinding implements ViewBinding {
  /**
   * Same object as rootLayout; this is the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final AppCompatButton forgotPinButton;

  @NonNull
  public final PinEntryEditText pinEntry;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView creditFasspayImage;

  @NonNull
  public final ImageView partnerImage;

  @NonNull
  public final ConstraintLayout entryLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView titleText;

  /**
   * The root view itself, not a child looked up by id; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private CdcvmActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLinearLayout, @NonNull AppCompatButton forgotPinButton,
      @NonNull PinEntryEditText pinEntry, @NonNull ImageView cardIcon,
      @NonNull ImageView creditFasspayImage, @NonNull ImageView partnerImage,
      @NonNull ConstraintLayout entryLayout, @NonNull TextView descriptionText,
      @NonNull TextView errorText, @NonNull TextView titleText,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.forgotPinButton = forgotPinButton;
    this.pinEntry = pinEntry;
    this.cardIcon = cardIcon;
    this.creditFasspayImage = creditFasspayImage;
    this.partnerImage = partnerImage;
    this.entryLayout = entryLayout;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static CdcvmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      // Inflates with no parent, so the root gets no layout params from a container and is not
      // attached anywhere.
      return inflate(inflater, null, false);
    } catch (SdkBindingException bindingException) {
      return null;
    }
  }

  @Nullable
  public static CdcvmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_cdcvm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CdcvmActivityBinding bind(@NonNull View rootView) {
    try {
      int id;
      // Each step assigns id before its lookup, so when a break leaves the labeled block, id names
      // the first missing child. Example: if the PIN entry is absent, the bottom layout and
      // forgot-PIN button are found, the break happens with id set to R.id.cdcvm_pin_entry, and
      // the later lookups are skipped.
      missingId: {
        id = R.id.bottom_linear_layout;
        LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLinearLayout == null) {
          break missingId;
        }

        id = R.id.btn_cdcvm_forgotUserPin;
        AppCompatButton forgotPinButton = ViewBindings.findChildViewById(rootView, id);
        if (forgotPinButton == null) {
          break missingId;
        }

        id = R.id.cdcvm_pin_entry;
        PinEntryEditText pinEntry = ViewBindings.findChildViewById(rootView, id);
        if (pinEntry == null) {
          break missingId;
        }

        id = R.id.icon_cdcvm;
        ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
        if (cardIcon == null) {
          break missingId;
        }

        id = R.id.img_credit_fasspay;
        ImageView creditFasspayImage = ViewBindings.findChildViewById(rootView, id);
        if (creditFasspayImage == null) {
          break missingId;
        }

        id = R.id.img_partner;
        ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
        if (partnerImage == null) {
          break missingId;
        }

        id = R.id.layout_entry;
        ConstraintLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
        if (entryLayout == null) {
          break missingId;
        }

        id = R.id.lbl_cdcvm_description;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
          break missingId;
        }

        id = R.id.lbl_cdcvm_error;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
          break missingId;
        }

        id = R.id.lbl_cdcvm_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        // The root needs no lookup; the cast throws ClassCastException if the layout's root is not
        // a ConstraintLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        return new CdcvmActivityBinding((ConstraintLayout) rootView, bottomLinearLayout,
            forgotPinButton, pinEntry, cardIcon, creditFasspayImage, partnerImage, entryLayout,
            descriptionText, errorText, titleText, rootLayout);
      }
      // Reached only through a break: the missing id's resource name is appended to a decoded
      // message prefix and thrown as a NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.copyValueOf("",50).concat(missingId));
    } catch (SdkBindingException bindingException) {
      return null;
    }
  }
}
