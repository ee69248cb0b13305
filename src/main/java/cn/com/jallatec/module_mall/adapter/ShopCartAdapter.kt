/*
 * Builds the shopping cart list from shop header nodes and goods nodes, and picks a provider for
 * each node by the type that getItemType returns. Taps on the listed child view ids go to the
 * adapter's child click listener.
 */
package cn.com.jallatec.module_mall.adapter

import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.CartShopEntity
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class ShopCartAdapter : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(ShopProvider())
        addNodeProvider(GoodsProvider())
        addChildClickViewIds(
            R.id.checkbox,
            R.id.reduce_number,
            R.id.add_number,
            R.id.check_box,
            R.id.sku_layout,
            R.id.iv_pic,
            R.id.shop_name
        )
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Shop headers get type 0, which matches ShopProvider, and every other node gets type 1.
        return if (data[position] is CartShopEntity) {
            0
        } else {
            1
        }
    }
}
