/*
 * Holds direct references to the views of the after_sale_list_item layout, so callers can fill in
 * a row without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves the fourteen child views by id in a fixed order and builds the instance only when every
 * one is found. A missing child fails the whole bind with a NullPointerException naming the first
 * absent id, so a partly filled binding is never returned.
 */
package cn.com.jallatec.module_info.databinding;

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

import cn.com.jallatec.lib_ui.wiget.PriceTextView;
import cn.com.jallatec.module_info.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance and every field is
 * set once from a view already checked to be non-null.
 */
public final class AfterSaleListItemBinding implements ViewBinding {
    /**
     * Private so callers reach it only through getRoot, which narrows the ViewBinding return type
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final ImageView ivOrderShop;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView merchantName;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsOption;

    @NonNull
    public final TextView tvOrderAction1;

    @NonNull
    public final TextView tvOrderAction2;

    /**
     * Typed as PriceTextView rather than TextView, so the view at tv_refund_price must be that
     * class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PriceTextView tvRefundPrice;

    @NonNull
    public final TextView tvRefundTips;

    @NonNull
    public final TextView tvRefundTitle;

    /**
     * Declared as a plain View, so a view of any type with id v_goods satisfies bind.
     */
    @NonNull
    public final View vGoods;

    /**
     * Called only from bind after each argument was found; it stores the references without
     * further checks.
     */
    private AfterSaleListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoods,
            @NonNull ImageView ivOrderShop, @NonNull ImageView ivStatus,
            @NonNull TextView merchantName, @NonNull TextView orderStatus,
            @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName,
            @NonNull TextView tvGoodsOption, @NonNull TextView tvOrderAction1,
            @NonNull TextView tvOrderAction2, @NonNull PriceTextView tvRefundPrice,
            @NonNull TextView tvRefundTips, @NonNull TextView tvRefundTitle, @NonNull View vGoods) {
        this.rootView = rootView;
        this.ivGoods = ivGoods;
        this.ivOrderShop = ivOrderShop;
        this.ivStatus = ivStatus;
        this.merchantName = merchantName;
        this.orderStatus = orderStatus;
        this.tvGoodsCount = tvGoodsCount;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsOption = tvGoodsOption;
        this.tvOrderAction1 = tvOrderAction1;
        this.tvOrderAction2 = tvOrderAction2;
        this.tvRefundPrice = tvRefundPrice;
        this.tvRefundTips = tvRefundTips;
        this.tvRefundTitle = tvRefundTitle;
        this.vGoods = vGoods;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is not attached and its layout attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AfterSaleListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with false so the layout root itself comes back for bind to cast; the
        // parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.after_sale_list_item, parent, false);
        // Attaching is done by hand here, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout root of after_sale_list_item; children are searched
     * below it and it is cast at the end.
     */
    @NonNull
    public static AfterSaleListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_goods;
            // findChildViewById searches only below rootView and returns null when nothing
            // matches, which each null check relies on.
            ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.iv_order_shop;
            ImageView ivOrderShop = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderShop == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.merchant_name;
            TextView merchantName = ViewBindings.findChildViewById(rootView, id);
            if (merchantName == null) {
                break missingId;
            }

            id = R.id.order_status;
            TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.tv_goods_count;
            TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCount == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_option;
            TextView tvGoodsOption = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsOption == null) {
                break missingId;
            }

            id = R.id.tv_order_action1;
            TextView tvOrderAction1 = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAction1 == null) {
                break missingId;
            }

            id = R.id.tv_order_action2;
            TextView tvOrderAction2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAction2 == null) {
                break missingId;
            }

            id = R.id.tv_refund_price;
            PriceTextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundPrice == null) {
                break missingId;
            }

            id = R.id.tv_refund_tips;
            TextView tvRefundTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundTips == null) {
                break missingId;
            }

            id = R.id.tv_refund_title;
            TextView tvRefundTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundTitle == null) {
                break missingId;
            }

            id = R.id.v_goods;
            View vGoods = ViewBindings.findChildViewById(rootView, id);
            if (vGoods == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded.
            return new AfterSaleListItemBinding((ConstraintLayout) rootView, ivGoods, ivOrderShop,
                    ivStatus, merchantName, orderStatus, tvGoodsCount, tvGoodsName, tvGoodsOption,
                    tvOrderAction1, tvOrderAction2, tvRefundPrice, tvRefundTips, tvRefundTitle,
                    vGoods);
        }
        // Example: if tv_goods_option is absent, the block exits with id still equal to
        // R.id.tv_goods_option, and the message ends with that resource's full name; later missing
        // views are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
