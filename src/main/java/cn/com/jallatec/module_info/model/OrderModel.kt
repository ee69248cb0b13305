/*
 * Wraps the order HTTP endpoints in suspend functions that callers run inside a coroutine. Each
 * public method gets a new UserService from userService(), passes its arguments to the matching
 * endpoint and, for queries, returns the payload unwrapped by getData(). Write actions put their
 * ids into a request body with Request.toRequestBody and ignore the response. No state is kept
 * between calls, so the methods can be called in any order.
 */
package cn.com.jallatec.module_info.model

import android.util.Log

import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.api.Client
import cn.com.jallatec.lib_http.config.Config
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.AfterSaleEntity
import cn.com.jallatec.module_base.entity.GoodsStock
import cn.com.jallatec.module_base.entity.OrderDetail
import cn.com.jallatec.module_base.entity.OrderListItem
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_info.http.UserService

class OrderModel {
    /**
     * 构造 UserService，每次调用都会新建 Client
     */
    private fun userService(): UserService {
        // No client is cached, so every request pays for building one from defaultConfig.
        val config: Config = defaultConfig
        // These logs trace each construction step under one tag and class name.
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)
        return service
    }

    /**
     * 订单列表
     *
     * @param orderState 订单状态
     * @param isPage 是否分页
     * @param currentPage 当前页
     * @param pageSize 分页大小
     */
    suspend fun getMyOrderList(
        orderState: String?,
        isPage: Boolean? = true,
        currentPage: Int? = 0,
        pageSize: Int? = 10
    ): List<OrderListItem>? {
        // The second argument is always the literal "1"; only orderState and paging vary. Here
        // currentPage defaults to 0, while searchOrder and afterSales default to 1, and any paging
        // argument may be null.
        return userService()
            .myOrderList(orderState, "1", isPage, currentPage, pageSize).getData()
    }

    /**
     * 订单详情
     *
     * @param orderId 订单id
     */
    suspend fun getOrderDetails(orderId: String?): OrderDetail? {
        return userService().myOrderDetails(orderId).getData()
    }

    /**
     * 搜索订单
     *
     * @param keyWord 关键字
     * @param isPage 是否分页
     * @param currentPage 当前页
     * @param pageSize 分页大小
     */
    suspend fun searchOrder(
        keyWord: String?,
        isPage: Boolean = true,
        currentPage: Int = 1,
        pageSize: Int = 10
    ): List<OrderListItem>? {
        return userService()
            .searchOrder(keyWord, isPage, currentPage, pageSize).getData()
    }

    /**
     * 售后列表
     *
     * @param isPage 是否分页
     * @param currentPage 当前页
     * @param pageSize 分页大小
     */
    suspend fun afterSales(
        isPage: Boolean = true,
        currentPage: Int = 1,
        pageSize: Int = 10
    ): List<AfterSaleEntity>? {
        return userService().afterSales(isPage, currentPage, pageSize).getData()
    }

    /**
     * 删除订单
     */
    suspend fun deleteOrder(id: String?) {
        // The body is built from the single-entry map {"id": id}; a null id goes into the map as
        // it is, and how it is encoded is left to Request.toRequestBody.
        val data = Request.toRequestBody(mapOf("id" to id))

        // The response is never read, so the caller gets Unit whatever the server returns.
        userService().deleteOrder(data)
    }

    /**
     * 取消订单
     */
    suspend fun cancelOrder(id: String?) {
        val data = Request.toRequestBody(mapOf("id" to id))

        userService().cancelOrder(data)
    }

    /**
     * 确认收货
     */
    suspend fun confirmReceipt(id: String?) {
        val data = Request.toRequestBody(mapOf("id" to id))

        userService().confirmReceipt(data)
    }

    /**
     * 提醒发货
     */
    suspend fun remindShipment(id: String?, shopId: String?) {
        // Both keys are sent even when either value is null.
        val data = Request.toRequestBody(mapOf("id" to id, "shopId" to shopId))

        userService().remindShipment(data)
    }

    /**
     * 库存
     */
    suspend fun goodsStock(goods: Array<Map<String, String>>?): List<GoodsStock>? {
        // The whole array sits under one key, giving {"goodsList": [{...}, ...]}; a null array
        // still produces that key.
        val map = mapOf("goodsList" to goods)
        val service = userService()
        val data = Request.toRequestBody(map)

        return service.goodsStock(data).getData()
    }

}
