/*
 * Holds the seven TextViews of an appointment_list_item row under a ConstraintLayout root, so row
 * code can set their text without repeated lookups. Both inflate overloads end in bind, which
 * checks every view in a fixed order and throws at the first one it cannot find. A binding that is
 * returned therefore carries only non-null fields.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class AppointmentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDealer;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSrvDate;

  @NonNull
  public final TextView tvSrvStatus;

  @NonNull
  public final TextView tvSrvStatusLabel;

  @NonNull
  public final TextView tvSrvTotal;

  @NonNull
  public final TextView tvSrvType;

  private AppointmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDealer,
      @NonNull TextView tvNo, @NonNull TextView tvSrvDate, @NonNull TextView tvSrvStatus,
      @NonNull TextView tvSrvStatusLabel, @NonNull TextView tvSrvTotal,
      @NonNull TextView tvSrvType) {
    this.rootView = rootView;
    this.tvDealer = tvDealer;
    this.tvNo = tvNo;
    this.tvSrvDate = tvSrvDate;
    this.tvSrvStatus = tvSrvStatus;
    this.tvSrvStatusLabel = tvSrvStatusLabel;
    this.tvSrvTotal = tvSrvTotal;
    this.tvSrvType = tvSrvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout_width and layout_height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appointment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned just before each lookup, so a failed lookup leaves it holding exactly that
    // view's id; for example, if tv_srv_status is absent, the first four assignments have run and
    // the error names tv_srv_status, never a later view.
    missingId: {
      id = R.id.tv_dealer;
      TextView tvDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_srv_date;
      TextView tvSrvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSrvDate == null) {
        break missingId;
      }

      id = R.id.tv_srv_status;
      TextView tvSrvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSrvStatus == null) {
        break missingId;
      }

      id = R.id.tv_srv_status_label;
      TextView tvSrvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSrvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_srv_total;
      TextView tvSrvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSrvTotal == null) {
        break missingId;
      }

      id = R.id.tv_srv_type;
      TextView tvSrvType = ViewBindings.findChildViewById(rootView, id);
      if (tvSrvType == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout surfaces here as ClassCastException rather than as a missing-view error.
      return new AppointmentListItemBinding((ConstraintLayout) rootView, tvDealer, tvNo, tvSrvDate,
          tvSrvStatus, tvSrvStatusLabel, tvSrvTotal, tvSrvType);
    }
    // getResourceName turns the integer id into its package:type/entry form, such as
    // <package>:id/tv_srv_status, so the exception message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
