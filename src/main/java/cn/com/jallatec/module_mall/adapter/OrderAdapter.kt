/*
 * Binds each order line into an OrderItemBinding row. On every full bind, convert fills in several
 * parts of the row: the product image with rounded corners, or a placeholder if loading fails; the
 * name; the price with a currency unit taken from the item; the spec text; and a colored quantity.
 * Payload updates change nothing.
 */
package cn.com.jallatec.module_mall.adapter

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.OrderItemBinding
import cn.com.jallatec.module_base.entity.OrderItem
import java.math.BigDecimal

class OrderAdapter : BaseBindingAdapter<OrderItem, OrderItemBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): OrderItemBinding {
        return OrderItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(bd: OrderItemBinding, holder: BaseViewHolder, item: OrderItem) {
        bd.ivPic.load(LifecycleUtils.lifecycle(context),item.icon, error = R.mipmap.icon_goods_place, cornerRadius = context.resources.getDimension(R.dimen.pt16))
        bd.name.text = item.name
        // The price always shows exactly two decimals, so "12.5" becomes "12.50". setScale is
        // given no rounding mode, so a price with more than two decimal places throws
        // ArithmeticException.
        bd.orderPrice.setPrice(item.unit.getPriceUnit(), BigDecimal(item.price).setScale(2).toString(),context.resources.getDimensionPixelSize(R.dimen.pt20),  context.resources.getDimensionPixelSize(R.dimen.pt20), context.resources.getDimensionPixelSize(R.dimen.pt36))
        bd.tvSku.text = item.specName
        // The &nbsp keeps "x" and the count together, and only the count is colored.
        bd.tvNumber.text = Html.fromHtml("x&nbsp<font color='#2FEDD9'>${item.number}</font>")
    }

    override fun convertPayloads(bd: OrderItemBinding, item: OrderItem, payloads: Bundle) {

    }
}
