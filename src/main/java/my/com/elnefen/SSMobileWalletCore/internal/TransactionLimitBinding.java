/*
 * Binds the views of the ss_activity_wallet_sdk_transaction_limit layout to typed fields in the
 * ViewBinding style. inflate builds the view tree without attaching it, adds it to the parent only
 * when asked, and passes it to bind. bind looks up four child views by id in a fixed order and
 * creates the binding only if all four are found. The root must be a ConstraintLayout, because
 * bind casts it to one.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class TransactionLimitBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout bottomLayout;

    public final Button updateButton;

    public final TextView description;

    public final RecyclerView transactionLimitRecyclerView;

    private TransactionLimitBinding(ConstraintLayout rootView, LinearLayout bottomLayout, Button updateButton, TextView description, RecyclerView transactionLimitRecyclerView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.updateButton = updateButton;
        this.description = description;
        this.transactionLimitRecyclerView = transactionLimitRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a parent and is attached
     * nowhere.
     */
    public static TransactionLimitBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (WalletResumeException walletResumeException) {
            return null;
        }
    }

    public static TransactionLimitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and then added by hand, so parent must be non-null
        // whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_transaction_limit, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static TransactionLimitBinding bind(View rootView) {
        try {
            // id is reassigned before each lookup. For example, if btn_update is absent, the chain
            // stops there and id still equals R.id.btn_update when the error is built.
            int id;
            id = R.id.bottom_layout;
            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.btn_update;
                Button button = (Button)ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.lbl_description;
                    TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.transaction_limit_recycler_view;
                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null)
                            return new TransactionLimitBinding((ConstraintLayout)rootView, linearLayout, button, textView, recyclerView);
                    }
                }
            }
            // id holds the first view that could not be found
            String resourceName = rootView.getResources().getResourceName(id);
            // The message is the string returned by StringDecoder.copyValueOf followed by the
            // missing view's resource name.
            throw new NullPointerException(StringDecoder.copyValueOf("", 104).concat(resourceName));
        } catch (WalletResumeException walletResumeException) {
            // Callers must handle a null binding here, since this path returns null instead of
            // throwing.
            return null;
        }
    }
}
