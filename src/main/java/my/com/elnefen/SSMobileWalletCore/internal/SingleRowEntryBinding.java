/*
 * Binds the views of the ss_viewholder_single_row_entry layout, whose RelativeLayout root holds
 * name and right-hand labels, a radio button, a switch, a delete button, an arrow and two image
 * containers. inflate(inflater) delegates to the three-argument inflate, which inflates detached,
 * optionally attaches, and calls bind. bind finds eleven children by id in a fixed order, takes
 * the root itself as rowRootLayout, and throws a NullPointerException naming the first absent id.
 * When inflate or bind returns a binding, all of its fields are set.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class SingleRowEntryBinding implements ViewBinding {
    /**
     * Root given to bind and returned by getRoot; rowRootLayout refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final ImageView imageArrowRight;

    @NonNull
    public final FrameLayout layoutCardImgContainer;

    @NonNull
    public final FrameLayout layoutImgContainer;

    /**
     * Filled by casting the root, since child lookups never return the root view.
     */
    @NonNull
    public final RelativeLayout rowRootLayout;

    @NonNull
    public final TextView lblRowName;

    @NonNull
    public final TextView lblRowRight;

    @NonNull
    public final RadioButton radioButtonRight;

    @NonNull
    public final ImageView rowCardImgView;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final ImageView rowImgView;

    /**
     * The view under switch_toggle must be an android.widget.Switch or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final Switch switchToggle;

    /**
     * Private; bind is the only caller, and it calls this only after all lookups succeed.
     */
    private SingleRowEntryBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnDelete,
            @NonNull ImageView imageArrowRight, @NonNull FrameLayout layoutCardImgContainer,
            @NonNull FrameLayout layoutImgContainer, @NonNull RelativeLayout rowRootLayout,
            @NonNull TextView lblRowName, @NonNull TextView lblRowRight, @NonNull RadioButton radioButtonRight,
            @NonNull ImageView rowCardImgView, @NonNull LinearLayout rowContainer, @NonNull ImageView rowImgView,
            @NonNull Switch switchToggle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imageArrowRight = imageArrowRight;
        this.layoutCardImgContainer = layoutCardImgContainer;
        this.layoutImgContainer = layoutImgContainer;
        this.rowRootLayout = rowRootLayout;
        this.lblRowName = lblRowName;
        this.lblRowRight = lblRowRight;
        this.radioButtonRight = radioButtonRight;
        this.rowCardImgView = rowCardImgView;
        this.rowContainer = rowContainer;
        this.rowImgView = rowImgView;
        this.switchToggle = switchToggle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation; null comes back only when a SingleRowEntryBindingException is caught.
     */
    public static SingleRowEntryBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (SingleRowEntryBindingException e) {

        }

        return null;
    }

    public static SingleRowEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the row root itself; a non-null parent still provides
        // layout parameters.
        View root = inflater.inflate(R.layout.ss_viewholder_single_row_entry, parent, false);
        // Attachment is done by hand, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleRowEntryBinding bind(@NonNull View rootView) {
        try {
            // Each lookup breaks out on a missing child so its resource name ends up in the exception.
            int id;
            missingId:
            {
                // The order of the checks decides the reported id: with btn_delete and
                // switch_toggle both absent, the message names btn_delete.
                id = R.id.btn_delete;
                ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
                if (btnDelete == null) {
                    break missingId;
                }

                id = R.id.image_arrow_right;
                ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
                if (imageArrowRight == null) {
                    break missingId;
                }

                id = R.id.layout_card_img_container;
                FrameLayout layoutCardImgContainer = ViewBindings.findChildViewById(rootView, id);
                if (layoutCardImgContainer == null) {
                    break missingId;
                }

                id = R.id.layout_img_container;
                FrameLayout layoutImgContainer = ViewBindings.findChildViewById(rootView, id);
                if (layoutImgContainer == null) {
                    break missingId;
                }

                // This cast throws ClassCastException if the layout root is not a RelativeLayout;
                // findChildViewById cannot supply it because it skips the root.
                RelativeLayout rowRootLayout = (RelativeLayout) rootView;

                id = R.id.lbl_row_name;
                TextView lblRowName = ViewBindings.findChildViewById(rootView, id);
                if (lblRowName == null) {
                    break missingId;
                }

                id = R.id.lbl_row_right;
                TextView lblRowRight = ViewBindings.findChildViewById(rootView, id);
                if (lblRowRight == null) {
                    break missingId;
                }

                id = R.id.radio_button_right;
                RadioButton radioButtonRight = ViewBindings.findChildViewById(rootView, id);
                if (radioButtonRight == null) {
                    break missingId;
                }

                id = R.id.row_card_img_view;
                ImageView rowCardImgView = ViewBindings.findChildViewById(rootView, id);
                if (rowCardImgView == null) {
                    break missingId;
                }

                id = R.id.row_container;
                LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
                if (rowContainer == null) {
                    break missingId;
                }

                id = R.id.row_img_view;
                ImageView rowImgView = ViewBindings.findChildViewById(rootView, id);
                if (rowImgView == null) {
                    break missingId;
                }

                id = R.id.switch_toggle;
                // A view under this id that is not a Switch fails with ClassCastException at the
                // assignment rather than through the missing-id path.
                Switch switchToggle = ViewBindings.findChildViewById(rootView, id);
                if (switchToggle == null) {
                    break missingId;
                }

                // Every reference is non-null here, because each lookup above either succeeded or
                // broke out of the block.
                return new SingleRowEntryBinding((RelativeLayout) rootView, btnDelete, imageArrowRight,
                        layoutCardImgContainer, layoutImgContainer, rowRootLayout, lblRowName, lblRowRight,
                        radioButtonRight, rowCardImgView, rowContainer, rowImgView, switchToggle);
            }
            // Reached only by a break; id then holds the failed lookup, and getResourceName throws
            // Resources.NotFoundException for an unknown id.
            String missingId = rootView.getResources().getResourceName(id);
            // The message is a StringDecoder prefix followed by the missing view's full resource
            // name.
            throw new NullPointerException(StringDecoder.copyValueOf("", 3).concat(missingId));
        } catch (SingleRowEntryBindingException e) {

        }

        // Reached only when the catch swallows a SingleRowEntryBindingException.
        return null;
    }
}
