/*
 * Wraps the cart and points calls of MallService, returning either unwrapped data or the raw
 * ApiResult. Each public method builds its own client from defaultConfig and a new MallService
 * proxy, and logs the service class name between steps, so no client is shared between calls.
 * Write methods turn their arguments into a map and then into a body before posting, and
 * handlerShopCart regroups a flat cart list by shop.
 */
package cn.com.jallatec.module_mall.model

import com.chad.library.adapter.base.entity.node.BaseNode
import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.CartShopEntity
import cn.com.jallatec.module_base.entity.Points
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_mall.http.MallService

class CartModel {

    /**
     * The !! makes a response without data throw NullPointerException instead of returning a
     * value.
     */
    suspend fun points(userId: String): Points {
        val config = defaultConfig
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val mallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        return mallService.points(userId).getData()!!
    }

    suspend fun cart(): List<CartItem> {
        val config = defaultConfig
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val mallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        // A response without data becomes an empty list, so callers never get null.
        return mallService.cart().getData() ?: emptyList()
    }

    /**
     * Sends the new quantity as a string under goodsNum, together with the item id and spec, and
     * returns the raw ApiResult for the caller to check.
     */
    suspend fun update(id: String, num: String, specifications: String): ApiResult<Any> {
        val body = Request.toRequestBody(
            mapOf(
                "goodsNum" to num,
                "id" to id,
                "specifications" to specifications
            )
        )
        val config = defaultConfig
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val mallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        return mallService.upDateCart(body)
    }

    suspend fun addCart(id: String, specId: String, num: String): ApiResult<Any> {
        // num must parse as an Int, or toInt throws NumberFormatException before any request is
        // made; the item is wrapped in a one-element list so both overloads share one request
        // path.
        return addCart(listOf(CartItem(goodsId = id, specifications = specId, goodsNum = num.toInt())))
    }

    /**
     * All items go under the single goodsList key, so one request carries the whole list.
     */
    suspend fun addCart(list: List<CartItem>): ApiResult<Any> {
        val body = Request.toRequestBody(
            mapOf(
                "goodsList" to list
            )
        )
        val config = defaultConfig
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val mallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        return mallService.addCart(body)
    }

    suspend fun delete(id: String): ApiResult<Any> {
        val config = defaultConfig
        Log.i("混淆", "构造clazz之前" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + MallService::class.java.name)
        val mallService = client.buildServices(MallService::class.java)
        Log.i("混淆", "构造完毕" + MallService::class.java.name)
        // The id is sent unchanged under the ids key.
        return mallService.deleteCart(Request.toRequestBody(mapOf(Pair("ids", id))))
    }

    private fun handlerShopCart(carts: List<CartItem>?): List<CartShopEntity> {
        val result = mutableListOf<CartShopEntity>()

        // Null or empty input returns an empty list without building the map.
        if (carts.isNullOrEmpty()) {
            return result
        }

        // 按店铺分组，保持插入顺序
        val tmpMap = mutableMapOf<String, MutableList<CartItem>>()

        carts.forEach {
            // mutableMapOf keeps insertion order, so shops come out in the order of their first
            // item and items keep their order within a shop; for example, A(s1), B(s2), C(s1)
            // gives s1:[A, C] then s2:[B].
            val list = tmpMap[it.shopId] ?: mutableListOf()
            list.add(it)
            tmpMap[it.shopId] = list
        }
        for ((shopId, list) in tmpMap) {
            // Every group holds at least one item, so list[0] exists, and its shopName labels the
            // whole shop node.
            result.add(CartShopEntity(childNode = list.toMutableList<BaseNode>(), shopId = shopId, shopName = list[0].shopName))
        }

        return result
    }

}
