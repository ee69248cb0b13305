/*
 * Holds typed references to the views of the apply-new-card fragment layout, so callers reach them
 * as fields instead of looking up ids again. Callers get an instance from inflate, which inflates
 * ss_fragment_wallet_sdk_apply_new_card, optionally adds it to a parent and passes the view to
 * bind; bind can also be called directly on a view that is already inflated. bind looks up fifteen
 * child views by id, stops at the first one that is absent with a NullPointerException naming its
 * resource, and passes all of them with the root to the private constructor. Every field is final,
 * so the binding keeps the views it found when it was bound.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableEditText;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableTextInputLayout;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; instances exist only
 * through bind, because the constructor is private.
 */
public final class ApplyNewCardBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot; bind casts the root view
   * to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Found by R.id.btn_next; like every public view field here it is non-null once bind returns,
   * because bind throws on any missing id.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgSelectedCardImage;

  @NonNull
  public final TextView lblInstruction;

  @NonNull
  public final TextView lblOnboardSelectionSubtitle;

  @NonNull
  public final TextView lblOnboardSelectionTitle;

  @NonNull
  public final TextView lblSelectedCardName;

  /**
   * The LinearLayout with id main_layout, a child distinct from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Looked up under the id til_cardholde_name_edit_text, spelled that way in R.id; it pairs by
   * name with tilCardholderName, but each is found independently by its own id.
   */
  @NonNull
  public final SSCustomClearableEditText tilCardholderNameEditText;

  @NonNull
  public final SSCustomClearableTextInputLayout tilCardholderName;

  /**
   * For company name the layout field comes before its edit text, the reverse of the cardholder
   * pair above; the constructor and the call in bind follow this same order, and because
   * neighbouring parameters share a type, swapping two arguments of the same type would compile
   * yet store the wrong view.
   */
  @NonNull
  public final SSCustomClearableTextInputLayout tilCompanyName;

  @NonNull
  public final SSCustomClearableEditText tilCompanyNameEditText;

  @NonNull
  public final SSCustomClearableTextInputLayout tilCustomerId;

  @NonNull
  public final SSCustomClearableEditText tilCustomerIdEditText;

  @NonNull
  public final SSCustomClearableTextInputLayout tilCustomerOptionalField;

  @NonNull
  public final SSCustomClearableEditText tilCustomerOptionalFieldEditText;

  /**
   * Only stores views that bind has already found and checked, so nothing here validates its
   * arguments; being private, it is reached only through bind.
   */
  private ApplyNewCardBinding(@NonNull FrameLayout rootLayout, @NonNull Button btnNext,
      @NonNull ImageView imgSelectedCardImage, @NonNull TextView lblInstruction,
      @NonNull TextView lblOnboardSelectionSubtitle, @NonNull TextView lblOnboardSelectionTitle,
      @NonNull TextView lblSelectedCardName, @NonNull LinearLayout mainLayout,
      @NonNull SSCustomClearableEditText tilCardholderNameEditText,
      @NonNull SSCustomClearableTextInputLayout tilCardholderName,
      @NonNull SSCustomClearableTextInputLayout tilCompanyName,
      @NonNull SSCustomClearableEditText tilCompanyNameEditText,
      @NonNull SSCustomClearableTextInputLayout tilCustomerId,
      @NonNull SSCustomClearableEditText tilCustomerIdEditText,
      @NonNull SSCustomClearableTextInputLayout tilCustomerOptionalField,
      @NonNull SSCustomClearableEditText tilCustomerOptionalFieldEditText) {
    this.rootLayout = rootLayout;
    this.btnNext = btnNext;
    this.imgSelectedCardImage = imgSelectedCardImage;
    this.lblInstruction = lblInstruction;
    this.lblOnboardSelectionSubtitle = lblOnboardSelectionSubtitle;
    this.lblOnboardSelectionTitle = lblOnboardSelectionTitle;
    this.lblSelectedCardName = lblSelectedCardName;
    this.mainLayout = mainLayout;
    this.tilCardholderNameEditText = tilCardholderNameEditText;
    this.tilCardholderName = tilCardholderName;
    this.tilCompanyName = tilCompanyName;
    this.tilCompanyNameEditText = tilCompanyNameEditText;
    this.tilCustomerId = tilCustomerId;
    this.tilCustomerIdEditText = tilCustomerIdEditText;
    this.tilCustomerOptionalField = tilCustomerOptionalField;
    this.tilCustomerOptionalFieldEditText = tilCustomerOptionalFieldEditText;
  }

  /**
   * Returns the same view that bind received, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience form with no parent: the layout is inflated without parent layout params and is
   * never attached.
   */
  @NonNull
  public static ApplyNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (WalletCoreFaultF e) {
      return null;
    }
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the view by hand:
   * LayoutInflater.inflate returns the parent when it attaches, while bind needs the inflated root
   * itself. Passing parent still lets the inflater build layout params suited to that parent.
   */
  @NonNull
  public static ApplyNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ss_fragment_wallet_sdk_apply_new_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Checks each view right after its lookup, in field order, so the first absent id is the one
   * reported and later lookups do not run. rootView must be a FrameLayout because the final step
   * casts it; any other type throws ClassCastException, but only after all fifteen lookups
   * succeed.
   */
  @NonNull
  public static ApplyNewCardBinding bind(@NonNull View rootView) {
    // R.id.btn_next: Button btnNext;
    final Button btnNext = ViewBindings.findChildViewById(rootView, R.id.btn_next);

    // ViewBindings.findChildViewById returns null when no view with this id exists under rootView,
    // for example when the layout no longer declares the id.
    if (btnNext == null){
      // getResourceName turns the numeric id into its full resource name, so the message names the
      // view rather than printing a number.
      String missingId = rootView.getResources().getResourceName(R.id.btn_next);
      // The message is a StringDecoder prefix followed by the resource name; every check in this
      // method builds it with the same prefix call.
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.img_selected_card_image: ImageView imgSelectedCardImage;
    final ImageView imgSelectedCardImage = ViewBindings.findChildViewById(rootView, R.id.img_selected_card_image);

    if (imgSelectedCardImage == null){
      String missingId = rootView.getResources().getResourceName(R.id.img_selected_card_image);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.lbl_instruction: TextView lblInstruction;
    final TextView lblInstruction = ViewBindings.findChildViewById(rootView, R.id.lbl_instruction);

    if (lblInstruction == null){
      String missingId = rootView.getResources().getResourceName(R.id.lbl_instruction);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.lbl_onboard_selection_subtitle: TextView lblOnboardSelectionSubtitle;
    final TextView lblOnboardSelectionSubtitle = ViewBindings.findChildViewById(rootView, R.id.lbl_onboard_selection_subtitle);

    if (lblOnboardSelectionSubtitle == null){
      String missingId = rootView.getResources().getResourceName(R.id.lbl_onboard_selection_subtitle);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.lbl_onboard_selection_title: TextView lblOnboardSelectionTitle;
    final TextView lblOnboardSelectionTitle = ViewBindings.findChildViewById(rootView, R.id.lbl_onboard_selection_title);

    if (lblOnboardSelectionTitle == null){
      String missingId = rootView.getResources().getResourceName(R.id.lbl_onboard_selection_title);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.lbl_selected_card_name: TextView lblSelectedCardName;
    final TextView lblSelectedCardName = ViewBindings.findChildViewById(rootView, R.id.lbl_selected_card_name);

    if (lblSelectedCardName == null){
      String missingId = rootView.getResources().getResourceName(R.id.lbl_selected_card_name);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.main_layout: LinearLayout mainLayout;
    final LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.main_layout);

    if (mainLayout == null){
      String missingId = rootView.getResources().getResourceName(R.id.main_layout);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.til_cardholde_name_edit_text: SSCustomClearableEditText tilCardholderNameEditText;
    final SSCustomClearableEditText tilCardholderNameEditText = ViewBindings.findChildViewById(rootView, R.id.til_cardholde_name_edit_text);

    // The id keeps the spelling til_cardholde_name_edit_text; renaming it in the layout without
    // changing it here makes bind throw at this check.
    if (tilCardholderNameEditText == null){
      String missingId = rootView.getResources().getResourceName(R.id.til_cardholde_name_edit_text);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.til_cardholder_name: SSCustomClearableTextInputLayout tilCardholderName;
    final SSCustomClearableTextInputLayout tilCardholderName = ViewBindings.findChildViewById(rootView, R.id.til_cardholder_name);

    if (tilCardholderName == null){
      String missingId = rootView.getResources().getResourceName(R.id.til_cardholder_name);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.til_company_name: SSCustomClearableTextInputLayout tilCompanyName;
    final SSCustomClearableTextInputLayout tilCompanyName = ViewBindings.findChildViewById(rootView, R.id.til_company_name);

    if (tilCompanyName == null){
      String missingId = rootView.getResources().getResourceName(R.id.til_company_name);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.til_company_name_edit_text: SSCustomClearableEditText tilCompanyNameEditText;
    final SSCustomClearableEditText tilCompanyNameEditText = ViewBindings.findChildViewById(rootView, R.id.til_company_name_edit_text);

    if (tilCompanyNameEditText == null){
      String missingId = rootView.getResources().getResourceName(R.id.til_company_name_edit_text);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.til_customer_id: SSCustomClearableTextInputLayout tilCustomerId;
    final SSCustomClearableTextInputLayout tilCustomerId = ViewBindings.findChildViewById(rootView, R.id.til_customer_id);

    if (tilCustomerId == null){
      String missingId = rootView.getResources().getResourceName(R.id.til_customer_id);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.til_customer_id_edit_text: SSCustomClearableEditText tilCustomerIdEditText;
    final SSCustomClearableEditText tilCustomerIdEditText = ViewBindings.findChildViewById(rootView, R.id.til_customer_id_edit_text);

    if (tilCustomerIdEditText == null){
      String missingId = rootView.getResources().getResourceName(R.id.til_customer_id_edit_text);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.til_customer_optional_field: SSCustomClearableTextInputLayout tilCustomerOptionalField;
    final SSCustomClearableTextInputLayout tilCustomerOptionalField = ViewBindings.findChildViewById(rootView, R.id.til_customer_optional_field);

    if (tilCustomerOptionalField == null){
      String missingId = rootView.getResources().getResourceName(R.id.til_customer_optional_field);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    // R.id.til_customer_optional_field_edit_text: SSCustomClearableEditText tilCustomerOptionalFieldEditText;
    final SSCustomClearableEditText tilCustomerOptionalFieldEditText = ViewBindings.findChildViewById(rootView, R.id.til_customer_optional_field_edit_text);

    // Last check; getting past it means all fifteen views exist, so the constructor receives only
    // non-null views.
    if (tilCustomerOptionalFieldEditText == null){
      String missingId = rootView.getResources().getResourceName(R.id.til_customer_optional_field_edit_text);
      throw new NullPointerException(StringDecoder.copyValueOf("", 28)
          .concat(missingId));
    }

    //noinspection ConstantConditions
    return new ApplyNewCardBinding((FrameLayout) rootView, btnNext, imgSelectedCardImage, lblInstruction, lblOnboardSelectionSubtitle, lblOnboardSelectionTitle, lblSelectedCardName, mainLayout, tilCardholderNameEditText, tilCardholderName, tilCompanyName, tilCompanyNameEditText, tilCustomerId, tilCustomerIdEditText, tilCustomerOptionalField, tilCustomerOptionalFieldEditText);

  }
}
