package my.com.elnefen.SSMobileWalletCore.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO

/**
 * ViewHolder for a single row in a list.
 *
 * Inflates its own layout from [ViewHolderApplyCardBinding] and delegates binding
 * to [bindRow]. The row icon is loaded via Glide when isShowIconImage is true.
 * Clicks are forwarded to the holder's listener.
 */
internal class SingleRowViewHolder(
    listener: ItemViewHolder.ItemListener<SSSingleRowModelVO>,
    parent: ViewGroup,
    sticky: Boolean,
    private val binding: ViewHolderApplyCardBinding = ViewHolderApplyCardBinding.inflate(
        LayoutInflater.from(WalletSdkHolder.getInstance().context), parent, false
    )!!
) : ItemViewHolder<SSSingleRowModelVO>(
    listener,
    binding.root,
    sticky
) {

    private var row: SSSingleRowModelVO? = null

    override fun bindItem(item: SSSingleRowModelVO, pageIndex: Int, rowIndex: Int) {
        bindRow(item, pageIndex, rowIndex)
    }

    override fun onClick(view: View) {
        listener.onItemSelected(row)
    }

    /**
     * Binds [cardVO] data to the layout. Shows/hides the image container,
     * loads the icon via Glide with fallback/error placeholder support,
     * and sets the row description text.
     */
    fun bindRow(cardVO: SSSingleRowModelVO, pageIndex: Int, rowIndex: Int) {
        row = cardVO
        row!!.rowIndex = pageIndex

        if (row!!.isShowIconImage) {
            binding.layoutCardImgContainer.visibility = View.VISIBLE
            Glide.with(itemView.context)
                .load(row!!.iconURL)
                .placeholder(row!!.fallbackIconID)
                .error(row!!.fallbackIconID)
                .fallback(row!!.fallbackIconID)
                .into(binding.rowCardImgView)
        } else {
            binding.layoutCardImgContainer.visibility = View.GONE
        }

        binding.lblRowName.text = row!!.rowDescription
    }
}
