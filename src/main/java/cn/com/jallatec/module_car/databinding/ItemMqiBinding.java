/*
 * Holds typed references to the item_mqi layout: a ConstraintLayout root, one ImageView and eight
 * TextViews. Instances come only from bind, which is called directly or through either inflate
 * overload. bind looks up the nine ids in a fixed order, builds the binding when all are present
 * and otherwise throws, naming the first missing id. Once the binding is built, no field changes.
 */
package cn.com.jallatec.module_car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_car.R;

public final class ItemMqiBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns that type and bind casts the supplied root to
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child that is not a TextView. bind assigns its lookup to ImageView, so iv_warn must
     * be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView ivWarn;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvDamaged;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvUrgencyLevel;

    private ItemMqiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWarn,
            @NonNull TextView tvCode, @NonNull TextView tvDamaged, @NonNull TextView tvDesc,
            @NonNull TextView tvEndDate, @NonNull TextView tvLink, @NonNull TextView tvTitle,
            @NonNull TextView tvType, @NonNull TextView tvUrgencyLevel) {
        this.rootView = rootView;
        this.ivWarn = ivWarn;
        this.tvCode = tvCode;
        this.tvDamaged = tvDamaged;
        this.tvDesc = tvDesc;
        this.tvEndDate = tvEndDate;
        this.tvLink = tvLink;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvUrgencyLevel = tvUrgencyLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMqiBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no layout params from a container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMqiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root stays the ConstraintLayout. It is added to
        // parent afterwards only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mqi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws after root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemMqiBinding bind(@NonNull View rootView) {
        // id holds the first view that could not be found, for the error below.
        int id;
        // Lookups stop at the first null. With tv_link missing, iv_warn and the four TextViews
        // before it are found, id equals R.id.tv_link, and tv_title, tv_type and tv_urgency_level
        // are not checked.
        missingId: {
            id = R.id.iv_warn;
            ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
            if (ivWarn == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_damaged;
            TextView tvDamaged = ViewBindings.findChildViewById(rootView, id);
            if (tvDamaged == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_link;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_urgency_level;
            TextView tvUrgencyLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvUrgencyLevel == null) {
                break missingId;
            }

            // Reached only after nine successful lookups. The cast requires the root element to be
            // a ConstraintLayout.
            return new ItemMqiBinding((ConstraintLayout) rootView, ivWarn, tvCode, tvDamaged, tvDesc,
                    tvEndDate, tvLink, tvTitle, tvType, tvUrgencyLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
