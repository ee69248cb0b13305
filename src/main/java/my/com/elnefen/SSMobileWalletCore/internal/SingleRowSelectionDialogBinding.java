/*
 * Binds the single-row selection dialog layout to typed references under a RelativeLayout root: a
 * close button, a header label, a sub-header label, and a RecyclerView for the rows. inflate
 * creates the view and forwards it to bind. bind resolves the four children in a fixed order and
 * builds the holder only when all of them are present. A missing child ends the search and raises
 * a NullPointerException whose message ends with that child's resource name.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * Fields are final and assigned once by the private constructor, so an instance is obtained only
 * through bind or inflate.
 */
public final class SingleRowSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView lblPopupSingleRowHeader;

  @NonNull
  public final TextView lblPopupSingleRowSubHeader;

  @NonNull
  public final RecyclerView singleRowListRecyclerView;

  private SingleRowSelectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView lblPopupSingleRowHeader,
      @NonNull TextView lblPopupSingleRowSubHeader,
      @NonNull RecyclerView singleRowListRecyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lblPopupSingleRowHeader = lblPopupSingleRowHeader;
    this.lblPopupSingleRowSubHeader = lblPopupSingleRowSubHeader;
    this.singleRowListRecyclerView = singleRowListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRowSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
      try {
          return inflate(inflater, null, false);
      } catch (PaymentFlowException e) {
          return null;
      }
  }

  @NonNull
  public static SingleRowSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only lends layout params. Attachment happens below
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_wallet_sdk_single_row_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the inflated root to be a RelativeLayout. Any other root type fails at the cast when
   * the holder is built.
   */
  @NonNull
  public static SingleRowSelectionDialogBinding bind(@NonNull View rootView) {
      try {
          // Each lookup sets id first, so a missing view is reported by its resource name.
          int id;
          missingId:
          {
              // Ids are checked in declaration order. When several children are missing, the close
              // button is reported first, then the header labels, then the list.
              id = R.id.btnClose;
              ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
              if (btnClose == null) {
                  break missingId;
              }

              id = R.id.lbl_popup_single_row_header;
              TextView lblPopupSingleRowHeader = ViewBindings.findChildViewById(rootView, id);
              if (lblPopupSingleRowHeader == null) {
                  break missingId;
              }

              id = R.id.lbl_popup_single_row_sub_header;
              TextView lblPopupSingleRowSubHeader = ViewBindings.findChildViewById(rootView, id);
              if (lblPopupSingleRowSubHeader == null) {
                  break missingId;
              }

              id = R.id.single_row_list_recycler_view;
              RecyclerView singleRowListRecyclerView = ViewBindings.findChildViewById(rootView, id);
              if (singleRowListRecyclerView == null) {
                  break missingId;
              }

              // Built only after all four lookups returned non-null views.
              return new SingleRowSelectionDialogBinding((RelativeLayout) rootView, btnClose,
                      lblPopupSingleRowHeader, lblPopupSingleRowSubHeader, singleRowListRecyclerView);
          }
          // id names the first lookup that failed. For example, it is
          // R.id.lbl_popup_single_row_sub_header if the close button and the header were found but
          // the sub-header was not.
          String missingId = rootView.getResources().getResourceName(id);
          // The decoded prefix and the resource name make up the exception message.
          throw new NullPointerException(StringDecoder.copyValueOf("\\{`g|xp8k\u007fjitlzd!tjar&pa}b+EI4/",17).concat(missingId));
      } catch (PaymentFlowException e) {
          return null;
      }
  }
}
