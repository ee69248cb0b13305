/*
 * Binds the views of the ss_view_wallet_sdk_popup_fingerprint layout to typed fields. Both inflate
 * overloads inflate that layout and pass the root to bind, and an existing root can also be passed
 * to bind directly. bind looks up 11 descendant views in a fixed order and throws a
 * NullPointerException naming the first one missing. The root itself is not searched for; it is
 * cast and stored twice, as the private root and as the public popupLayout. Unlike the other
 * overloads, bind has no try block, so a lookup failure reaches the caller as an exception.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * Instances exist only after bind has found every view, so each public field is non-null.
 */
public final class FingerprintPopupBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, and it is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEnterCdcvm;

  @NonNull
  public final AppCompatButton btnEnterPassword;

  @NonNull
  public final ImageView imgBranding;

  @NonNull
  public final ImageView imgBtmFingerprint;

  @NonNull
  public final ImageView imgPopupFingerprint;

  /**
   * This holds the same object as rootView, not a child of it, so changes made through popupLayout
   * affect the whole popup.
   */
  @NonNull
  public final RelativeLayout popupLayout;

  @NonNull
  public final LinearLayout layoutPopupFingerprint;

  @NonNull
  public final TextView lblPopupFingerprintError;

  @NonNull
  public final TextView lblPopupFingerprintHeader;

  @NonNull
  public final TextView lblPopupFingerprintSubheader;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * This constructor only stores its arguments. Being private, it can be reached only through bind
   * once every lookup has succeeded.
   */
  private FingerprintPopupBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnEnterCdcvm, @NonNull AppCompatButton btnEnterPassword,
      @NonNull ImageView imgBranding, @NonNull ImageView imgBtmFingerprint,
      @NonNull ImageView imgPopupFingerprint, @NonNull RelativeLayout popupLayout,
      @NonNull LinearLayout layoutPopupFingerprint, @NonNull TextView lblPopupFingerprintError,
      @NonNull TextView lblPopupFingerprintHeader, @NonNull TextView lblPopupFingerprintSubheader,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnterCdcvm = btnEnterCdcvm;
    this.btnEnterPassword = btnEnterPassword;
    this.imgBranding = imgBranding;
    this.imgBtmFingerprint = imgBtmFingerprint;
    this.imgPopupFingerprint = imgPopupFingerprint;
    this.popupLayout = popupLayout;
    this.layoutPopupFingerprint = layoutPopupFingerprint;
    this.lblPopupFingerprintError = lblPopupFingerprintError;
    this.lblPopupFingerprintHeader = lblPopupFingerprintHeader;
    this.lblPopupFingerprintSubheader = lblPopupFingerprintSubheader;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static FingerprintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (FingerprintPopupBindingFault e) {
      return null;
    }
  }

  @NonNull
  public static FingerprintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.ss_view_wallet_sdk_popup_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view ends in the NullPointerException thrown below, which is never caught here, so
   * callers of bind or of the three-argument inflate see the exception rather than null.
   */
  @NonNull
  public static FingerprintPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The resource ids btnEnterCDCVM and btnEnterPassword are in camelCase, unlike the
      // snake_case ids around them, so they must be matched exactly as written when the layout
      // changes.
      id = R.id.btnEnterCDCVM;
      AppCompatButton btnEnterCdcvm = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCdcvm == null) {
        break missingId;
      }

      id = R.id.btnEnterPassword;
      AppCompatButton btnEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPassword == null) {
        break missingId;
      }

      id = R.id.img_branding;
      ImageView imgBranding = ViewBindings.findChildViewById(rootView, id);
      if (imgBranding == null) {
        break missingId;
      }

      id = R.id.img_btm_fingerprint;
      ImageView imgBtmFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imgBtmFingerprint == null) {
        break missingId;
      }

      id = R.id.img_popup_fingerprint;
      ImageView imgPopupFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imgPopupFingerprint == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the view that corresponds to
      // popupLayout is taken by casting rootView instead of by an id lookup. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout popupLayout = (RelativeLayout) rootView;

      id = R.id.layout_popup_fingerprint;
      LinearLayout layoutPopupFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupFingerprint == null) {
        break missingId;
      }

      id = R.id.lbl_popup_fingerprint_error;
      TextView lblPopupFingerprintError = ViewBindings.findChildViewById(rootView, id);
      if (lblPopupFingerprintError == null) {
        break missingId;
      }

      id = R.id.lbl_popup_fingerprint_header;
      TextView lblPopupFingerprintHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblPopupFingerprintHeader == null) {
        break missingId;
      }

      id = R.id.lbl_popup_fingerprint_subheader;
      TextView lblPopupFingerprintSubheader = ViewBindings.findChildViewById(rootView, id);
      if (lblPopupFingerprintSubheader == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // rootView is cast again here, and popupLayout holds that same object, so the binding keeps
      // two references to one view.
      return new FingerprintPopupBinding((RelativeLayout) rootView, btnCancel, btnEnterCdcvm,
          btnEnterPassword, imgBranding, imgBtmFingerprint, imgPopupFingerprint, popupLayout,
          layoutPopupFingerprint, lblPopupFingerprintError, lblPopupFingerprintHeader,
          lblPopupFingerprintSubheader, lottieAnimationView);
    }
    // The message is the StringDecoder result joined with the resource name of the id left in id,
    // which is the first lookup that failed; for example, lottie_animation_view if only that view
    // is absent.
    String missingId = StringDecoder.copyValueOf("", 63).concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
