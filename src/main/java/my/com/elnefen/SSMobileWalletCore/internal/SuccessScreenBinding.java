/*
 * Wraps the views of the ss_activity_wallet_sdk_successful_screens layout and exposes them as
 * typed final fields. Callers either inflate the layout with one of the two inflate methods or
 * pass an existing root to bind, and both inflate paths end in bind. bind looks up thirteen child
 * views by resource id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException that names the first missing id. The root must be a
 * ConstraintLayout, and getRoot returns it.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.animation.WalletSdkSSLottieView;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * Internal use only
 *
 * */
public final class SuccessScreenBinding implements ViewBinding {
    /**
     * The inflated root, kept private and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final ConstraintLayout content;

    /**
     * The three Guideline fields are required like every other child, so removing any of them from
     * the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final LinearLayout layoutTransactionInfo;

    @NonNull
    public final TextView lblCreditLimitAmount;

    @NonNull
    public final TextView lblCreditLimitTitle;

    @NonNull
    public final TextView lblSuccessfulHeader;

    @NonNull
    public final TextView lblSuccessfulSubHeader;

    @NonNull
    public final WalletSdkSSLottieView lottieAnimationView;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final MaterialCardView viewContainer;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private SuccessScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
            @NonNull ConstraintLayout content, @NonNull Guideline guideline,
            @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineTop,
            @NonNull LinearLayout layoutTransactionInfo, @NonNull TextView lblCreditLimitAmount,
            @NonNull TextView lblCreditLimitTitle, @NonNull TextView lblSuccessfulHeader,
            @NonNull TextView lblSuccessfulSubHeader,
            @NonNull WalletSdkSSLottieView lottieAnimationView,
            @NonNull NestedScrollView scrollview, @NonNull MaterialCardView viewContainer) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.content = content;
        this.guideline = guideline;
        this.guidelineCenter = guidelineCenter;
        this.guidelineTop = guidelineTop;
        this.layoutTransactionInfo = layoutTransactionInfo;
        this.lblCreditLimitAmount = lblCreditLimitAmount;
        this.lblCreditLimitTitle = lblCreditLimitTitle;
        this.lblSuccessfulHeader = lblSuccessfulHeader;
        this.lblSuccessfulSubHeader = lblSuccessfulSubHeader;
        this.lottieAnimationView = lottieAnimationView;
        this.scrollview = scrollview;
        this.viewContainer = viewContainer;
    }

    /**
     * Returns the root that bind received, typed as ConstraintLayout as the ViewBinding contract
     * allows.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached. If ViewBindingException2 escapes the
     * three-argument inflate, this returns null, so callers must handle a null binding. A
     * NullPointerException from bind for a missing view is not caught and propagates to the
     * caller.
     */
    public static SuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
        SuccessScreenBinding binding = null;
        try {
            binding = inflate(inflater, null, false);
        } catch (ViewBindingException2 exc) {
            binding = null;
        }
        return binding;
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it; otherwise a NullPointerException is thrown.
     */
    public static SuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent only supplies layout parameters,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.ss_activity_wallet_sdk_successful_screens, parent, false);
        if (attachToParent) {
            // addView with no index appends the root after parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
     * Each found child must match its field's type, or its own cast fails at lookup.
     */
    public static SuccessScreenBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives the lookups a single failure exit. Any lookup that returns null
        // breaks out to the error code after the block, while the success path returns from inside
        // it.
        missingId: {
            // id is updated before each lookup, so after a break it still holds the id that was
            // not found. For example, if btn_done and content are found but guideline is not, id
            // stays R.id.guideline and the error names that resource.
            id = R.id.btn_done;
            Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline_center;
            Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.layout_transaction_info;
            LinearLayout layoutTransactionInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTransactionInfo == null) {
                break missingId;
            }

            id = R.id.lbl_credit_limit_amount;
            TextView lblCreditLimitAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblCreditLimitAmount == null) {
                break missingId;
            }

            id = R.id.lbl_credit_limit_title;
            TextView lblCreditLimitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblCreditLimitTitle == null) {
                break missingId;
            }

            id = R.id.lbl_successful_header;
            TextView lblSuccessfulHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblSuccessfulHeader == null) {
                break missingId;
            }

            id = R.id.lbl_successful_sub_header;
            TextView lblSuccessfulSubHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lblSuccessfulSubHeader == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            WalletSdkSSLottieView lottieAnimationView = (WalletSdkSSLottieView) ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.view_container;
            MaterialCardView viewContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (viewContainer == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The root itself is cast
            // rather than looked up.
            return new SuccessScreenBinding((ConstraintLayout) rootView, btnDone, content, guideline,
                    guidelineCenter, guidelineTop, layoutTransactionInfo, lblCreditLimitAmount,
                    lblCreditLimitTitle, lblSuccessfulHeader, lblSuccessfulSubHeader,
                    lottieAnimationView, scrollview, viewContainer);
        }
        // getResources().getResourceName returns the full resource name in package:type/entry
        // form, which identifies the missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message prefix comes from StringDecoder.copyValueOf with a fixed string and key, and
        // concat appends the missing resource name.
        throw new NullPointerException(StringDecoder.copyValueOf("\b/4; $,l?+>%8 60u >=.z,5)6\u007fIE8#", 101).concat(missingId));
    }

}
