/*
 * Wraps a suspending call that passes the held goods list to the activity's addToCart.
 */
package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.entity.Goods

class AddToCartCoroutine(private val activity: MyOrderDetailsActivity, private val goods: List<Goods>) {

    suspend fun start() {
        activity.addToCart(goods)
    }
}
