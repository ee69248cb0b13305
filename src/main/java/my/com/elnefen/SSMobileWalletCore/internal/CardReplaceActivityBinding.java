package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * A simple view-backed wrapper class that allows easy access to views within inflated layouts.
 **/
public final class CardReplaceActivityBinding implements ViewBinding {
    /**
     * Returns the root layout for this binding.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Same view as the root layout
    public final ConstraintLayout constraintLayout;

    // View id: R.id.layout_card_replace_fragment_container
    public final FrameLayout fragmentContainer;

    private final ConstraintLayout rootView;

    private CardReplaceActivityBinding(ConstraintLayout rootView, FrameLayout fragmentContainer,
                                       ConstraintLayout constraintLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.constraintLayout = constraintLayout;
    }

    /**
     * Inflates a card replace view within the layout.
     *
     * @param inflater The LayoutInflater attached to the host activity or fragment.
     * @return CardReplaceActivityBinding instance associated with the layout file.
     */
    public static CardReplaceActivityBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (SdkRuntimeError16 e) {
            return null;
        }
    }

    /**
     * Inflates a card replace view and attaches into the specified parent view group.
     *
     * @param inflater The LayoutInflater attached to the host activity or fragment.
     * @param parent   A parent view group where card replace view should be added to.
     * @return CardReplaceActivityBinding instance associated with the layout file.
     */
    public static CardReplaceActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_card_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Associates binding object with a card replace root view.
     *
     * @param rootView The root view to bind to.
     * @return CardReplaceActivityBinding instance associated with the root view.
     */
    public static CardReplaceActivityBinding bind(View rootView) {
        try {
            int id;

            id = R.id.layout_card_replace_fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                throw new NullPointerException(
                        StringDecoder.copyValueOf("",97).concat(rootView.getResources().getResourceName(id)));
            }

            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            return new CardReplaceActivityBinding((ConstraintLayout) rootView, fragmentContainer, constraintLayout);
        } catch (SdkRuntimeError16 e) {
            return null;
        }
    }
}
