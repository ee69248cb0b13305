/*
 * Holds typed references to the views of the selfie tips dialog layout: three tick icons, a
 * recording image, three tip rows with their texts, a title and a subtitle. inflate creates the
 * layout and passes its root to bind. bind looks up each id in order and either returns a binding
 * built through the private constructor or throws a NullPointerException naming the first missing
 * id. A SelfieTipsInflateException raised inside bind's try block becomes a null return.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class SelfieTipsDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView tick1Icon;

    public final ImageView tick2Icon;

    public final ImageView tick3Icon;

    public final ImageView recordSelfieGif;

    public final LinearLayout tip1Layout;

    public final LinearLayout tip2Layout;

    public final LinearLayout tip3Layout;

    public final TextView subtitleText;

    public final TextView tip1Text;

    public final TextView tip2Text;

    public final TextView tip3Text;

    public final TextView titleText;

    /**
     * Arguments are positional with repeated types (four ImageView, three LinearLayout, five
     * TextView). bind must pass them in exactly this order, or views end up in the wrong fields
     * without a compile error.
     */
    private SelfieTipsDialogBinding(ConstraintLayout rootView, ImageView tick1Icon,
                                    ImageView tick2Icon, ImageView tick3Icon,
                                    ImageView recordSelfieGif, LinearLayout tip1Layout,
                                    LinearLayout tip2Layout, LinearLayout tip3Layout,
                                    TextView subtitleText, TextView tip1Text,
                                    TextView tip2Text, TextView tip3Text,
                                    TextView titleText) {
        this.rootView = rootView;
        this.tick1Icon = tick1Icon;
        this.tick2Icon = tick2Icon;
        this.tick3Icon = tick3Icon;
        this.recordSelfieGif = recordSelfieGif;
        this.tip1Layout = tip1Layout;
        this.tip2Layout = tip2Layout;
        this.tip3Layout = tip3Layout;
        this.subtitleText = subtitleText;
        this.tip1Text = tip1Text;
        this.tip2Text = tip2Text;
        this.tip3Text = tip3Text;
        this.titleText = titleText;
    }

    /**
     * Returns the ConstraintLayout that bind cast from the view it was given.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; callers must handle a null result if a
     * SelfieTipsInflateException is thrown.
     */
    public static SelfieTipsDialogBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (SelfieTipsInflateException e) {
            return null;
        }
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with attachToRoot false
     * returns the dialog's own root for bind, while a non-null parent still supplies layout
     * parameters.
     */
    public static SelfieTipsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ss_dialog_tips_view_selfie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the card-binding version, this bind catches SelfieTipsInflateException itself and
     * returns null, so direct callers of bind must also be ready for a null result.
     */
    public static SelfieTipsDialogBinding bind(View rootView) {
        try {
            // Each lookup leaves the block with the id of the first view not found.
            int id = R.id.sdk_dialog_tips_icn_tick_1;
            // A failed lookup breaks out with id set to the missing view, and the block ends in a
            // return, so code after it runs only after such a break. With twelve lookups in a
            // fixed order, only the first missing view is reported.
            missingId: {
                ImageView tick1Icon = ViewBindings.findChildViewById(rootView, id);
                if (tick1Icon == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_icn_tick_2;
                ImageView tick2Icon = ViewBindings.findChildViewById(rootView, id);
                if (tick2Icon == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_icn_tick_3;
                ImageView tick3Icon = ViewBindings.findChildViewById(rootView, id);
                if (tick3Icon == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_record_selfie_gif;
                ImageView recordSelfieGif = ViewBindings.findChildViewById(rootView, id);
                if (recordSelfieGif == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_record_selfie_layout_tip_1;
                LinearLayout tip1Layout = ViewBindings.findChildViewById(rootView, id);
                if (tip1Layout == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_record_selfie_layout_tip_2;
                LinearLayout tip2Layout = ViewBindings.findChildViewById(rootView, id);
                if (tip2Layout == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_record_selfie_layout_tip_3;
                LinearLayout tip3Layout = ViewBindings.findChildViewById(rootView, id);
                if (tip3Layout == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_record_selfie_subtitle;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_record_selfie_tip_1;
                TextView tip1Text = ViewBindings.findChildViewById(rootView, id);
                if (tip1Text == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_record_selfie_tip_2;
                TextView tip2Text = ViewBindings.findChildViewById(rootView, id);
                if (tip2Text == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_record_selfie_tip_3;
                TextView tip3Text = ViewBindings.findChildViewById(rootView, id);
                if (tip3Text == null) {
                    break missingId;
                }

                id = R.id.sdk_dialog_tips_record_selfie_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                // Reached only when all twelve views were found; the cast requires the root to be
                // a ConstraintLayout and throws ClassCastException otherwise.
                return new SelfieTipsDialogBinding((ConstraintLayout) rootView, tick1Icon, tick2Icon,
                        tick3Icon, recordSelfieGif, tip1Layout, tip2Layout, tip3Layout, subtitleText,
                        tip1Text, tip2Text, tip3Text, titleText);
            }
            // Example: if the three tick icons exist but sdk_dialog_tips_record_selfie_gif is
            // missing, id holds R.id.sdk_dialog_tips_record_selfie_gif here, and its full resource
            // name is what gets appended.
            String resourceName = rootView.getResources().getResourceName(id);
            // The message prefix comes from StringDecoder, with the missing view's resource name
            // concatenated after it.
            throw new NullPointerException(StringDecoder.copyValueOf("\b/4; $,l?+>%8 60u >=.z,5)6\u007fIE8#",
                    101).concat(resourceName));
        } catch (SelfieTipsInflateException e) {
            return null;
        }
    }
}
