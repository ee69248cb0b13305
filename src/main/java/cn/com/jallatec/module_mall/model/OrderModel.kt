/*
 * Wraps the mall order endpoints as suspend functions that turn order, payment and freight
 * arguments into request bodies, call MallService and unwrap the response data. Each function
 * builds its own client from defaultConfig and its own MallService before its call, so no client
 * or state is shared between calls. scanPay chains two requests: it resolves a scanned key to an
 * order id, then fetches payment info for that id through payOrderInfo and reshapes it into
 * OrderDetails. In scanPay, a null at any step ends it with null.
 */
package cn.com.jallatec.module_mall.model

import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.api.ApiParsable
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.FreightEntity
import cn.com.jallatec.module_base.entity.GoodsDetailsEntity
import cn.com.jallatec.module_base.entity.GoodsList
import cn.com.jallatec.module_base.entity.OrderDetails
import cn.com.jallatec.module_base.entity.OrderPointEntity
import cn.com.jallatec.module_base.entity.PayOrderInfo
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_mall.entity.ScanOrder
import cn.com.jallatec.module_mall.http.MallService
import cn.com.jallatec.module_mall.ui.CreateOrderInfo

/**
 * Holds no fields, so each function is independent and needs no earlier call.
 */
object OrderModel {

    suspend fun createOrder(
        goods: List<GoodsList>,
        payMethod: String,
        vin: String? = null,
        shippingAddress: String = "",
        points: String = "0"/*使用的金币数量*/,
        truePrice: String,//不含积分折扣金额,
        virtualDeductionPrice: String//积分折扣折扣金额
    ): CreateOrderInfo? {
        // Keys are the request body's field names, and the whole map is handed to
        // Request.toRequestBody.
        val map = mutableMapOf<String, Any?>()
        map["goodsList"] = goods//商品信息
        map["shippingAddress"] = shippingAddress//收货地址
        map["paymentMethod"] = payMethod//支付方式
        map["usedIntegral"] = false//是否使用积分（布尔类型）
        // The flag depends on points alone: the default "0" gives false, while "120" gives true
        // and is sent along with integralNum = "120".
        map["usedIntegral"] = points != "0"//用户选择是否使用金币
        map["virtualDeductionPrice"] = virtualDeductionPrice//积分折扣折扣金额
        map["integralNum"] = points
        map["truePrice"] = truePrice
        // When vin is null the key is left out of the map entirely rather than sent as null.
        vin?.also {
            map["vin"] = vin
        }
        val requestBody = Request.toRequestBody(map)
        val config = defaultConfig
        // The log calls around client and service construction only trace progress and do not
        // change the result.
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + MallService::class.java.name)
        val service = client.buildServices(MallService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + MallService::class.java.name)
        // Returns whatever getData unwraps from the order response, so a null from it reaches the
        // caller unchanged.
        return service.order(requestBody).getData()
    }

    suspend fun orderDetail(id: String): OrderDetails? {
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + MallService::class.java.name)
        val service = client.buildServices(MallService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + MallService::class.java.name)
        // Unlike createOrder, the id goes straight into the call instead of into a request body.
        return service.order(id).getData()
    }

    suspend fun payOrderInfo(id: String, type: String): PayOrderInfo? {
        // type and id are the only two fields sent; scanPay calls this with type "0".
        val map = mutableMapOf<String, Any>()
        map["type"] = type
        map["id"] = id
        val requestBody = Request.toRequestBody(map)
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + MallService::class.java.name)
        val service = client.buildServices(MallService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + MallService::class.java.name)
        return service.queryOrderInfo(requestBody).getData()
    }

    suspend fun scanPay(key: String): OrderDetails? {
        // The checkError callback below captures and sets this, so it has to exist before the scan
        // request runs.
        var notMatch = false
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + MallService::class.java.name)
        val service = client.buildServices(MallService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + MallService::class.java.name)
        // The custom ApiParsable replaces the default success check for this call only, and a null
        // result ends scanPay with null.
        val scanOrder = service.scanPay(key).getData(object : ApiParsable<ScanOrder> {
            // Returning true accepts the response. Code 6122 is accepted and also sets notMatch,
            // which later becomes OrderDetails.notMatch.
            override fun checkError(data: ApiResult<ScanOrder>): Boolean {
                // 6122 视为成功，同时标记 notMatch
                if (data.code == 6122) {
                    notMatch = true
                    return true
                }
                return ApiConfig.successCode.contains(data.code.toString())
            }
        }) ?: return null
        // A response with no orderId also gives null, so no payment lookup is made.
        val orderId = scanOrder.orderId ?: return null
        // run makes the PayOrderInfo fields the receiver; if payOrderInfo returns null, the safe
        // call skips the block and scanPay returns null.
        return payOrderInfo(orderId, "0")?.run {
            // Payment info is mapped onto the OrderDetails fields the scan job reads: mid becomes
            // merchantCode, payAmount becomes price, and goodsNames goes into a single goods item.
            return OrderDetails(
                merchantCode = mid,
                price = payAmount,
                orderId = orderId,
                notMatch = notMatch,
                goodsOrderGoods = listOf(GoodsDetailsEntity(name = goodsNames)))
        }
    }

    /**
     * Sends the payment mode request and drops its result, so callers learn only that it finished.
     */
    suspend fun payMethod() {
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + MallService::class.java.name)
        val service = client.buildServices(MallService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + MallService::class.java.name)
        service.paymentMode()
    }

    /**
     *计算订单运费
     */
    suspend fun getTransportCosts(addressId: String, cartItem: List<CartItem>): FreightEntity? {
        // Each cart item becomes one pair of specificationsId and quantity, so two items give a
        // two-entry specificationsList and an empty cart sends an empty list.
        val requestBody = Request.toRequestBody(mapOf(
            "shippingAddress" to addressId,
            "specificationsList" to cartItem.map {
                mutableMapOf(
                    "specificationsId" to it.specifications,
                    "quantity" to it.goodsNum
                )
            }))
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + MallService::class.java.name)
        val service = client.buildServices(MallService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + MallService::class.java.name)
        // The safe call turns a null response from orderFreight into a null result instead of a
        // failure.
        return service.orderFreight(requestBody)?.getData()
    }

    /**
     *  判断是否可用积分
     * @param userId
     * @param datas
     */
    suspend fun getOrderUsePoints(userId: String, datas: List<CartItem>): OrderPointEntity? {
        // Built like the freight body, but each entry also carries goodsId and the body names the
        // user.
        val requestBody = Request.toRequestBody(mapOf(
            "userId" to userId,
            "goodsList" to datas.map {
                mutableMapOf(
                    "goodsId" to it.goodsId,
                    "specificationsId" to it.specifications,
                    "quantity" to it.goodsNum,
                )
            },
        ))
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + MallService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + MallService::class.java.name)
        val service = client.buildServices(MallService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + MallService::class.java.name)
        // A null response from orderUsePoints also comes back as null.
        return service.orderUsePoints(requestBody)?.getData()
    }

}
