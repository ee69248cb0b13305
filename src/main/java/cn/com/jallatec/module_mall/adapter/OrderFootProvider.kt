/*
 * Fills the footer row of an order list with the goods subtotal, the total charged, the item
 * count, an optional discount and the fees. The fees block shows only when isEntity is set, and
 * the discount block only when the discount is above zero. Each branch sets visibility both ways,
 * so a recycled row never keeps a stale state.
 */
package cn.com.jallatec.module_mall.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemNodeProvider
import cn.com.jallatec.module_base.databinding.OrderItemFotterBinding
import cn.com.jallatec.module_base.entity.OrderFootNode
import java.math.BigDecimal

class OrderFootProvider(override val itemViewType: Int = 2) :
    BindingItemNodeProvider<OrderFootNode, OrderItemFotterBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): OrderItemFotterBinding {
        return OrderItemFotterBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(bd: OrderItemFotterBinding, holder: BaseViewHolder, item: OrderFootNode) {
        if (!item.isEntity) {
            bd.feesLayout.visibility = View.GONE
        } else {
            bd.feesLayout.visibility = View.VISIBLE
        }
        bd.price.text = "RM ${item.price}"
        bd.totalPrice.text = "RM ${item.realPrice}"
        bd.totalNumber.text = "Order Total(${item.totalCount} Items)"
        // A discount of 5 shows as "-RM 5", while zero or a negative value hides the discount row.
        if (item.discount <= BigDecimal.ZERO) {
            bd.discountLayout.visibility = View.GONE
        } else {
            bd.discount.text = "-RM ${item.discount}"
            bd.discountLayout.visibility = View.VISIBLE
        }
        bd.fees.text = "RM ${BigDecimal(item.fees).setScale(2)}"
    }

    override fun convertPayloads(bd: OrderItemFotterBinding, item: OrderFootNode, payloads: Bundle) {

    }
}
