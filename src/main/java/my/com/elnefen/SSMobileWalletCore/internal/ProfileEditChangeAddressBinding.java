/*
 * Inflates the profile change-address screen and binds fourteen child views, each found by id,
 * into public final fields. The root ConstraintLayout is kept both as the private root and as
 * mainLayout. The two-argument inflate builds the tree, may add it to a parent, and hands the root
 * to bind. bind looks the children up in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableTextInputLayout;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class ProfileEditChangeAddressBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind passes the same root view here and into mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton dropDownBtn;

  @NonNull
  public final LinearLayout layoutAddress;

  /**
   * This view is not looked up by id; it is the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * This LinearLayout is found under the id main_layout and is a different object from mainLayout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Each of the five SSCustomClearableTextInputLayout fields is bound from its own til_address_*
   * id.
   */
  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressOne;

  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressPostal;

  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressState;

  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressTown;

  @NonNull
  public final SSCustomClearableTextInputLayout tilAddressTwo;

  @NonNull
  public final LinearLayout tilAddressView;

  @NonNull
  public final TextView tilAddressViewText;

  @NonNull
  public final TextView tilAddressViewTitle;

  @NonNull
  public final TextView topSubTitle;

  @NonNull
  public final TextView topTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ProfileEditChangeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull ImageButton dropDownBtn,
      @NonNull LinearLayout layoutAddress, @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayout parentLayout, @NonNull SSCustomClearableTextInputLayout tilAddressOne,
      @NonNull SSCustomClearableTextInputLayout tilAddressPostal,
      @NonNull SSCustomClearableTextInputLayout tilAddressState,
      @NonNull SSCustomClearableTextInputLayout tilAddressTown,
      @NonNull SSCustomClearableTextInputLayout tilAddressTwo,
      @NonNull LinearLayout tilAddressView, @NonNull TextView tilAddressViewText,
      @NonNull TextView tilAddressViewTitle, @NonNull TextView topSubTitle,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dropDownBtn = dropDownBtn;
    this.layoutAddress = layoutAddress;
    this.mainLayout = mainLayout;
    this.parentLayout = parentLayout;
    this.tilAddressOne = tilAddressOne;
    this.tilAddressPostal = tilAddressPostal;
    this.tilAddressState = tilAddressState;
    this.tilAddressTown = tilAddressTown;
    this.tilAddressTwo = tilAddressTwo;
    this.tilAddressView = tilAddressView;
    this.tilAddressViewText = tilAddressViewText;
    this.tilAddressViewTitle = tilAddressViewTitle;
    this.topSubTitle = topSubTitle;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static ProfileEditChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (WalletRuntimeError21 e) {
    return null;
    }
  }

  @NonNull
  public static ProfileEditChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int root = R.layout.fragment_wallet_sdk_profile_edit_change_address;
    // The parent is passed only to resolve layout params and attaching is left to addView, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View view = inflater.inflate(root, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ProfileEditChangeAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    // The labeled block gives every check a single exit to the error path. Normal completion
    // happens only through the return inside the block, so the code after it runs only when a view
    // is missing.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed;
      // for example, if top_sub_title is absent, id equals R.id.top_sub_title when the block
      // exits.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.drop_down_btn;
      ImageButton dropDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (dropDownBtn == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      // No null check is needed because rootView itself is the value, but the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Lookups stop at the first absent view, so a layout missing several views reports the
      // earliest one in this sequence.
      id = R.id.main_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.til_address_one;
      SSCustomClearableTextInputLayout tilAddressOne = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressOne == null) {
        break missingId;
      }

      id = R.id.til_address_postal;
      SSCustomClearableTextInputLayout tilAddressPostal = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressPostal == null) {
        break missingId;
      }

      id = R.id.til_address_state;
      SSCustomClearableTextInputLayout tilAddressState = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressState == null) {
        break missingId;
      }

      id = R.id.til_address_town;
      SSCustomClearableTextInputLayout tilAddressTown = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressTown == null) {
        break missingId;
      }

      id = R.id.til_address_two;
      SSCustomClearableTextInputLayout tilAddressTwo = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressTwo == null) {
        break missingId;
      }

      id = R.id.til_address_view;
      LinearLayout tilAddressView = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressView == null) {
        break missingId;
      }

      id = R.id.til_address_view_text;
      TextView tilAddressViewText = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressViewText == null) {
        break missingId;
      }

      id = R.id.til_address_view_title;
      TextView tilAddressViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressViewTitle == null) {
        break missingId;
      }

      id = R.id.top_sub_title;
      TextView topSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (topSubTitle == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // mainLayout is passed twice, once as the root and once for the mainLayout field, so
      // getRoot() and mainLayout return the same object.
      return new ProfileEditChangeAddressBinding(
              mainLayout,btnNext,dropDownBtn,layoutAddress,mainLayout,parentLayout,tilAddressOne,tilAddressPostal,
              tilAddressState,tilAddressTown,tilAddressTwo,tilAddressView,
              tilAddressViewText,tilAddressViewTitle,topSubTitle,topTitle);
    }
    // getResourceName returns the full package:type/entry name of the failed id, and it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder's output for these arguments followed by that name; callers see
    // a plain NullPointerException, not a binding-specific type.
    throw new NullPointerException(StringDecoder.copyValueOf("", 7).concat(missingId));
  }
}
