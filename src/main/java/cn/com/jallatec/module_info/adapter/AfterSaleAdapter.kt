/*
 * Binds after-sale records into list rows and sends taps on a row's goods area to the listener set
 * through setGoodsClickListener. For each row, convert fills in the shop, status, tips, image,
 * goods name and options, and a coloured quantity. It also picks a status icon from the record
 * type, toggles the first action button from the after-sale state, and sets the price after
 * working out the currency unit into a shared field. Payload refreshes change nothing, so any
 * change needs a full rebind.
 */
package cn.com.jallatec.module_info.adapter

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.AfterSaleEntity
import cn.com.jallatec.module_info.databinding.AfterSaleListItemBinding

class AfterSaleAdapter : BaseBindingAdapter<AfterSaleEntity, AfterSaleListItemBinding>() {

    /**
     * Stays null until setGoodsClickListener is called, and the safe call at tap time makes taps
     * before that do nothing.
     */
    private var mOnGoodsClickListener: ((view: View, item: AfterSaleEntity?) -> Unit)? = null

    override fun createBinding(parent: ViewGroup, viewType: Int): AfterSaleListItemBinding {
        return AfterSaleListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Overwritten at the start of every convert, so it holds only the unit of the row bound most
     * recently, and the "1" start value never reaches a price.
     */
    private var unit = "1"

    override fun convert(
        bd: AfterSaleListItemBinding,
        holder: BaseViewHolder,
        item: AfterSaleEntity,
    ) {
        item.let { sale ->
            unit = sale.currencyUnit.getPriceUnit()
            bd.merchantName.text = sale.shopName
            bd.orderStatus.text = sale.orderStateText
            bd.tvRefundTips.text = sale.orderTips
            bd.ivGoods.load(
                LifecycleUtils.lifecycle(context),
                sale.imageUrl,
                placeholder = R.mipmap.icon_goods_place,
                cornerRadius = context.resources.getDimension(R.dimen.pt4)
            )
            // Type "0" selects the type-0 refund icon, and any other value, including null, gets
            // the type-1 icon.
            bd.ivStatus.setImageResource(if (sale.type == "0") R.mipmap.icon_refund_tips_type_0 else R.mipmap.icon_refund_tips_type_1)
            bd.tvGoodsName.text = sale.name
            bd.tvGoodsOption.text =
                context.getString(R.string.options_template, sale.specificationsName)
            // Only the digits are coloured: for quantity "12" the text is "x12" and the span runs
            // from index 1 to 3, so the leading x keeps the default colour.
            bd.tvGoodsCount.text = SpannableString("x${sale.quantity}").apply {
                setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.base_green)),
                    1,
                    sale.quantity!!.length + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            bd.tvRefundPrice.text = sale.amount
            bd.tvRefundPrice.setPrice(unit,sale.amount.orEmpty(), context.resources.getDimensionPixelSize(R.dimen.pt20),
                context.resources.getDimensionPixelSize(R.dimen.pt36),
                context.resources.getDimensionPixelSize(R.dimen.pt36))
            bd.tvOrderAction1.text = context.getString(R.string.delete_order)
            bd.tvOrderAction2.text = context.getString(R.string.refund_details)
            // gone receives true exactly when afterSalesState is "0" or "-1", and any other state,
            // including null, passes false.
            bd.tvOrderAction1.gone(sale.afterSalesState == "0" || sale.afterSalesState == "-1")
            // The listener field is read when the tap happens, so a listener set after binding
            // still gets taps from rows already on screen.
            bd.vGoods.click {
                mOnGoodsClickListener?.invoke(it, sale)
            }
        }
    }

    fun setGoodsClickListener(action: (view: View, item: AfterSaleEntity?) -> Unit) {
        mOnGoodsClickListener = action
    }

    override fun convertPayloads(
        bd: AfterSaleListItemBinding,
        item: AfterSaleEntity,
        payloads: Bundle,
    ) {

    }
}
