/*
 * Implements the base module's MallService contract by handing each call to this module's
 * HomeFragment, models or CartStore. Adding goods sends the items to the server first and then
 * refreshes CartStore, so observers of its cart flow see the new contents. clear only resets the
 * local cart flow and makes no server request.
 */
package cn.com.jallatec.module_mall.service

import androidx.fragment.app.Fragment
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.entity.GoodsDetail
import cn.com.jallatec.module_base.entity.OrderDetails
import cn.com.jallatec.module_base.service.MallService
import cn.com.jallatec.module_mall.model.CartModel
import cn.com.jallatec.module_mall.model.MallModel
import cn.com.jallatec.module_mall.model.OrderModel
import cn.com.jallatec.module_mall.store.CartStore
import cn.com.jallatec.module_mall.ui.HomeFragment

class ServiceImp:MallService {
    override fun homeFragment(): Fragment {
        return HomeFragment.newInstance()
    }

    /**
     * Only empties the in-memory cart flow; the server-side cart is left as it is.
     */
    override suspend fun clear() {
        CartStore.clearCart()
    }

    override suspend fun scanPay(key: String): OrderDetails? {
        return OrderModel.scanPay(key)
    }

    /**
     * Each Goods maps to one CartItem whose goodsNum comes from quantity, and a null quantity
     * gives goodsNum 1.
     */
    override suspend fun addCart(list: List<Goods>) {
        //添加购物车
        val data = list.map { CartItem(goodsId = it.goodsId, goodsNum = it.quantity?.toInt() ?: 1, specifications = it.specifications) }
        // The getData() result is discarded; the call must finish before the refresh below, so the
        // reloaded cart includes the new items.
        CartModel().addCart(data).getData()
        //刷新购物车
        CartStore.refresh()
    }

    override suspend fun productDetail(id: String): GoodsDetail? {
        return MallModel().detail(id = id)
    }

    override suspend fun orderDetail(id: String): OrderDetails? {
        return OrderModel.orderDetail(id)
    }
}
