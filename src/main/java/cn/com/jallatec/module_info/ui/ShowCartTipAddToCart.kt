/*
 * Passes the goods list unchanged to the fragment's addToCart.
 */
package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.entity.Goods

@Suppress("NOTHING_TO_INLINE")
suspend inline fun showCartTipAddToCart(fragment: OrderListFragment, goods: List<Goods>) {
    fragment.addToCart(goods)
}
