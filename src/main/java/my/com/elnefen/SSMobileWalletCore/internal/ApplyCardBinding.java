/*
 * Binds the apply-card layout by inflating it, finding its fragment container child and holding
 * the root and that child in public fields. Callers get an instance from inflate or bind, host
 * content in fragmentContainer and show getRoot. The layout field refers to the same
 * ConstraintLayout object as the root.
 */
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

public final class ApplyCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout fragmentContainer;

    public final ConstraintLayout layout;

    private ApplyCardBinding(ConstraintLayout rootView,
                             FrameLayout fragmentContainer, ConstraintLayout layout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached to
     * anything.
     */
    public static ApplyCardBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (ApplyCardInflateException e) {
            //Do nothing to avoid crashing
            return null;
        }
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * view itself if asked; attachToParent true needs a non-null parent.
     */
    public static ApplyCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_apply_card, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the container id is not found, the labeled block is left with id still holding that id,
     * and its resource name is appended to the NullPointerException message.
     */
    public static ApplyCardBinding bind(View rootView) {
        try {
            int id;
            missingId: {
                id = R.id.layout_apply_card_fragment_container;
                FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer == null) {
                    break missingId;
                }

                // The root itself must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) rootView;

                return new ApplyCardBinding((ConstraintLayout) rootView, fragmentContainer, layout);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.copyValueOf("", 15).concat(missingId));
        }catch (ApplyCardInflateException e){
            return null;
        }
    }
}
