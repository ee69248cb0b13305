/*
 * Holds typed references to the views of R.layout.ss_activity_wallet_sdk_confirmation_page, so
 * callers read fields instead of searching by id. The two inflate methods build the view hierarchy
 * and hand its root to bind. bind looks up each child by resource id in a fixed order and calls
 * the private constructor only after every lookup has succeeded. If a lookup fails, bind stops at
 * that id and throws a NullPointerException naming it. A ConfirmationPageBindingException raised
 * inside the guarded calls becomes a null return, and the root must be a ConstraintLayout because
 * it is cast and reused as contentLayout.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableEditText;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableTextInputLayout;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * Instances exist only through bind because the constructor is private. Once one is built, every
 * field is non-null and points into the single hierarchy under rootView.
 */
public final class ConfirmationPageBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind stores this same object in contentLayout too, so both fields
   * name one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.form_main_layout. Like every field below except contentLayout, it is a
   * descendant of rootView that bind finds by id.
   */
  @NonNull
  public final LinearLayout formMainLayout;

  @NonNull
  public final LinearLayout layoutFootnote;

  /**
   * Bound from R.id.sdk_confirmation_page_btn_submit. The field name does not follow the id, so
   * renaming either one means editing the matching lookup in bind.
   */
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Bound from R.id.sdk_confirmation_page_disclaimer_icon, and footerDisclaimer below from
   * R.id.sdk_confirmation_page_footer_disclaimer.
   */
  @NonNull
  public final ImageView disclaimerIcon;

  @NonNull
  public final TextView footerDisclaimer;

  @NonNull
  public final LinearLayout layoutAddress;

  /**
   * Bound from R.id.sdk_confirmation_page_layout_scrollview. Because bind assigns the lookup to a
   * ScrollView variable, the view in the layout must be a ScrollView or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ScrollView layoutScrollview;

  @NonNull
  public final LinearLayout layoutAdditionalInformation;

  /**
   * Not looked up by id. bind fills it with rootView cast to ConstraintLayout, so it is the same
   * instance getRoot returns, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the btn_business_dropdown id. It and the next two buttons use the
   * sdk_confirmation_page_section_additional_information_ id prefix.
   */
  @NonNull
  public final ImageButton btnBusinessDropdown;

  @NonNull
  public final ImageButton btnOccupationDropdown;

  @NonNull
  public final ImageButton btnPurposeDropdown;

  /**
   * Bound from the et_business id. This field and the five SSCustomClearableEditText fields after
   * it are looked up in bind in this same declaration order.
   */
  @NonNull
  public final SSCustomClearableEditText etBusiness;

  @NonNull
  public final SSCustomClearableEditText etBusinessOthersValue;

  @NonNull
  public final SSCustomClearableEditText etOccupation;

  @NonNull
  public final SSCustomClearableEditText etOccupationOthersValue;

  @NonNull
  public final SSCustomClearableEditText etPurposeOfUsage;

  @NonNull
  public final SSCustomClearableEditText etPurposeOfUsageValue;

  /**
   * Bound from the purpose_of_usage_view id. It is the only RelativeLayout this binding holds.
   */
  @NonNull
  public final RelativeLayout purposeOfUsageView;

  /**
   * Bound from the til_business id. This field and the five SSCustomClearableTextInputLayout
   * fields after it carry the same suffixes, in the same order, as the edit fields above.
   */
  @NonNull
  public final SSCustomClearableTextInputLayout tilBusiness;

  @NonNull
  public final SSCustomClearableTextInputLayout tilBusinessOthersValue;

  @NonNull
  public final SSCustomClearableTextInputLayout tilOccupation;

  @NonNull
  public final SSCustomClearableTextInputLayout tilOccupationOthersValue;

  @NonNull
  public final SSCustomClearableTextInputLayout tilPurposeOfUsage;

  @NonNull
  public final SSCustomClearableTextInputLayout tilPurposeOfUsageValue;

  @NonNull
  public final TextView sectionAdditionalInformationTitle;

  /**
   * From here on the ids use the sdk_confirmation_page_section_address_ prefix. That group holds
   * one state dropdown button, five edit fields, five input layouts and the section title.
   */
  @NonNull
  public final ImageButton btnStateDropdown;

  @NonNull
  public final SSCustomClearableEditText etAddressCity;

  @NonNull
  public final SSCustomClearableEditText etAddressOne;

  @NonNull
  public final SSCustomClearableEditText etAddressPostal;

  @NonNull
  public final SSCustomClearableEditText etAddressState;

  @NonNull
  public final SSCustomClearableEditText etAddressTwo;

  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressCity;

  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressOne;

  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressPostal;

  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressState;

  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressTwo;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.sdk_image_confirmation_img_credit, whose prefix differs from the
   * sdk_confirmation_page_ ids around it. It is the last lookup bind makes.
   */
  @NonNull
  public final ImageView imgCredit;

  /**
   * Private, so only bind builds a binding. It does no null checks of its own and relies on bind
   * having checked each lookup. Many parameters share a type, so two swapped arguments in bind
   * would still compile and bind the wrong views.
   */
  private ConfirmationPageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout formMainLayout,
      @NonNull LinearLayout layoutFootnote, @NonNull AppCompatButton submitButton,
      @NonNull ImageView disclaimerIcon, @NonNull TextView footerDisclaimer,
      @NonNull LinearLayout layoutAddress, @NonNull ScrollView layoutScrollview,
      @NonNull LinearLayout layoutAdditionalInformation, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageButton btnBusinessDropdown, @NonNull ImageButton btnOccupationDropdown,
      @NonNull ImageButton btnPurposeDropdown, @NonNull SSCustomClearableEditText etBusiness,
      @NonNull SSCustomClearableEditText etBusinessOthersValue,
      @NonNull SSCustomClearableEditText etOccupation,
      @NonNull SSCustomClearableEditText etOccupationOthersValue,
      @NonNull SSCustomClearableEditText etPurposeOfUsage,
      @NonNull SSCustomClearableEditText etPurposeOfUsageValue,
      @NonNull RelativeLayout purposeOfUsageView,
      @NonNull SSCustomClearableTextInputLayout tilBusiness,
      @NonNull SSCustomClearableTextInputLayout tilBusinessOthersValue,
      @NonNull SSCustomClearableTextInputLayout tilOccupation,
      @NonNull SSCustomClearableTextInputLayout tilOccupationOthersValue,
      @NonNull SSCustomClearableTextInputLayout tilPurposeOfUsage,
      @NonNull SSCustomClearableTextInputLayout tilPurposeOfUsageValue,
      @NonNull TextView sectionAdditionalInformationTitle,
      @NonNull ImageButton btnStateDropdown, @NonNull SSCustomClearableEditText etAddressCity,
      @NonNull SSCustomClearableEditText etAddressOne, @NonNull SSCustomClearableEditText etAddressPostal,
      @NonNull SSCustomClearableEditText etAddressState,
      @NonNull SSCustomClearableEditText etAddressTwo,
      @NonNull SSCustomClearableTextInputLayout tilAddressCity,
      @NonNull SSCustomClearableTextInputLayout tilAddressOne,
      @NonNull SSCustomClearableTextInputLayout tilAddressPostal,
      @NonNull SSCustomClearableTextInputLayout tilAddressState,
      @NonNull SSCustomClearableTextInputLayout tilAddressTwo, @NonNull TextView addressTitle,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView imgCredit) {
    // Each assignment keeps the reference bind passed. Nothing here copies or wraps a view, so
    // fields and hierarchy stay the same objects.
    this.rootView = rootView;
    this.formMainLayout = formMainLayout;
    this.layoutFootnote = layoutFootnote;
    this.submitButton = submitButton;
    this.disclaimerIcon = disclaimerIcon;
    this.footerDisclaimer = footerDisclaimer;
    this.layoutAddress = layoutAddress;
    this.layoutScrollview = layoutScrollview;
    this.layoutAdditionalInformation = layoutAdditionalInformation;
    this.contentLayout = contentLayout;
    this.btnBusinessDropdown = btnBusinessDropdown;
    this.btnOccupationDropdown = btnOccupationDropdown;
    this.btnPurposeDropdown = btnPurposeDropdown;
    this.etBusiness = etBusiness;
    this.etBusinessOthersValue = etBusinessOthersValue;
    this.etOccupation = etOccupation;
    this.etOccupationOthersValue = etOccupationOthersValue;
    this.etPurposeOfUsage = etPurposeOfUsage;
    this.etPurposeOfUsageValue = etPurposeOfUsageValue;
    this.purposeOfUsageView = purposeOfUsageView;
    this.tilBusiness = tilBusiness;
    this.tilBusinessOthersValue = tilBusinessOthersValue;
    this.tilOccupation = tilOccupation;
    this.tilOccupationOthersValue = tilOccupationOthersValue;
    this.tilPurposeOfUsage = tilPurposeOfUsage;
    this.tilPurposeOfUsageValue = tilPurposeOfUsageValue;
    this.sectionAdditionalInformationTitle = sectionAdditionalInformationTitle;
    this.btnStateDropdown = btnStateDropdown;
    this.etAddressCity = etAddressCity;
    this.etAddressOne = etAddressOne;
    this.etAddressPostal = etAddressPostal;
    this.etAddressState = etAddressState;
    this.etAddressTwo = etAddressTwo;
    this.tilAddressCity = tilAddressCity;
    this.tilAddressOne = tilAddressOne;
    this.tilAddressPostal = tilAddressPostal;
    this.tilAddressState = tilAddressState;
    this.tilAddressTwo = tilAddressTwo;
    this.addressTitle = addressTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.imgCredit = imgCredit;
  }

  /**
   * Returns the ConstraintLayout that bind received, the same object as contentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element are not turned
   * into layout params. A ConfirmationPageBindingException from the call below becomes null; any
   * other exception propagates.
   */
  @Nullable
  public static ConfirmationPageBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ConfirmationPageBindingException e) {
      return null;
    }
  }

  @Nullable
  public static ConfirmationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent without
    // attaching. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_confirmation_page, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      // addView runs before bind. If bind then throws, the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns null only when a ConfirmationPageBindingException is caught. A missing view instead
   * throws the NullPointerException built after the labeled block, which this catch does not
   * handle. A root that is not a ConstraintLayout throws ClassCastException at the cast.
   */
  @Nullable
  public static ConfirmationPageBinding bind(@NonNull View rootView) {
    try {
      // Declared outside the block and reassigned before each lookup, so after a break it still
      // holds the id that was not found.
      int id;
      // Each failed lookup breaks out of this labeled block to the error path, while a full pass
      // returns from inside it, so the code after the block runs only on failure. Example: if
      // form_main_layout is found but layout_footnote is not, id equals R.id.layout_footnote at
      // the break and the message names that resource.
      missingId: {
        id = R.id.form_main_layout;
        // findChildViewById searches the views under rootView, not rootView itself, and yields
        // null when none of them has the id. Its result type is taken from the variable, so a view
        // of another class fails with ClassCastException.
        LinearLayout formMainLayout = ViewBindings.findChildViewById(rootView, id);
        if (formMainLayout == null) {
          break missingId;
        }

        id = R.id.layout_footnote;
        LinearLayout layoutFootnote = ViewBindings.findChildViewById(rootView, id);
        if (layoutFootnote == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_btn_submit;
        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_disclaimer_icon;
        ImageView disclaimerIcon = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerIcon == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_footer_disclaimer;
        TextView footerDisclaimer = ViewBindings.findChildViewById(rootView, id);
        if (footerDisclaimer == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_layout_address;
        LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
        if (layoutAddress == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_layout_scrollview;
        ScrollView layoutScrollview = ViewBindings.findChildViewById(rootView, id);
        if (layoutScrollview == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_layout_section_additional_information;
        LinearLayout layoutAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
        if (layoutAdditionalInformation == null) {
          break missingId;
        }

        // Cast rather than looked up. A root of another class fails here with ClassCastException,
        // after the eight lookups above have passed.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = R.id.sdk_confirmation_page_section_additional_information_btn_business_dropdown;
        ImageButton btnBusinessDropdown = ViewBindings.findChildViewById(rootView, id);
        if (btnBusinessDropdown == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_btn_occupation_dropdown;
        ImageButton btnOccupationDropdown = ViewBindings.findChildViewById(rootView, id);
        if (btnOccupationDropdown == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_btn_purpose_dropdown;
        ImageButton btnPurposeDropdown = ViewBindings.findChildViewById(rootView, id);
        if (btnPurposeDropdown == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_et_business;
        SSCustomClearableEditText etBusiness = ViewBindings.findChildViewById(rootView, id);
        if (etBusiness == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_et_business_others_value;
        SSCustomClearableEditText etBusinessOthersValue = ViewBindings.findChildViewById(rootView, id);
        if (etBusinessOthersValue == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_et_occupation;
        SSCustomClearableEditText etOccupation = ViewBindings.findChildViewById(rootView, id);
        if (etOccupation == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_et_occupation_others_value;
        SSCustomClearableEditText etOccupationOthersValue = ViewBindings.findChildViewById(rootView, id);
        if (etOccupationOthersValue == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_et_purpose_of_usage;
        SSCustomClearableEditText etPurposeOfUsage = ViewBindings.findChildViewById(rootView, id);
        if (etPurposeOfUsage == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_et_purpose_of_usage_value;
        SSCustomClearableEditText etPurposeOfUsageValue = ViewBindings.findChildViewById(rootView, id);
        if (etPurposeOfUsageValue == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_purpose_of_usage_view;
        RelativeLayout purposeOfUsageView = ViewBindings.findChildViewById(rootView, id);
        if (purposeOfUsageView == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_til_business;
        SSCustomClearableTextInputLayout tilBusiness = ViewBindings.findChildViewById(rootView, id);
        if (tilBusiness == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_til_business_others_value;
        SSCustomClearableTextInputLayout tilBusinessOthersValue = ViewBindings.findChildViewById(rootView, id);
        if (tilBusinessOthersValue == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_til_occupation;
        SSCustomClearableTextInputLayout tilOccupation = ViewBindings.findChildViewById(rootView, id);
        if (tilOccupation == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_til_occupation_others_value;
        SSCustomClearableTextInputLayout tilOccupationOthersValue = ViewBindings.findChildViewById(rootView, id);
        if (tilOccupationOthersValue == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_til_purpose_of_usage;
        SSCustomClearableTextInputLayout tilPurposeOfUsage = ViewBindings.findChildViewById(rootView, id);
        if (tilPurposeOfUsage == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_til_purpose_of_usage_value;
        SSCustomClearableTextInputLayout tilPurposeOfUsageValue = ViewBindings.findChildViewById(rootView, id);
        if (tilPurposeOfUsageValue == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_additional_information_title;
        TextView sectionAdditionalInformationTitle = ViewBindings.findChildViewById(rootView, id);
        if (sectionAdditionalInformationTitle == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_btn_state_dropdown;
        ImageButton btnStateDropdown = ViewBindings.findChildViewById(rootView, id);
        if (btnStateDropdown == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_et_address_city;
        SSCustomClearableEditText etAddressCity = ViewBindings.findChildViewById(rootView, id);
        if (etAddressCity == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_et_address_one;
        SSCustomClearableEditText etAddressOne = ViewBindings.findChildViewById(rootView, id);
        if (etAddressOne == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_et_address_postal;
        SSCustomClearableEditText etAddressPostal = ViewBindings.findChildViewById(rootView, id);
        if (etAddressPostal == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_et_address_state;
        SSCustomClearableEditText etAddressState = ViewBindings.findChildViewById(rootView, id);
        if (etAddressState == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_et_address_two;
        SSCustomClearableEditText etAddressTwo = ViewBindings.findChildViewById(rootView, id);
        if (etAddressTwo == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_til_address_city;
        SSCustomClearableTextInputLayout tilAddressCity = ViewBindings.findChildViewById(rootView, id);
        if (tilAddressCity == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_til_address_one;
        SSCustomClearableTextInputLayout tilAddressOne = ViewBindings.findChildViewById(rootView, id);
        if (tilAddressOne == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_til_address_postal;
        SSCustomClearableTextInputLayout tilAddressPostal = ViewBindings.findChildViewById(rootView, id);
        if (tilAddressPostal == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_til_address_state;
        SSCustomClearableTextInputLayout tilAddressState = ViewBindings.findChildViewById(rootView, id);
        if (tilAddressState == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_til_address_two;
        SSCustomClearableTextInputLayout tilAddressTwo = ViewBindings.findChildViewById(rootView, id);
        if (tilAddressTwo == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_section_address_title;
        TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
        if (addressTitle == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
          break missingId;
        }

        id = R.id.sdk_confirmation_page_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.sdk_image_confirmation_img_credit;
        ImageView imgCredit = ViewBindings.findChildViewById(rootView, id);
        if (imgCredit == null) {
          break missingId;
        }

        // Reached only when every lookup found its view. rootView is cast again, so the
        // constructor gets the same object it also receives as contentLayout.
        return new ConfirmationPageBinding((ConstraintLayout) rootView, formMainLayout, layoutFootnote,
            submitButton, disclaimerIcon, footerDisclaimer, layoutAddress, layoutScrollview,
            layoutAdditionalInformation, contentLayout, btnBusinessDropdown, btnOccupationDropdown,
            btnPurposeDropdown, etBusiness, etBusinessOthersValue, etOccupation,
            etOccupationOthersValue, etPurposeOfUsage, etPurposeOfUsageValue, purposeOfUsageView,
            tilBusiness, tilBusinessOthersValue, tilOccupation, tilOccupationOthersValue,
            tilPurposeOfUsage, tilPurposeOfUsageValue, sectionAdditionalInformationTitle,
            btnStateDropdown, etAddressCity, etAddressOne, etAddressPostal, etAddressState,
            etAddressTwo, tilAddressCity, tilAddressOne, tilAddressPostal, tilAddressState,
            tilAddressTwo, addressTitle, subtitle, title, imgCredit);
      }
      // Runs only after a break. getResourceName turns the failing id into its full
      // package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      // The message is the StringDecoder.copyValueOf result followed by that resource name.
      throw new NullPointerException(StringDecoder.copyValueOf("", 60).concat(missingId));
    } catch (ConfirmationPageBindingException e) {
      return null;
    }
  }
}
