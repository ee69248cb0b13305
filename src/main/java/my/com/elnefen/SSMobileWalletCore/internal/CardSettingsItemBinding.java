/*
 * Looks up and holds the views of one card settings row, so the row's view holder can set them
 * without repeated lookups. inflate builds the row from ss_viewholder_card_settings and hands it
 * to bind. bind finds each required child by id and throws if any is missing, so a binding that
 * gets built has every field set. The root must be a LinearLayout.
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
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.com.elnefen.SSMobileWalletCore.R;

/**
 * View binding of a card settings row (ss_viewholder_card_settings), as CardSettingsRowViewHolder shows
 * it: title and description, the right-hand text, radio button, switch and icons, and separators.
 */
public final class CardSettingsItemBinding implements ViewBinding {
    /**
     * The inflated row itself, returned by getRoot. bind casts it to LinearLayout, so any other
     * root type throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView titleText;
    public final TextView descriptionText;
    /**
     * Plain right-hand label (lbl_row_right); the row holder puts the right label here when the
     * underlined one is hidden.
     */
    public final TextView rowRightText;
    /**
     * Right-hand text button (btn_text_right): the one the row holder underlines and makes
     * clickable.
     */
    public final TextView rightText;
    public final RadioButton rightRadioButton;
    public final SwitchCompat toggleSwitch;
    public final ImageView icon;
    /**
     * Also shows the selected-radio image when the row holder's SelectedButton case swaps its
     * image.
     */
    public final ImageView arrowRightIcon;
    public final ImageView arrowRightSmallIcon;
    public final View separatorView;
    public final View topSeparatorView;
    public final ImageButton deleteButton;
    public final ImageView countryFlagIcon;
    public final FrameLayout rightIconLayout;
    public final ImageView rightCustomIcon;
    public final LinearLayout contentLayout;
    public final TextView roundText;

    /**
     * Private: bind is the only caller, and it calls this only after every lookup has succeeded.
     */
    private CardSettingsItemBinding(LinearLayout rootView, TextView titleText, TextView descriptionText, TextView rowRightText, TextView rightText, RadioButton rightRadioButton, SwitchCompat toggleSwitch, ImageView icon, ImageView arrowRightIcon, ImageView arrowRightSmallIcon, View separatorView, View topSeparatorView, ImageButton deleteButton, ImageView countryFlagIcon, FrameLayout rightIconLayout, ImageView rightCustomIcon, LinearLayout contentLayout, TextView roundText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.rowRightText = rowRightText;
        this.rightText = rightText;
        this.rightRadioButton = rightRadioButton;
        this.toggleSwitch = toggleSwitch;
        this.icon = icon;
        this.arrowRightIcon = arrowRightIcon;
        this.arrowRightSmallIcon = arrowRightSmallIcon;
        this.separatorView = separatorView;
        this.topSeparatorView = topSeparatorView;
        this.deleteButton = deleteButton;
        this.countryFlagIcon = countryFlagIcon;
        this.rightIconLayout = rightIconLayout;
        this.rightCustomIcon = rightCustomIcon;
        this.contentLayout = contentLayout;
        this.roundText = roundText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated unattached, so that inflate returns the row root rather than
     * the parent; a non-null parent still supplies the layout params. With attachToParent true,
     * the row is added by hand, which needs a non-null parent.
     */
    public static CardSettingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ss_viewholder_card_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the first missing one stops the bind with a
     * NullPointerException naming its id.
     */
    public static CardSettingsItemBinding bind(View rootView) {
        TextView titleText = find(rootView, R.id.lbl_title);
        TextView descriptionText = find(rootView, R.id.lbl_description);
        TextView rowRightText = find(rootView, R.id.lbl_row_right);
        TextView rightText = find(rootView, R.id.btn_text_right);
        RadioButton rightRadioButton = find(rootView, R.id.radio_button_right);
        SwitchCompat toggleSwitch = find(rootView, R.id.switch_toggle);
        ImageView icon = find(rootView, R.id.img_icon);
        ImageView arrowRightIcon = find(rootView, R.id.image_arrow_right);
        ImageView arrowRightSmallIcon = find(rootView, R.id.image_arrow_right_small);
        View separatorView = find(rootView, R.id.separator);
        View topSeparatorView = find(rootView, R.id.top_separator);
        ImageButton deleteButton = find(rootView, R.id.btn_delete);
        ImageView countryFlagIcon = find(rootView, R.id.imageview_country_flag);
        FrameLayout rightIconLayout = find(rootView, R.id.layout_right_icon);
        ImageView rightCustomIcon = find(rootView, R.id.img_right_custom_icon);
        LinearLayout contentLayout = find(rootView, R.id.layout_content);
        TextView roundText = find(rootView, R.id.btn_round);
        return new CardSettingsItemBinding((LinearLayout) rootView, titleText, descriptionText, rowRightText, rightText, rightRadioButton, toggleSwitch, icon, arrowRightIcon, arrowRightSmallIcon, separatorView, topSeparatorView, deleteButton, countryFlagIcon, rightIconLayout, rightCustomIcon, contentLayout, roundText);
    }

    /**
     * findChildViewById searches only below rootView. T is inferred from the variable being
     * assigned, so an id whose view has another class passes here and fails with
     * ClassCastException at the assignment in bind.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the full resource name, of the form package:id/lbl_title.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
