/*
 * Wraps the create_appointment_fragment layout, whose root is a LinearLayout, in an object with
 * typed references to six divider views and nine label/value TextView pairs. Callers either use
 * one of the two inflate overloads to build the view tree or pass an existing tree to bind. Both
 * paths end in bind, which looks up every required id and calls the private constructor only after
 * all of them are found. Because bind either returns a fully populated instance or throws, every
 * public field is non-null once a caller has the object, and no field is reassigned afterwards.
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

public final class CreateAppointmentFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reachable only through getRoot, which narrows the ViewBinding
     * return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The dividers are plain View references: bind checks them for null but accepts any view type
     * at these ids.
     */
    @NonNull
    public final View dividerHorizontal1;

    @NonNull
    public final View dividerHorizontal2;

    @NonNull
    public final View dividerHorizontal3;

    @NonNull
    public final View dividerHorizontal4;

    @NonNull
    public final View dividerHorizontal6;

    @NonNull
    public final View dividerHorizontalMqi;

    /**
     * The TextViews come in pairs such as tvDate and tvDateLabel, and bind looks them up in that
     * same alphabetical order.
     */
    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateLabel;

    @NonNull
    public final TextView tvDealer;

    @NonNull
    public final TextView tvDealerLabel;

    @NonNull
    public final TextView tvMqi;

    @NonNull
    public final TextView tvMqiLabel;

    @NonNull
    public final TextView tvPackage;

    @NonNull
    public final TextView tvPackageLabel;

    @NonNull
    public final TextView tvPkgType;

    @NonNull
    public final TextView tvPkgTypeLabel;

    @NonNull
    public final TextView tvSrvAdvisor;

    @NonNull
    public final TextView tvSrvAdvisorLabel;

    @NonNull
    public final TextView tvSrvType;

    @NonNull
    public final TextView tvSrvTypeLabel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLabel;

    @NonNull
    public final TextView tvVehicle;

    @NonNull
    public final TextView tvVehicleLabel;

    private CreateAppointmentFragmentBinding(@NonNull LinearLayout rootView, @NonNull View dividerHorizontal1,
            @NonNull View dividerHorizontal2, @NonNull View dividerHorizontal3, @NonNull View dividerHorizontal4,
            @NonNull View dividerHorizontal6, @NonNull View dividerHorizontalMqi, @NonNull TextView tvDate,
            @NonNull TextView tvDateLabel, @NonNull TextView tvDealer, @NonNull TextView tvDealerLabel,
            @NonNull TextView tvMqi, @NonNull TextView tvMqiLabel, @NonNull TextView tvPackage,
            @NonNull TextView tvPackageLabel, @NonNull TextView tvPkgType, @NonNull TextView tvPkgTypeLabel,
            @NonNull TextView tvSrvAdvisor, @NonNull TextView tvSrvAdvisorLabel, @NonNull TextView tvSrvType,
            @NonNull TextView tvSrvTypeLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
            @NonNull TextView tvVehicle, @NonNull TextView tvVehicleLabel) {
        this.rootView = rootView;
        this.dividerHorizontal1 = dividerHorizontal1;
        this.dividerHorizontal2 = dividerHorizontal2;
        this.dividerHorizontal3 = dividerHorizontal3;
        this.dividerHorizontal4 = dividerHorizontal4;
        this.dividerHorizontal6 = dividerHorizontal6;
        this.dividerHorizontalMqi = dividerHorizontalMqi;
        this.tvDate = tvDate;
        this.tvDateLabel = tvDateLabel;
        this.tvDealer = tvDealer;
        this.tvDealerLabel = tvDealerLabel;
        this.tvMqi = tvMqi;
        this.tvMqiLabel = tvMqiLabel;
        this.tvPackage = tvPackage;
        this.tvPackageLabel = tvPackageLabel;
        this.tvPkgType = tvPkgType;
        this.tvPkgTypeLabel = tvPkgTypeLabel;
        this.tvSrvAdvisor = tvSrvAdvisor;
        this.tvSrvAdvisorLabel = tvSrvAdvisorLabel;
        this.tvSrvType = tvSrvType;
        this.tvSrvTypeLabel = tvSrvTypeLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
        this.tvVehicle = tvVehicle;
        this.tvVehicleLabel = tvVehicleLabel;
    }

    /**
     * Returns the LinearLayout that bind received. It is the top of the tree, so adding it to a
     * container shows every view held in the fields above.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout_ attributes get no layout params from a container, and
     * nothing is attached.
     */
    @NonNull
    public static CreateAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateAppointmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // parent, while a non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.create_appointment_fragment, parent, false);
        // Attaching by hand keeps root pointing at the inflated LinearLayout, which bind needs.
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if an id is missing the exception is thrown after root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Checks that all 24 required ids exist under rootView and then builds the binding. rootView
     * itself must be a LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static CreateAppointmentFragmentBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error below.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below and skips the
        // constructor. The normal path leaves the block through its return.
        missingId: {
            // id is set before each lookup rather than after, so that when a lookup breaks out, id
            // still names the view that was missing.
            id = R.id.divider_horizontal1;
            View dividerHorizontal1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerHorizontal1 == null) {
                break missingId;
            }

            id = R.id.divider_horizontal2;
            View dividerHorizontal2 = ViewBindings.findChildViewById(rootView, id);
            if (dividerHorizontal2 == null) {
                break missingId;
            }

            id = R.id.divider_horizontal3;
            View dividerHorizontal3 = ViewBindings.findChildViewById(rootView, id);
            if (dividerHorizontal3 == null) {
                break missingId;
            }

            id = R.id.divider_horizontal4;
            View dividerHorizontal4 = ViewBindings.findChildViewById(rootView, id);
            if (dividerHorizontal4 == null) {
                break missingId;
            }

            id = R.id.divider_horizontal6;
            View dividerHorizontal6 = ViewBindings.findChildViewById(rootView, id);
            if (dividerHorizontal6 == null) {
                break missingId;
            }

            id = R.id.divider_horizontal_mqi;
            View dividerHorizontalMqi = ViewBindings.findChildViewById(rootView, id);
            if (dividerHorizontalMqi == null) {
                break missingId;
            }

            id = R.id.tv_date;
            // The generic result is assigned straight to TextView, so a view at this id that is
            // not a TextView throws ClassCastException here rather than a missing-view error.
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_date_label;
            TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDateLabel == null) {
                break missingId;
            }

            id = R.id.tv_dealer;
            TextView tvDealer = ViewBindings.findChildViewById(rootView, id);
            if (tvDealer == null) {
                break missingId;
            }

            id = R.id.tv_dealer_label;
            TextView tvDealerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDealerLabel == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first failure. If tv_mqi were absent,
            // the ten lookups above would succeed, id would hold R.id.tv_mqi, and later ids such
            // as tv_vehicle would never be checked.
            id = R.id.tv_mqi;
            TextView tvMqi = ViewBindings.findChildViewById(rootView, id);
            if (tvMqi == null) {
                break missingId;
            }

            id = R.id.tv_mqi_label;
            TextView tvMqiLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMqiLabel == null) {
                break missingId;
            }

            id = R.id.tv_package;
            TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvPackage == null) {
                break missingId;
            }

            id = R.id.tv_package_label;
            TextView tvPackageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageLabel == null) {
                break missingId;
            }

            id = R.id.tv_pkg_type;
            TextView tvPkgType = ViewBindings.findChildViewById(rootView, id);
            if (tvPkgType == null) {
                break missingId;
            }

            id = R.id.tv_pkg_type_label;
            TextView tvPkgTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPkgTypeLabel == null) {
                break missingId;
            }

            id = R.id.tv_srv_advisor;
            TextView tvSrvAdvisor = ViewBindings.findChildViewById(rootView, id);
            if (tvSrvAdvisor == null) {
                break missingId;
            }

            id = R.id.tv_srv_advisor_label;
            TextView tvSrvAdvisorLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSrvAdvisorLabel == null) {
                break missingId;
            }

            id = R.id.tv_srv_type;
            TextView tvSrvType = ViewBindings.findChildViewById(rootView, id);
            if (tvSrvType == null) {
                break missingId;
            }

            id = R.id.tv_srv_type_label;
            TextView tvSrvTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSrvTypeLabel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_label;
            TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_vehicle;
            TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicle == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_label;
            TextView tvVehicleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicleLabel == null) {
                break missingId;
            }

            // Reached only when all 24 lookups returned non-null.
            return new CreateAppointmentFragmentBinding((LinearLayout) rootView, dividerHorizontal1,
                    dividerHorizontal2, dividerHorizontal3, dividerHorizontal4, dividerHorizontal6,
                    dividerHorizontalMqi, tvDate, tvDateLabel, tvDealer, tvDealerLabel, tvMqi, tvMqiLabel,
                    tvPackage, tvPackageLabel, tvPkgType, tvPkgTypeLabel, tvSrvAdvisor, tvSrvAdvisorLabel,
                    tvSrvType, tvSrvTypeLabel, tvTime, tvTimeLabel, tvVehicle, tvVehicleLabel);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example one
        // ending in id/tv_mqi, so the message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Neither inflate overload catches this exception, so the error surfaces to whoever
        // inflated or bound the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
