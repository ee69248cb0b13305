/*
 * Groups cart items by shop and works out each shop's order totals for a footer node.
 * handlerShopCart puts items into buckets by shopId, one CartShopEntity per shop, with the items
 * as child nodes. buildFootNode then sums prices, discounted prices, freight and quantities over
 * those children. Every child is cast to CartItem, so childNode must hold only CartItem nodes.
 */
package cn.com.jallatec.module_base.entity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import java.math.BigDecimal

/**
 * describe : 购物车商店实体
 */
data class CartShopEntity(
    @Transient override var childNode: MutableList<BaseNode>? = mutableListOf(),
    val shopId: String = "",
    val shopName: String = "",
    @Transient override var footerNode: BaseNode? = null
) : CartNode(), NodeFooterImp {
    override val id: String
        get() = shopId

    /**
     * An empty or null child list counts as checked.
     */
    fun isChecked(): Boolean {
        return childNode?.all {
            (it as CartItem).isChecked
        } ?: true
    }

    fun buildFootNode() {
        // Call this after the children are final, since footerNode stays null until then. The
        // second argument is the saving, which is the original total minus the discounted total.
        // For example, price 10, discountPrice 8, hasCost true, goodsNum 3 and freight 5 give
        // price 30, saving 6, fees 5 and order price 29.
        footerNode = OrderFootNode(
            calPrice().toString(),
            calPrice().subtract(calDiscount()),
            calFees().toString(), calItem().toString(), calOrderPrice().toString(), null,
            isEntity()
        )
    }

    /**
     * 计算总价格
     */
    private fun calPrice(): BigDecimal {
        var total = BigDecimal(0)
        childNode?.map {
            it as CartItem
        }?.forEach {
            total =
                total.add((BigDecimal(it.price).multiply(BigDecimal.valueOf(it.goodsNum.toLong()))))
        }
        return total
    }

    /**
     * 计算最终价格=商品折扣价+运费
     */
    fun calOrderPrice(): BigDecimal {
        return calDiscount().add(calFees())
    }

    /**
     * 计算折扣价格
     * hasCost 为真时使用折扣价，否则使用原价，均乘以商品数量
     */
    private fun calDiscount(): BigDecimal {
        var total = BigDecimal(0)
        childNode?.map {
            it as CartItem
        }?.forEach {
            val discount = if (it.hasCost) {
                BigDecimal(it.discountPrice).multiply(BigDecimal.valueOf(it.goodsNum.toLong()))
            } else {
                BigDecimal(it.price).multiply(BigDecimal.valueOf(it.goodsNum.toLong()))
            }
            total = total.add(discount)
        }
        return total
    }

    /**
     * 计算运费
     */
    fun calFees(): BigDecimal {
        var total = BigDecimal(0)
        childNode?.map {
            it as CartItem
        }?.forEach {
            // Freight is added once per item and is not multiplied by goodsNum.
            total = total.add(BigDecimal(it.freight))
        }
        return total
    }

    /**
     * 计算商品数量
     */
    fun calItem(): Int {
        return childNode?.map {
            it as CartItem
        }?.sumOf {
            it.goodsNum
        } ?: 0
    }

    /**
     * 判断是否有实体商品
     */
    private fun isEntity(): Boolean {
        childNode?.map {
            it as CartItem
        }?.run {
            var result: CartItem? = null
            // Scans from the end, but the result only depends on whether any item has
            // isVirtualGoods equal to "0". An empty or null list gives false.
            val iterator = listIterator(size)
            while (iterator.hasPrevious()) {
                val cartItem = iterator.previous()
                if (cartItem.isVirtualGoods == "0") {
                    result = cartItem
                    break
                }
            }
            return result != null
        } ?: return false
    }
}

fun handlerShopCart(carts: MutableList<CartItem>?): MutableList<CartShopEntity> {
    val list = mutableListOf<CartShopEntity>()
    carts ?: return list
    if (carts.isNullOrEmpty())
        return list
    // mutableMapOf keeps insertion order, so shops appear in the order their first item occurs.
    val map = mutableMapOf<String, MutableList<CartItem>>()
    carts.forEach {
        var c = map[it.shopId]
        if (c == null) {
            c = mutableListOf()
            map[it.shopId] = c
        }
        c.add(it)
    }
    // Each bucket holds at least one item, so value[0] supplies the shop name.
    map.entries.forEach {
        list.add(
            CartShopEntity(
                it.value.toMutableList(), it.key, it.value[0].shopName
            )
        )
    }
    return list
}
