/*
 * Renders order nodes with three registered providers: full-width shop rows, goods rows and footer
 * nodes.
 */
package cn.com.jallatec.module_mall.adapter

import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.CartShopEntity
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class EnterOrderAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(ShopProvider(1))
        addNodeProvider(OrderGoodsProvider())
        addFooterNodeProvider(OrderFootProvider())
    }
    /**
     * Picks the view type by node class (shop 0, cart item 1, anything else 2). Each number must
     * equal a registered provider's itemViewType, because the library chooses the provider by that
     * value.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return if(data[position] is CartShopEntity){
            0
        }else if(data[position] is CartItem){
            1
        }else{
            2
        }
    }
}
