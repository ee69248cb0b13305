/*
 * Binds the views of the ss_dialog_list layout. inflate builds the view tree and hands it to bind,
 * which looks up four required children by id and wraps them together with the root. The fields
 * are fixed once built, so callers reach the close button, list, title and divider directly.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

public final class DialogListBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageButton closeButton;

    public final View dividerView;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    private DialogListBinding(ConstraintLayout rootView, ImageButton closeButton,
            RecyclerView recyclerView, TextView titleText, View dividerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root;
        // The layout is always inflated with attachToParent false and added by hand afterwards.
        // When attachToParent is true, parent must be non-null or addView fails.
        root = inflater.inflate(R.layout.ss_dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogListBinding bind(View rootView) {
        String missingId;
        // Each step sets id before searching. When a child is missing, the nested checks fall
        // through with id still holding the first id that was not found.
        int id = R.id.sdk_dialog_list_button_close;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.sdk_dialog_list_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.sdk_dialog_list_text_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.sdk_dialog_list_view_divider;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        // The cast requires the inflated root itself to be a ConstraintLayout.
                        return new DialogListBinding((ConstraintLayout) rootView, closeButton, recyclerView, titleText, dividerView);
                    }
                }
            }
        }
        // The missing child is reported by its resource name, appended to the text
        // StringDecoder.copyValueOf returns, in a NullPointerException.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.copyValueOf("[~kjsu{=lz14+1!!f1!,=k;$:'p\u0018\u0016it",54).concat(missingId));
    }
}
