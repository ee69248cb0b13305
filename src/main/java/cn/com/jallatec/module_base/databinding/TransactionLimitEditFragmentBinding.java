/*
 * Binds the transaction_limit_edit_fragment layout: a LinearLayout root holding a save text, an
 * AppCompatEditText for the limit value and a tips text. The inflate overloads hand the tree to
 * bind. bind finds the three children in order and throws NullPointerException naming the first
 * one that is missing.
 */
package cn.com.jallatec.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.jallatec.module_base.R;

public final class TransactionLimitEditFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionSave;

    /**
     * Typed as AppCompatEditText, so the view under et_transaction_limit must be that class or a
     * subclass.
     */
    @NonNull
    public final AppCompatEditText etTransactionLimit;

    @NonNull
    public final TextView limitTips;

    private TransactionLimitEditFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actionSave, @NonNull AppCompatEditText etTransactionLimit,
            @NonNull TextView limitTips) {
        this.rootView = rootView;
        this.actionSave = actionSave;
        this.etTransactionLimit = etTransactionLimit;
        this.limitTips = limitTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionLimitEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionLimitEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the returned view, and parent only supplies layout
        // params. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.transaction_limit_edit_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionLimitEditFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the missing view. For
        // example, if action_save exists but et_transaction_limit does not, the error names
        // et_transaction_limit and limit_tips is never searched.
        missingId: {
            id = R.id.action_save;
            TextView actionSave = ViewBindings.findChildViewById(rootView, id);
            if (actionSave == null) {
                break missingId;
            }

            id = R.id.et_transaction_limit;
            AppCompatEditText etTransactionLimit = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionLimit == null) {
                break missingId;
            }

            id = R.id.limit_tips;
            TextView limitTips = ViewBindings.findChildViewById(rootView, id);
            if (limitTips == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout at the top of the tree.
            return new TransactionLimitEditFragmentBinding((LinearLayout) rootView, actionSave,
                    etTransactionLimit, limitTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
