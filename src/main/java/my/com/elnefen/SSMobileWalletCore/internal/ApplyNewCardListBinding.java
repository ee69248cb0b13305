package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.recyclerView.WalletSdkSSRecyclerView;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * A simple view-backed wrapper class that allows easy access to views within inflated layouts.
 **/
public final class ApplyNewCardListBinding implements ViewBinding {
    /**
     * Returns the root layout for this binding.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    // View id: R.id.issue_new_card_list_recycle_view
    public final WalletSdkSSRecyclerView issueNewCardListRecyclerView;

    private final FrameLayout rootView;

    private ApplyNewCardListBinding(FrameLayout rootView,
                                    WalletSdkSSRecyclerView issueNewCardListRecyclerView) {
        this.rootView = rootView;
        this.issueNewCardListRecyclerView = issueNewCardListRecyclerView;
    }

    /**
     * Inflates a new card list view within the layout.
     *
     * @param inflater The LayoutInflater attached to the host activity or fragment.
     * @return ApplyNewCardListBinding instance associated with the layout file.
     */
    public static ApplyNewCardListBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (SdkRuntimeError17 e) {
            return null;
        }
    }

    /**
     * Inflates a new card list view and attaches into the specified parent view group.
     *
     * @param inflater The LayoutInflater attached to the host activity or fragment.
     * @param parent   A parent view group where the new card list view should be added to.
     * @return ApplyNewCardListBinding instance associated with the layout file.
     */
    public static ApplyNewCardListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.ss_fragment_wallet_sdk_apply_new_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Associates binding object with a new card list root view.
     *
     * @param rootView The root view to bind to.
     * @return ApplyNewCardListBinding instance associated with the root view.
     */
    public static ApplyNewCardListBinding bind(View rootView) {
        try {
            int id;

            id = R.id.issue_new_card_list_recycle_view;
            WalletSdkSSRecyclerView issueNewCardListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (issueNewCardListRecyclerView == null) {
                throw new NullPointerException(
                        StringDecoder.copyValueOf("",54).concat(rootView.getResources().getResourceName(id)));
            }

            return new ApplyNewCardListBinding((FrameLayout) rootView, issueNewCardListRecyclerView);
        } catch (SdkRuntimeError17 e) {
            return null;
        }
    }
}
