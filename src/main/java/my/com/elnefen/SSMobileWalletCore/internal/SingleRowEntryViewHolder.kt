/*
 * Shows one CardRowModel as a single list row: an optional image, the row text, and at most one
 * trailing control chosen by the model's showButton. Views are looked up once at construction with
 * every trailing control hidden, and bindItem then reveals the ones the model asks for. Toggle
 * changes and delete-button clicks go back to the shared item listener with the bound model.
 * ignoreCheckChange keeps a toggle set from code from being reported as a user change.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.bumptech.glide.Glide
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum

internal class SingleRowEntryViewHolder(
    listener: ItemViewHolder.ItemListener<*>?,
    parent: ViewGroup?,
    isForegroungRow: Boolean
) : ItemViewHolder<CardRowModel>(
    listener,
    parent,
    R.layout.ss_viewholder_single_row_entry,
    isForegroungRow
), CompoundButton.OnCheckedChangeListener {
    /**
     * Model state
     */
    private var rowModel: CardRowModel? = null
    /**
     * Holder views
     */
    private var rowContainer: LinearLayout? = null

    private var arrowImage: ImageView? = null
    private var rowImage: ImageView? = null
    private var imageContainer: FrameLayout? = null
    private var cardImage: ImageView? = null
    private var cardImageContainer: FrameLayout? = null
    private var nameLabel: TextView? = null
    private var toggleSwitch: Switch? = null
    /**
     * Set just before bindItem changes the switch from code; the next onCheckedChanged clears it
     * and returns without calling the listener.
     */
    private var ignoreCheckChange = false
    private var deleteButton: ImageButton? = null
    private var radioButton: RadioButton? = null

    init {
      // look up the row's views once
      initViews()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (ignoreCheckChange) {
            ignoreCheckChange = false
            return
        }
        listener.onItemToggled(rowModel, isChecked)
    }

    /**
     * The delete button is registered to this holder in initViews, so a delete tap reports the row
     * as selected, passing the bound model.
     */
    override fun onClick(v: View) {
        listener.onItemSelected(rowModel)
    }

    private fun initViews() {
        rowContainer = itemView.findViewById<View>(R.id.row_container) as LinearLayout
        arrowImage = itemView.findViewById<View>(R.id.image_arrow_right) as ImageView
        rowImage = itemView.findViewById<View>(R.id.row_img_view) as ImageView
        imageContainer = itemView.findViewById<View>(R.id.layout_img_container) as FrameLayout
        cardImage = itemView.findViewById<View>(R.id.row_card_img_view) as ImageView
        cardImageContainer = itemView.findViewById<View>(R.id.layout_card_img_container) as FrameLayout
        nameLabel = itemView.findViewById<View>(R.id.lbl_row_name) as TextView
        toggleSwitch = itemView.findViewById<View>(R.id.switch_toggle) as Switch
        deleteButton = itemView.findViewById<View>(R.id.btn_delete) as ImageButton
        radioButton = itemView.findViewById<View>(R.id.radio_button_right) as RadioButton
        // hide views by default
        arrowImage?.visibility = View.GONE
        toggleSwitch?.visibility = View.GONE
        deleteButton?.visibility = View.GONE
        radioButton?.visibility = View.GONE

        toggleSwitch?.setOnCheckedChangeListener(this)
        deleteButton?.setOnClickListener(this)

    }

    /**
     * Requires a non-null item, since the !! throws otherwise; viewHeight is stored as the model's
     * rank.
     */
    override fun bindItem(item: CardRowModel?, viewHeight: Int, viewWidth: Int) {
        rowModel = item
        //update rank
        item!!.rank = viewHeight
        // render image
        if (rowModel!!.highlighted) {
            imageContainer!!.visibility = View.VISIBLE
            // A positive rowSpan is taken as a drawable resource id. Otherwise Glide loads the
            // image from detail, and the empty-service icon shows while loading, on failure and
            // when detail is null.
            if (rowModel!!.rowSpan > 0) {
                rowImage!!.setImageResource(rowModel!!.rowSpan)
            } else {
                val requestBuilder = Glide.with(itemView.context)
                    .load(rowModel!!.detail)
                    .placeholder(R.drawable.ss_icn_service_empty)
                    .error(R.drawable.ss_icn_service_empty)
                    .fallback(R.drawable.ss_icn_service_empty)

                requestBuilder.into(rowImage!!)!!

            }
        } else {
            imageContainer!!.visibility = View.GONE
        }


        if (rowModel!!.showButton == WalletSdkEnum.RecyclerViewSingleRowShowButton.NoButton) {
            arrowImage!!.visibility = View.GONE
            deleteButton!!.visibility = View.GONE
            toggleSwitch!!.visibility = View.GONE
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // With no button, the trailing controls are removed and the row container is reset to
            // wrap content, with 30 dp margins on its left and right.
            val margins = UIUtil.dpToPixels(arrowImage!!.context, 30f).toInt()
            params.setMargins(margins, 0, margins, 0)
            rowContainer!!.layoutParams = params
        } else if (rowModel!!.showButton == WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton) {
            arrowImage!!.visibility = View.VISIBLE
        } else if (rowModel!!.showButton == WalletSdkEnum.RecyclerViewSingleRowShowButton.DeleteButton) {
            deleteButton!!.visibility = View.VISIBLE
        } else if (rowModel!!.showButton == WalletSdkEnum.RecyclerViewSingleRowShowButton.RadioButton) {
            radioButton!!.visibility = View.VISIBLE
            // Radio state comes from the model's clickable flag and is written only when it
            // differs from what the button already shows.
            if (rowModel!!.clickable != radioButton!!.isChecked) {
                radioButton!!.isChecked = rowModel!!.clickable
            }
        } else {
            itemView.isClickable = false
            toggleSwitch!!.visibility = View.VISIBLE
            if (rowModel!!.checked != toggleSwitch!!.isChecked) {
                // The flag is raised only when the value really changes. Setting a switch to its
                // current state fires no callback, so a flag raised then would stay set and
                // swallow the user's next toggle.
                ignoreCheckChange = true
                toggleSwitch!!.isChecked = rowModel!!.checked
            }
        }
        nameLabel!!.text = rowModel!!.secondaryText
    }

}
