/*
 * Renders a CartItem as a goods row in a node-based order list, reusing the order line layout. The
 * value 1 returned by itemViewType is the view type under which this provider is registered for
 * those rows. Unlike the plain order adapter, the currency is always "RM" and the image corners
 * use a smaller radius.
 */
package cn.com.jallatec.module_mall.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemNodeProvider
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.OrderItemBinding
import cn.com.jallatec.module_base.entity.CartItem
import java.math.BigDecimal
import android.text.Html

class OrderGoodsProvider :
    BindingItemNodeProvider<CartItem, OrderItemBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): OrderItemBinding {
        return OrderItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(bd: OrderItemBinding, holder: BaseViewHolder, item: CartItem) {
        bd.ivPic.load(
            LifecycleUtils.lifecycle(context),
            item.imageUrl,
            error = R.mipmap.icon_goods_place,
            cornerRadius = context.resources.getDimension(R.dimen.pt8)
        )
        bd.name.text = item.goodsName
        // The amount is fixed at two decimals, so "8" becomes "8.00". A price with more decimal
        // places makes setScale throw ArithmeticException, because no rounding mode is given.
        bd.orderPrice.setPrice(
            "RM",
            BigDecimal(item.price).setScale(2).toString(),
            context.resources.getDimensionPixelSize(R.dimen.pt20),
            context.resources.getDimensionPixelSize(R.dimen.pt20),
            context.resources.getDimensionPixelSize(R.dimen.pt36)
        )
        bd.tvSku.text = item.specificationsName
        bd.tvNumber.text = Html.fromHtml("x&nbsp<font color='#2FEDD9'>${item.goodsNum}</font>")
    }

    override fun convertPayloads(bd: OrderItemBinding, item: CartItem, payloads: Bundle) {

    }

    override val itemViewType: Int
        get() = 1
}
