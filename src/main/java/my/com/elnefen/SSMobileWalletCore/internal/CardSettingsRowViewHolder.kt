/*
 * Shows one SSSingleRowModelVO as a card settings row and reports the user's actions to its
 * ItemListener. bindItem first clears every optional view left from the row's earlier binding,
 * then shows the icon, right-side control, texts, separator margin and flag the model asks for.
 * Taps on the row or the delete button reach onClick, which reports onItemSelected; switch changes
 * reach onCheckedChanged, which reports onItemToggled. ignoreToggle is shared between bindItem and
 * onCheckedChanged, so a switch change made by binding is not reported as a user toggle.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.bumptech.glide.Glide
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.RecyclerViewSingleRowShowButton
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO
import java.util.Timer
import java.util.TimerTask

/**
 * The binding defaults to a fresh inflation of the row layout, not attached to parent.
 */
class CardSettingsRowViewHolder(
    val context: Context,
    listener: ItemListener<SSSingleRowModelVO>?,
    parent: ViewGroup?,
    accessibilityOn: Boolean,
    binding: CardSettingsItemBinding = CardSettingsItemBinding.inflate(
        LayoutInflater.from(context), parent, false
    ),
) : ItemViewHolder<SSSingleRowModelVO>(listener, binding.root, accessibilityOn), CompoundButton.OnCheckedChangeListener {
    /**
     * The model of the last bindItem; before the first bind it is null, and clicks and toggles
     * report nothing.
     */
    private var rowModel: SSSingleRowModelVO? = null
    private val binding: CardSettingsItemBinding
    /**
     * Set by bindItem just before it changes the switch; onCheckedChanged clears it and drops that
     * one callback.
     */
    private var ignoreToggle = false

    init {
        this.binding = binding
    }

    /**
     * Reports a toggle change, unless it was caused by binding the row.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        try {
            if (this.ignoreToggle) {
                this.ignoreToggle = false
                return
            }

            this.rowModel?.let { rowModel ->
                listener?.onItemToggled(rowModel, isChecked)
            }
        } catch (z: CoreFault152) {
        }
    }

    /**
     * Reports the row selection; a visible radio button is checked first
     * and the selection is reported after a short delay.
     */
    override fun onClick(view: View) {
        try {
            // When the radio button is shown, the tap checks it first, and the selection is
            // reported 300 ms later from the Timer's own thread, not the main thread. rowModel is
            // read when the timer fires, so a rebind within those 300 ms reports the newly bound
            // model.
            if (this.binding.rightRadioButton.visibility == View.VISIBLE) {
                this.binding.rightRadioButton.isChecked = true
                val t = Timer()
                t.schedule(object : TimerTask() {
                    /**
                     * Action to be Performed
                     */
                    override fun run() {
                        rowModel?.let { rowModel ->
                            listener?.onItemSelected(rowModel)
                        }
                    }
                }, 300)
                return
            }

            // Every other tap, on the row or the delete button, is reported at once on the calling
            // thread.
            this.rowModel?.let { rowModel ->
                listener?.onItemSelected(rowModel)
            }
        } catch (z: CoreFault152) {
        }
    }

    /**
     * Binds the row model to the views of this row.
     */
    override fun bindItem(model: SSSingleRowModelVO, itemPosition: Int, itemSectionIndexPath: Int) {
        this.rowModel = model
        // The position is written into the model itself; the top-separator rule below reads it
        // back.
        this.rowModel?.rowIndex = itemPosition

        // The listeners are attached before the switch state is set further down, which is why
        // that set needs ignoreToggle.
        this.binding.toggleSwitch.setOnCheckedChangeListener(this)
        this.binding.deleteButton.setOnClickListener(this)

        this.rowModel?.let { rowModel ->

            // only the first row keeps the top separator
            if (rowModel.rowIndex != 0) {
                this.binding.topSeparatorView.visibility = View.GONE
            }

            // inactive feasure
            if (rowModel.isInactive) {
                this.itemView.isClickable = false
                this.binding.contentLayout.alpha = 0.5f
            } else {
                this.itemView.isClickable = true
                this.binding.contentLayout.alpha = 1f
            }

            if (rowModel.isShowIconImage) { // icon image
                this.binding.icon.visibility = View.VISIBLE
                // A drawable id above 0 wins over the URL; with neither, the icon is hidden. A URL
                // is loaded through Glide, with the empty-service icon shown while loading or on
                // failure.
                if (rowModel.iconID > 0) {
                    this.binding.icon.setImageResource(rowModel.iconID)
                } else if (rowModel.iconURL == null || rowModel.iconURL!!
                        .isEmpty()
                ) {
                    this.binding.icon.visibility = View.GONE
                } else {
                    Glide.with(this.itemView.context)
                        .load(rowModel.iconURL)
                        .placeholder(R.drawable.ss_icn_service_empty)
                        .error(R.drawable.ss_icn_service_empty)
                        .fallback(R.drawable.ss_icn_service_empty)
                        .into(this.binding.icon)
                }
            } else {
                this.binding.icon.visibility = View.GONE
            }

            // reser previous binding
            this.binding.titleText.text = null
            this.binding.titleText.visibility = View.GONE
            this.binding.descriptionText.text = null
            this.binding.descriptionText.visibility = View.GONE

            this.binding.arrowRightIcon.visibility = View.GONE
            this.binding.arrowRightSmallIcon.visibility = View.GONE
            this.binding.deleteButton.visibility = View.GONE
            this.binding.rightRadioButton.visibility = View.GONE
            this.binding.toggleSwitch.visibility = View.GONE
            this.binding.arrowRightIcon.visibility = View.GONE
            this.binding.rightCustomIcon.visibility = View.GONE
            this.binding.roundText.visibility = View.GONE

            this.binding.rightText.visibility = View.GONE
            this.binding.rightText.paintFlags = this.binding.rightText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            this.binding.rightText.setOnClickListener(null)
            this.binding.rightText.isClickable = false

            this.binding.rowRightText.text = null
            this.binding.rowRightText.visibility = View.INVISIBLE
            this.binding.rowRightText.setTextAppearance(R.style.SSCustomTextStyle_Subtitle2_Dark_High)
            // end of reset previous binding

            this.binding.rightIconLayout.visibility = View.VISIBLE

            // the right side UI
            when (rowModel.rightButton) {
                RecyclerViewSingleRowShowButton.DeleteButton -> {
                    this.binding.deleteButton.visibility = View.VISIBLE
                }

                RecyclerViewSingleRowShowButton.RightArrowButton -> {
                    this.binding.arrowRightIcon.visibility = View.VISIBLE
                }

                RecyclerViewSingleRowShowButton.RadioButton -> {
                    this.binding.rightRadioButton.visibility = View.VISIBLE
                    // The radio button has no listener here, so setting it needs no guard.
                    if (rowModel.isRadioFlag !== binding.rightRadioButton.isChecked) {
                        this.binding.rightRadioButton.isChecked = rowModel.isRadioFlag
                    }
                }

                RecyclerViewSingleRowShowButton.ToggleButton -> {
                    // Toggle rows take no row taps; only the switch reports.
                    this.itemView.isClickable = false
                    this.binding.toggleSwitch.visibility = View.VISIBLE
                    // The flag is set only when the state really changes. setChecked with the
                    // current value fires no callback, so a flag set then would swallow the user's
                    // next toggle.
                    if (rowModel.isToggleFlag !== binding.toggleSwitch.isChecked) {
                        this.ignoreToggle = true
                        this.binding.toggleSwitch.isChecked = rowModel.isToggleFlag
                    }
                }

                RecyclerViewSingleRowShowButton.SelectedButton -> {
                    this.binding.arrowRightIcon.visibility = View.VISIBLE
                    // Reuses the right arrow view, swapping in the selected-radio image.
                    this.binding.arrowRightIcon.setImageResource(R.drawable.ss_icn_radio_selected)
                }

                RecyclerViewSingleRowShowButton.SmallRightArrowButton -> {
                    this.binding.arrowRightSmallIcon.visibility = View.VISIBLE
                }

                RecyclerViewSingleRowShowButton.RightCustomIcon -> {
                    this.binding.rightCustomIcon.visibility = View.VISIBLE
                    this.binding.rightCustomIcon.setImageResource(rowModel.rightButtonIconID)
                }

                RecyclerViewSingleRowShowButton.RightUnderlineLabel -> {
                    this.binding.rightText.visibility = View.VISIBLE
                    // The label is underlined only when non-empty; an empty label leaves the
                    // button visible but blank.
                    if ((rowModel.rightLabel != null) && rowModel.rightLabel!!.isNotEmpty()) {
                        this.binding.rightText.text = rowModel.rightLabel
                        this.binding.rightText.paintFlags =
                            this.binding.rightText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                    // A clickable label takes over: the row stops taking taps, and only the label
                    // reports the selection, using the model bound at tap time.
                    if (rowModel.isRightButtonClickable) {
                        this.itemView.isClickable = false
                        this.binding.rightText.setOnClickListener {
                            try {
                                listener?.onItemSelected(this.rowModel!!)
                            } catch (z: CoreFault152) {
                            }
                        }
                    }
                }

                RecyclerViewSingleRowShowButton.RoundButton -> {
                    this.binding.roundText.visibility = View.VISIBLE
                }
                else -> {
                    this.binding.rightIconLayout.visibility = View.GONE
                }
            }

            // The title and description show only when non-empty, but a style id above 0 is
            // applied even when the text stays hidden.
            if ((rowModel.rowTitle != null) && rowModel.rowTitle!!.isNotEmpty()) {
                this.binding.titleText.visibility = View.VISIBLE
                this.binding.titleText.text = rowModel.rowTitle
            }
            if (rowModel.rowTitleStyleId > 0) {
                this.binding.titleText.setTextAppearance(rowModel.rowTitleStyleId)
            }

            if ((rowModel.rowDescription != null) && rowModel.rowDescription!!.isNotEmpty()) {
                this.binding.descriptionText.visibility = View.VISIBLE
                this.binding.descriptionText.text = rowModel.rowDescription
            }
            if (rowModel.rowDescriptionStyleId > 0) {
                this.binding.descriptionText.setTextAppearance(rowModel.rowDescriptionStyleId)
            }

            // rightLabel appears in only one place: on the underlined button for
            // RightUnderlineLabel rows, otherwise here. For example, a RightArrowButton row with
            // rightLabel "On" shows "On" in rowRightText beside the arrow.
            if (this.binding.rightText.visibility == View.GONE) {
                if ((rowModel.rightLabel != null) && rowModel.rightLabel!!.isNotEmpty()) {
                    this.binding.rowRightText.visibility = View.VISIBLE
                    this.binding.rowRightText.text = rowModel.rightLabel
                }
                if (rowModel.rightLabelStyleId > 0) {
                    this.binding.rowRightText.setTextAppearance(rowModel.rightLabelStyleId)
                }
            }

            // set separator line Margin
            if (rowModel.separatorMarginLR != -1) {
                val params: ViewGroup.MarginLayoutParams =
                    this.binding.separatorView.layoutParams as ViewGroup.MarginLayoutParams
                val padding: Int = UIUtil.dpToPixels(binding.separatorView.context, rowModel.separatorMarginLR.toFloat()).toInt()
                params.marginStart = padding
                params.marginEnd = padding
                this.binding.separatorView.layoutParams = params
            }

            // The flag shows only for a drawable id above 0.
            if (rowModel.rowNationalityId > 0) {
                this.binding.countryFlagIcon.visibility = View.VISIBLE
                this.binding.countryFlagIcon.setImageResource(rowModel.rowNationalityId)
            } else {
                this.binding.countryFlagIcon.visibility = View.GONE
            }
        }
    }
}
