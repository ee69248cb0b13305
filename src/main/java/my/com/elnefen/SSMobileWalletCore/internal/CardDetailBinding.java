/*
 * Builds typed references to the views of the ss_activity_wallet_sdk_card_detail layout: card
 * entry fields, buttons, disclaimer and favourite views. inflate creates the view tree and hands
 * its root to bind. bind looks up each child by id in a fixed order and calls the constructor only
 * when every lookup succeeds. On the first failed lookup, bind throws a NullPointerException that
 * names that id. Both bind and the one-argument inflate turn a WalletCameraException2 into a null
 * result, so callers of either must handle null.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class CardDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under add_favourite_layout. The text under lbl_add_to_favourite is held separately in
   * addToFavouriteLabel.
   */
  @NonNull
  public final LinearLayout addFavouriteLayout;

  /**
   * Edit text under txt_card_detail_card_number. The matching TextInputLayout from
   * til_card_detail_card_number is a separate field, and bind needs both to succeed.
   */
  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextInputLayout cardNumberInputLayout;

  @NonNull
  public final ImageView cardTypeImage;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final LinearLayout checkBoxLayout;

  /**
   * Holds the same object as rootView. bind assigns it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Typed AppCompatButton, so the view under btn_card_detail_submit must be that class or a
   * subclass, or the assignment in bind fails its cast.
   */
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Comes from layout_disclaimer, while disclaimerLayout below comes from disclaimer_layout; the
   * two are distinct ids.
   */
  @NonNull
  public final LinearLayout disclaimerContainer;

  @NonNull
  public final LinearLayout disclaimerLayout;

  @NonNull
  public final TextView disclaimerLinkLabel;

  @NonNull
  public final ImageView disclaimerSelectedIcon;

  @NonNull
  public final TextView disclaimerDescriptionLabel;

  @NonNull
  public final RelativeLayout cardNumberLayout;

  @NonNull
  public final TextInputEditText holderNameInput;

  @NonNull
  public final TextInputLayout holderNameInputLayout;

  @NonNull
  public final TextInputEditText issueDateInput;

  @NonNull
  public final TextInputLayout issueDateInputLayout;

  @NonNull
  public final TextInputEditText mobileNumberInput;

  @NonNull
  public final TextInputLayout mobileNumberInputLayout;

  @NonNull
  public final ImageView poweredByLogo;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView addToFavouriteLabel;

  /**
   * Private, so instances come only from bind, which checks every view for null before calling it.
   * The constructor stores its arguments without checks.
   */
  private CardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addFavouriteLayout, @NonNull TextInputEditText cardNumberInput,
      @NonNull TextInputLayout cardNumberInputLayout, @NonNull ImageView cardTypeImage,
      @NonNull ImageButton cameraButton, @NonNull LinearLayout checkBoxLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatButton submitButton,
      @NonNull LinearLayout disclaimerContainer, @NonNull LinearLayout disclaimerLayout,
      @NonNull TextView disclaimerLinkLabel, @NonNull ImageView disclaimerSelectedIcon,
      @NonNull TextView disclaimerDescriptionLabel, @NonNull RelativeLayout cardNumberLayout,
      @NonNull TextInputEditText holderNameInput, @NonNull TextInputLayout holderNameInputLayout,
      @NonNull TextInputEditText issueDateInput, @NonNull TextInputLayout issueDateInputLayout,
      @NonNull TextInputEditText mobileNumberInput,
      @NonNull TextInputLayout mobileNumberInputLayout, @NonNull ImageView poweredByLogo,
      @NonNull ImageView selectedImage, @NonNull TextView addToFavouriteLabel) {
    this.rootView = rootView;
    this.addFavouriteLayout = addFavouriteLayout;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberInputLayout = cardNumberInputLayout;
    this.cardTypeImage = cardTypeImage;
    this.cameraButton = cameraButton;
    this.checkBoxLayout = checkBoxLayout;
    this.containerLayout = containerLayout;
    this.submitButton = submitButton;
    this.disclaimerContainer = disclaimerContainer;
    this.disclaimerLayout = disclaimerLayout;
    this.disclaimerLinkLabel = disclaimerLinkLabel;
    this.disclaimerSelectedIcon = disclaimerSelectedIcon;
    this.disclaimerDescriptionLabel = disclaimerDescriptionLabel;
    this.cardNumberLayout = cardNumberLayout;
    this.holderNameInput = holderNameInput;
    this.holderNameInputLayout = holderNameInputLayout;
    this.issueDateInput = issueDateInput;
    this.issueDateInputLayout = issueDateInputLayout;
    this.mobileNumberInput = mobileNumberInput;
    this.mobileNumberInputLayout = mobileNumberInputLayout;
    this.poweredByLogo = poweredByLogo;
    this.selectedImage = selectedImage;
    this.addToFavouriteLabel = addToFavouriteLabel;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. A WalletCameraException2 from the overload below becomes a null result.
   */
  @Nullable
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (WalletCameraException2 e) {
      return null;
    }
  }

  /**
   * Passes attachToRoot false so that LayoutInflater returns the layout's own root rather than
   * parent, while still using parent, when given, to build layout params. The root is then
   * attached by hand with addView, so bind always receives the layout root. Pass attachToParent
   * true only with a non-null parent, since addView is called on it directly.
   */
  @Nullable
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id and breaks out of the labelled block on null. After the
   * block, id therefore names the first missing view in lookup order. The error below is reached
   * only through such a break.
   */
  @Nullable
  public static CardDetailBinding bind(@NonNull View rootView) {
    try {
      // Declared outside the block so that its last value survives a break and can be turned into
      // a resource name below.
      int id;
      // A missing view leaves this block with its id for the error below.
      missingId: {
        // Example: if add_favourite_layout is found but btn_card_detail_camera is not, id holds
        // R.id.btn_card_detail_camera at the break, and the error names that view.
        id = R.id.add_favourite_layout;
        // findChildViewById searches the descendants of rootView and returns null when no view has
        // the id, which is the case every check below handles.
        LinearLayout addFavouriteLayout = ViewBindings.findChildViewById(rootView, id);
        if (addFavouriteLayout == null) {
          break missingId;
        }

        id = R.id.btn_card_detail_camera;
        ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
        if (cameraButton == null) {
          break missingId;
        }

        id = R.id.btn_card_detail_submit;
        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
          break missingId;
        }

        id = R.id.check_box_layout;
        LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
        if (checkBoxLayout == null) {
          break missingId;
        }

        id = R.id.disclaimer_layout;
        LinearLayout disclaimerLayout = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerLayout == null) {
          break missingId;
        }

        id = R.id.disclaimer_selected;
        ImageView disclaimerSelectedIcon = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerSelectedIcon == null) {
          break missingId;
        }

        id = R.id.img_bindcard_card_type;
        ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, id);
        if (cardTypeImage == null) {
          break missingId;
        }

        id = R.id.img_card_detail_poweredby_logo;
        ImageView poweredByLogo = ViewBindings.findChildViewById(rootView, id);
        if (poweredByLogo == null) {
          break missingId;
        }

        id = R.id.img_selected;
        ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
        if (selectedImage == null) {
          break missingId;
        }

        id = R.id.layout_card_detail_card_number;
        RelativeLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
        if (cardNumberLayout == null) {
          break missingId;
        }

        id = R.id.layout_disclaimer;
        LinearLayout disclaimerContainer = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerContainer == null) {
          break missingId;
        }

        id = R.id.lbl_add_to_favourite;
        TextView addToFavouriteLabel = ViewBindings.findChildViewById(rootView, id);
        if (addToFavouriteLabel == null) {
          break missingId;
        }

        id = R.id.lbl_disclaimer_description;
        TextView disclaimerDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerDescriptionLabel == null) {
          break missingId;
        }

        id = R.id.lbl_link_card_disclaimer;
        TextView disclaimerLinkLabel = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerLinkLabel == null) {
          break missingId;
        }

        // No id lookup here: the container is the root itself. This cast cannot report a missing
        // id, but it fails with ClassCastException if rootView is another type.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;

        id = R.id.til_card_detail_card_number;
        TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (cardNumberInputLayout == null) {
          break missingId;
        }

        id = R.id.til_card_detail_holder_name;
        TextInputLayout holderNameInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (holderNameInputLayout == null) {
          break missingId;
        }

        id = R.id.til_card_detail_issue_date;
        TextInputLayout issueDateInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (issueDateInputLayout == null) {
          break missingId;
        }

        id = R.id.til_card_detail_mobile_number;
        TextInputLayout mobileNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (mobileNumberInputLayout == null) {
          break missingId;
        }

        id = R.id.txt_card_detail_card_number;
        TextInputEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
        if (cardNumberInput == null) {
          break missingId;
        }

        id = R.id.txt_card_detail_holder_name;
        TextInputEditText holderNameInput = ViewBindings.findChildViewById(rootView, id);
        if (holderNameInput == null) {
          break missingId;
        }

        id = R.id.txt_card_detail_issue_date;
        TextInputEditText issueDateInput = ViewBindings.findChildViewById(rootView, id);
        if (issueDateInput == null) {
          break missingId;
        }

        id = R.id.txt_card_detail_mobile_number;
        TextInputEditText mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
        if (mobileNumberInput == null) {
          break missingId;
        }

        // Reached only when all 22 id lookups returned non-null views.
        return new CardDetailBinding((ConstraintLayout) rootView, addFavouriteLayout, cardNumberInput,
            cardNumberInputLayout, cardTypeImage, cameraButton, checkBoxLayout, containerLayout,
            submitButton, disclaimerContainer, disclaimerLayout, disclaimerLinkLabel,
            disclaimerSelectedIcon, disclaimerDescriptionLabel, cardNumberLayout, holderNameInput,
            holderNameInputLayout, issueDateInput, issueDateInputLayout, mobileNumberInput,
            mobileNumberInputLayout, poweredByLogo, selectedImage, addToFavouriteLabel);
      }
      // getResourceName turns the numeric id into its package:type/entry form, so the message
      // names the view instead of giving a number.
      String missingId = rootView.getResources().getResourceName(id);
      // Appends that name to the text from StringDecoder.copyValueOf. A layout lacking any
      // required view therefore fails here, not at a later use of a field.
      throw new NullPointerException(StringDecoder.copyValueOf("", 81).concat(missingId));
    } catch (WalletCameraException2 e) {
      // Any WalletCameraException2 thrown inside the try ends here as a null binding.
      return null;
    }
  }
}
