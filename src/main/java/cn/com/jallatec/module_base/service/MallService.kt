/*
 * Contract giving a home Fragment plus suspending calls to clear state, fetch product and order
 * details, add goods to a cart and pay by scanned key, with the lookups returning nullable
 * results.
 */
package cn.com.jallatec.module_base.service

import androidx.fragment.app.Fragment
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.entity.GoodsDetail
import cn.com.jallatec.module_base.entity.OrderDetails

interface MallService {

    fun homeFragment(): Fragment

    suspend fun clear()

    suspend fun productDetail(id: String): GoodsDetail?

    suspend fun addCart(list: List<Goods>)

    suspend fun orderDetail(id: String): OrderDetails?

    suspend fun scanPay(key: String): OrderDetails?

}
