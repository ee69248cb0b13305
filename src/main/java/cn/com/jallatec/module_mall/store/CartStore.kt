/*
 * Singleton that keeps the cart as a StateFlow for observers, filled from CartModel requests.
 * refresh and points first need a current user with a non-null userId and return early without
 * one. refresh publishes the server cart on the main dispatcher. add refreshes after its request,
 * while delete and update do not, so callers must call refresh themselves to see those changes.
 * clearCart only resets local state.
 */
package cn.com.jallatec.module_mall.store

import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_mall.model.CartModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 描述:购物车数据管理中心,单例
 */
object CartStore {
    private val cartModel: CartModel by lazy { CartModel() }
    private val _carts: MutableStateFlow<List<CartItem>> by lazy { MutableStateFlow(emptyList()) }
    /**
     * Read-only view of _carts, so only this object can change the value.
     */
    val carts: StateFlow<List<CartItem>> = _carts
    suspend fun refresh() {
        val info = AppViewStore.getInstance().currentUser() ?: return
        val userId = info.userId ?: return
        // The userId read above is only checked for presence; it is not passed to this request.
        val res = cartModel.cart()
        withContext(Dispatchers.Main) {
            // A null response and an empty list both publish emptyList(), so observers never
            // receive null.
            if (null != res && res.isNotEmpty()) {
                _carts.value = res
            } else {
                _carts.value = emptyList()
            }
        }
    }

    suspend fun points(): String? {
        val info = AppViewStore.getInstance().currentUser() ?: return null
        val userId = info.userId ?: return null
        // Returns null when there is no user, no userId, or no response.
        return cartModel.points(userId)?.point
    }

    /**
     * 添加购物车
     */
    suspend fun add(goodsId: String, specId: String, number: String) {
        cartModel.addCart(goodsId, specId, number).getData()
        refresh()
    }

    suspend fun delete(id: String) {
        cartModel.delete(id).getData()
    }

    suspend fun update(
        id: String,
        num: Int,
        specId: String
    ) {
        cartModel.update(id, num.toString(), specId).getData()
    }

    fun clearCart() {
        _carts.value = emptyList()
    }
}
