/*
 * Binds the ss_activity_wallet_sdk_transaction_limit_list layout to a separator view and a
 * RecyclerView. inflate creates the tree unattached, adds it to the parent when requested, and
 * passes it to bind. bind looks up separator first, then the recycler view, and builds the binding
 * only when both exist. Otherwise it throws with the first missing id's resource name.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class TransactionLimitListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View separator;

    public final RecyclerView transactionLimitRecyclerView;

    private TransactionLimitListBinding(ConstraintLayout rootView, View separator, RecyclerView transactionLimitRecyclerView) {
        this.rootView = rootView;
        this.separator = separator;
        this.transactionLimitRecyclerView = transactionLimitRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TransactionLimitListBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (WalletFaultKayak walletFaultKayak) {
            return null;
        }
    }

    public static TransactionLimitListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand means a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_transaction_limit_list, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static TransactionLimitListBinding bind(View rootView) {
        try {
            int id;
            id = R.id.separator;
            // separator is kept as a plain View, so any widget type with this id is accepted
            // without a cast.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                id = R.id.transaction_limit_recycler_view;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null)
                    return new TransactionLimitListBinding((ConstraintLayout)rootView, view, recyclerView);
            }
            // id holds the first view that could not be found
            String resourceName = rootView.getResources().getResourceName(id);
            // If separator is missing, id still holds R.id.separator here, so the message names
            // that view.
            throw new NullPointerException(StringDecoder.copyValueOf("", 12).concat(resourceName));
        } catch (WalletFaultKayak walletFaultKayak) {
            // Returns null instead of a binding, so callers of inflate and bind must check for it.
            return null;
        }
    }
}
