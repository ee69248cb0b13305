/*
 * Binds one SSSingleRowModelVO into an inflated SectionHeaderBinding and reports a click with the
 * last bound model to the item listener. bindItem calls bindRow, which stores the model and sets
 * what is visible; onClick passes that stored model on, so a click before any bind passes null.
 * RowViewHolderException is swallowed in both.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO

/**
 * Single row view holder. [bindRow] shows the row's title and description, hiding each one that
 * is empty, or the whole content when both are empty.
 */
class RowViewHolder(
    private val context: Context,
    listener: ItemViewHolder.ItemListener<*>?,
    parent: ViewGroup?,
    enable: Boolean,
    private val binding: SectionHeaderBinding = SectionHeaderBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false,
    )
) : ItemViewHolder<SSSingleRowModelVO>(listener, binding.root, enable), View.OnClickListener {

    /**
     * Null until the first bindRow.
     */
    private var rowModel: SSSingleRowModelVO? = null

    override fun bindItem(item: SSSingleRowModelVO, section: Int, row: Int) {
        try { bindRow(item, section, row) } catch (e: RowViewHolderException) {}
    }

    override fun onClick(v: View) {
        try { listener.onItemSelected(rowModel) } catch (e: RowViewHolderException) {}
    }

    fun getContext(): Context = this.context

    fun bindRow(rowModel: SSSingleRowModelVO, section: Int, row: Int) {
        this.rowModel = rowModel
        // Null and empty strings both count as missing.
        if (rowModel.rowTitle.isNullOrEmpty() && rowModel.rowDescription.isNullOrEmpty()) {
            binding.sectionContentView.visibility = View.GONE
        } else {
            binding.sectionContentView.visibility = View.VISIBLE
            if (rowModel.rowTitle.isNullOrEmpty()) {
                binding.sectionTitle.visibility = View.GONE
            } else {
                binding.sectionTitle.text = rowModel.rowTitle
                binding.sectionTitle.visibility = View.VISIBLE
            }
            if (rowModel.rowDescription.isNullOrEmpty()) {
                binding.sectionSubtitle.visibility = View.GONE
                // The separator shows only together with a description.
                binding.separator.visibility = View.GONE
            } else {
                // Padding is zeroed only when a description exists and separatorMarginLR is
                // exactly 1.
                if (rowModel.separatorMarginLR == 1) {
                    binding.container.setPadding(0, 0, 0, 0)
                }
                binding.sectionSubtitle.text = rowModel.rowDescription
                binding.sectionSubtitle.visibility = View.VISIBLE
                binding.separator.visibility = View.VISIBLE
            }
        }
    }
}
