/*
 * Binds the maintenance_detail_fragment layout to typed fields so callers reach its views without
 * their own lookups. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by ID in a fixed order, wraps the two nested blocks in their own
 * binding types, and returns an instance holding them all. It stops at the first absent view and
 * throws a NullPointerException naming that view's resource. The root must be a LinearLayout,
 * because bind casts it.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class MaintenanceDetailFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is exposed only through getRoot, which is what
   * a caller attaches or returns as the screen's view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Already bound by AppointDetailBlockBinding.bind, so the views inside the included block are
   * reachable through this field without a second lookup.
   */
  @NonNull
  public final AppointDetailBlockBinding detailBlock;

  @NonNull
  public final LinearLayout llSrvDetails;

  /**
   * Bound by SrvPartsBlockBinding.bind on the view found under parts_block; that view becomes the
   * nested binding's root.
   */
  @NonNull
  public final SrvPartsBlockBinding partsBlock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateLabel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumLabel;

  @NonNull
  public final TextView tvSrvDetailCatalog;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * set here can be null.
   */
  private MaintenanceDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppointDetailBlockBinding detailBlock, @NonNull LinearLayout llSrvDetails,
      @NonNull SrvPartsBlockBinding partsBlock, @NonNull TextView tvCancel,
      @NonNull TextView tvCopy, @NonNull TextView tvCreate, @NonNull TextView tvCreateLabel,
      @NonNull TextView tvNum, @NonNull TextView tvNumLabel, @NonNull TextView tvSrvDetailCatalog,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.detailBlock = detailBlock;
    this.llSrvDetails = llSrvDetails;
    this.partsBlock = partsBlock;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvCreate = tvCreate;
    this.tvCreateLabel = tvCreateLabel;
    this.tvNum = tvNum;
    this.tvNumLabel = tvNumLabel;
    this.tvSrvDetailCatalog = tvSrvDetailCatalog;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MaintenanceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here because inflating with attach set to true would return the
    // parent rather than the root, and bind needs the root.
    View root = inflater.inflate(R.layout.maintenance_detail_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call on the next line
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return below and falls through to the exception,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.detail_block;
      View detailBlock = ViewBindings.findChildViewById(rootView, id);
      if (detailBlock == null) {
        break missingId;
      }
      // Binding the nested block at this point means a view missing inside it throws from
      // AppointDetailBlockBinding.bind before any later lookup here runs.
      AppointDetailBlockBinding binding_detailBlock = AppointDetailBlockBinding.bind(detailBlock);

      id = R.id.ll_srv_details;
      LinearLayout llSrvDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSrvDetails == null) {
        break missingId;
      }

      id = R.id.parts_block;
      View partsBlock = ViewBindings.findChildViewById(rootView, id);
      if (partsBlock == null) {
        break missingId;
      }
      // As with the detail block, a view missing inside the parts block throws from
      // SrvPartsBlockBinding.bind, so tv_cancel and the lookups after it are never tried.
      SrvPartsBlockBinding binding_partsBlock = SrvPartsBlockBinding.bind(partsBlock);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_label;
      TextView tvCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateLabel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_srv_detail_catalog;
      TextView tvSrvDetailCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvSrvDetailCatalog == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a root of any other type makes this
      // line throw a ClassCastException.
      return new MaintenanceDetailFragmentBinding((LinearLayout) rootView, binding_detailBlock,
          llSrvDetails, binding_partsBlock, tvCancel, tvCopy, tvCreate, tvCreateLabel, tvNum,
          tvNumLabel, tvSrvDetailCatalog, tvState);
    }
    // getResourceName turns the numeric ID into its full resource name. If tv_state was the view
    // not found, the message ends in a name of the form package:id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
