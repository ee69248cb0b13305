/*
 * Shows one spending limit setting as a slider and an amount field, and writes the user's choice
 * back into the bound item. bindItem parses the minimum, maximum and current amounts, then sets
 * the labels, slider and field, and only after that attaches the slider listener and the text
 * watcher. Both listeners write newSpendingLimit and tell the list: the slider through
 * onAmountLimitChanged, the field through onAmountLimitEdited.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.widget.doAfterTextChanged
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletAccountSettingsVO

/**
 * A spending limit row (ss_viewholder_transaction_limit_with_slider): the limit between its minimum
 * and maximum on a slider and in a text field. Moving the slider or typing an amount sets the new
 * spending limit and tells the list.
 */
class AmountLimitViewHolder(
    context: Context,
    private val list: AbstractWrappedList<SSWalletAccountSettingsVO>,
    parent: ViewGroup,
    clickable: Boolean,
    private val binding: TransactionLimitWithSliderBinding =
        TransactionLimitWithSliderBinding.inflate(LayoutInflater.from(context), parent, false),
) : ItemViewHolder<SSWalletAccountSettingsVO>(null, binding.root, clickable) {

    /**
     * Null while bindItem sets the views, so any listener those changes fire returns early.
     */
    private var item: SSWalletAccountSettingsVO? = null
    private var min = 0L
    private var amountWatcher: TextWatcher? = null

    override fun bindItem(item: SSWalletAccountSettingsVO, index: Int, itemSize: Int) {
        this.item = null
        // Amounts arrive as decimal strings and are truncated to whole units: "150.75" gives 150,
        // and a null or unparsable minimum gives 0.
        min = item.minAmountLimit?.toDoubleOrNull()?.toLong() ?: 0L
        val max = item.maxAmountLimit?.toDoubleOrNull()?.toLong() ?: min
        val current = (item.newSpendingLimit ?: item.currentLimit)?.toDoubleOrNull()?.toLong() ?: min
        val format = ErrorMessageFormatter.currencyFormat()
        binding.lblMinLimit.text = AmountFormatter().formatAmount(min.toString(), format, true)
        binding.lblMaxLimit.text = AmountFormatter().formatAmount(max.toString(), format, true)
        binding.lblCreditLimitAmount.text = AmountFormatter().formatAmount(current.toString(), format, true)
        // The slider counts from zero, so it holds offsets from min: min 100, max 2000 and current
        // 500 give a slider max of 1900 and progress 400.
        binding.seekBar.max = (max - min).toInt()
        binding.seekBar.progress = (current - min).toInt()
        binding.editCreditAmount.setText(current.toString())
        this.item = item
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val changed = this@AmountLimitViewHolder.item ?: return
                // Progress set by bindItem itself is not fromUser and is not reported.
                if (!fromUser) return
                // Turns the offset back into an amount: progress 650 with min 100 gives 750.
                val amount = (min + progress).toString()
                changed.newSpendingLimit = amount
                binding.lblCreditLimitAmount.text = AmountFormatter().formatAmount(amount, format, true)
                list.onAmountLimitChanged(changed)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The seek bar keeps only one listener, but doAfterTextChanged adds a new watcher on every
        // call. The previous bind's watcher is removed here, or watchers would stack on the same
        // field.
        amountWatcher?.let { binding.editCreditAmount.removeTextChangedListener(it) }
        amountWatcher = binding.editCreditAmount.doAfterTextChanged { text ->
            val edited = this.item ?: return@doAfterTextChanged
            // Empty text, and text already equal to newSpendingLimit, change nothing and are not
            // reported.
            if (!text.isNullOrEmpty() && text.toString() != edited.newSpendingLimit) {
                edited.newSpendingLimit = text.toString()
                list.onAmountLimitEdited(edited)
            }
        }
    }
}
