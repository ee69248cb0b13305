/*
 * Binds the transaction_limit_fragment layout: a LinearLayout root with four LinearLayout
 * children, car_account and the daily, monthly and per-transaction limit containers. Inflation
 * feeds bind, which looks these up in a fixed order and builds the binding only if all four exist.
 * Otherwise it throws NullPointerException with the resource name of the first missing id.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class TransactionLimitFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout carAccount;

    @NonNull
    public final LinearLayout llDailyTransactionLimit;

    @NonNull
    public final LinearLayout llMonthlyTransactionLimit;

    @NonNull
    public final LinearLayout llPerTransactionLimit;

    /**
     * Private, so instances come only from bind with all four containers resolved.
     */
    private TransactionLimitFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout carAccount, @NonNull LinearLayout llDailyTransactionLimit,
            @NonNull LinearLayout llMonthlyTransactionLimit,
            @NonNull LinearLayout llPerTransactionLimit) {
        this.rootView = rootView;
        this.carAccount = carAccount;
        this.llDailyTransactionLimit = llDailyTransactionLimit;
        this.llMonthlyTransactionLimit = llMonthlyTransactionLimit;
        this.llPerTransactionLimit = llPerTransactionLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionLimitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionLimitFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the result is the layout root. When attachToParent
        // is true, parent must be non-null and receives the root through addView.
        View root = inflater.inflate(R.layout.transaction_limit_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionLimitFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then breaks on null, so the order below decides which missing
        // container is reported. If both ll_daily_transaction_limit and ll_per_transaction_limit
        // are absent, only the daily one is named. The block is left before the per-transaction
        // lookup runs.
        missingId: {
            id = R.id.car_account;
            LinearLayout carAccount = ViewBindings.findChildViewById(rootView, id);
            if (carAccount == null) {
                break missingId;
            }

            id = R.id.ll_daily_transaction_limit;
            LinearLayout llDailyTransactionLimit = ViewBindings.findChildViewById(rootView, id);
            if (llDailyTransactionLimit == null) {
                break missingId;
            }

            id = R.id.ll_monthly_transaction_limit;
            LinearLayout llMonthlyTransactionLimit = ViewBindings.findChildViewById(rootView, id);
            if (llMonthlyTransactionLimit == null) {
                break missingId;
            }

            id = R.id.ll_per_transaction_limit;
            LinearLayout llPerTransactionLimit = ViewBindings.findChildViewById(rootView, id);
            if (llPerTransactionLimit == null) {
                break missingId;
            }

            // The cast needs the root of the tree to be a LinearLayout; otherwise
            // ClassCastException is thrown instead.
            return new TransactionLimitFragmentBinding((LinearLayout) rootView, carAccount,
                    llDailyTransactionLimit, llMonthlyTransactionLimit, llPerTransactionLimit);
        }
        // Reached only through a break, with id holding the id of the container that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
