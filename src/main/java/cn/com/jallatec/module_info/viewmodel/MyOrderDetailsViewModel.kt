/*
 * Loads one order's detail into orderDetails and runs the actions on that order, each remote call
 * made in a launch coroutine from BaseViewModel and passed to OrderModel or MallService.
 * remindShipment, buildPayVO, toPay and flattenLogistics read the cached orderDetails value, so
 * they depend on getDetails having already set it. Payment and re-purchase navigate through
 * Router, carrying a PayVO or a JSON list holding one CartItem.
 */
package cn.com.jallatec.module_info.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.entity.GoodsList
import cn.com.jallatec.module_base.entity.LogisticsList
import cn.com.jallatec.module_base.entity.OrderDetail
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.service.MallService
import cn.com.jallatec.module_info.model.OrderModel

import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

import util.justStart

class MyOrderDetailsViewModel : BaseViewModel() {
    /**
     * Created on first use and shared by every coroutine launched here.
     */
    private val model by lazy { OrderModel() }

    val orderDetails by lazy { MutableLiveData<OrderDetail>() }


    fun getDetails(orderId: String) = launch {
        // Observers receive the detail only after the model call returns.
        orderDetails.value = model.getOrderDetails(orderId)
    }

    fun deleteOrder(id: String) = launch {
        model.deleteOrder(id)
    }

    fun cancelOrder(id: String) = launch {
        model.cancelOrder(id)
    }

    fun confirmReceipt(id: String) = launch {
        model.confirmReceipt(id)
    }

    fun remindShipment() = launch {
        val orderId = orderDetails.value?.orderId
        val shopId = orderDetails.value?.shopId
        // Does nothing when the detail is not loaded or lacks either id.
        orderId ?: return@launch
        shopId ?: return@launch
        model.remindShipment(orderId, shopId)
    }


    /**
     * 构建收银台所需的支付参数
     */
    fun buildPayVO(): PayVO {
        //拼接商品名称
        val builder = StringBuilder()
        orderDetails.value?.goodsList?.forEach {
            builder.append(it.name)
        }
        //支付所需的商品列表
        val goodsList: List<GoodsList>? = orderDetails.value?.goodsList?.map {
            GoodsList(
                it.name ?: "",
                it.goodsId,
                it.specifications,
                it.quantity ?: "",
                orderDetails.value?.currencyUnit ?: "",
                shopId = orderDetails.value?.shopId ?: ""
            )
        }
        // The non-null assertions throw when orderDetails is not loaded or its orderId is null.
        val vo = PayVO(
            amount = orderDetails.value!!.truePrice,
            des = builder.toString(),
            userID = currentUser(this)?.userId ?: "",
            orderId = orderDetails.value!!.orderId!!,
            goodsList = goodsList ?: listOf(),
            payType = "0"
        )

        return vo
    }

    /**
     * 订单详情跳转支付
     */
    fun toPay(context: Context) {
        // The PayVO is built inside the launched coroutine, so an unloaded detail throws there.
        launch {
            Router.withApi(RouterService::class.java).toCashier(
                context,
                buildPayVO(),
                2
            ).justStart()
        }
        buildPayVO()
    }


    /**
     * 添加到购物车
     */
    suspend fun addToCart(goodsList: List<Goods>) {
        // Does nothing when no MallService implementation is registered.
        ServiceManager.get(MallService::class.java)?.addCart(goodsList)
    }


    /**
     * 判断当前商品库存是否足够购买
     */
    suspend fun buyGoods(goodsList: List<Goods>): List<Goods> {
        // Only goods whose isBuy returns true are checked. When none remain, or when the stock
        // query returns null, the result is an empty list.
        val data = goodsList.filter { it.isBuy() }
        if (data.isEmpty()) return arrayListOf()
        // 查询当前商品的所有规格ID
        val map = data.map { mapOf("goodsId" to it.goodsId, "specId" to it.specifications) }
            .toTypedArray()
        //获取所有商品总库存
        val stock = model.goodsStock(map) ?: return arrayListOf()
        // Keeps a stock entry only when its total stock covers the requested quantity of the
        // same spec. For example, 5 in stock and "5" wanted is kept, while "6" wanted is dropped.
        // A missing stock or quantity counts as 0, and a non-numeric quantity makes toInt throw.
        return stock.filter { it.totalStock ?: 0 >= data.lastOrNull { i -> i.specifications == it.specId }?.quantity?.toInt() ?: 0 }
            .mapNotNull {
                // Maps each kept stock entry back to the last requested goods with the same spec
                // id. The result therefore holds the requested Goods rather than the stock
                // records.
                data.lastOrNull { i -> i.specifications == it.specId }
            }

    }

    //重新购买
    fun toBuy(context: Context, goodsId: String, specId: String, num: Int) = launch {
        // Ends without navigating when MallService is not registered or the product detail is
        // null.
        val mall = ServiceManager.get(MallService::class.java) ?: return@launch

        val product =
            mall.productDetail(goodsId)
        product?.run {
            // Spec fields come from the last spec whose id equals specId. With no match, the image
            // and spec name are empty, stock defaults to 1 and hasCost to false, and discountPrice
            // becomes the string "null".
            val item = CartItem(
                goodsNum = num,
                currencyUnit = currencyUnit,
                goodsId = goodsId,
                goodsName = goodsName,
                specifications = specId,
                price = price,
                imageUrl = specificationsList.lastOrNull { it.id == specId }?.imageUrl ?: "",
                specificationsName = specificationsList.lastOrNull { it.id == specId }?.name
                    ?: "",
                totalStock = specificationsList.lastOrNull { it.id == specId }?.totalStock
                    ?: 1,
                shopId = shopId,
                hasCost = specificationsList.lastOrNull { it.id == specId }?.hasCost ?: false,
                discountPrice = specificationsList.lastOrNull { it.id == specId }?.discountPrice.toString(),
                integralNum = integralNum,
                shopName = shopName,
                isVirtualGoods = this.isVirtualGoods
            )

            // The order-entry screen receives the one-item list serialized to JSON with the shared
            // Moshi instance.
            Router.withApi(RouterService::class.java)
                .toEnterOrder(context, JsonUtil.moshi.adapter(List::class.java).toJson(listOf(item)))
            item
        }
    }

    fun flattenLogistics(): List<LogisticsList>? {

        // Returns null when the detail or its goods list is absent, and goods without logistics
        // add nothing.
        val flatMap = orderDetails.value?.goodsList?.flatMap {
            it.logisticsList ?: listOf()
        } ?: return null

        // 用来存储已见过的 logisticsOrderNo
        val seen = mutableSetOf<String?>()

        // 过滤掉重复的 logisticsOrderNo
        val distinctFlatMap = flatMap.filter { seen.add(it.logisticsOrderNo) }

        // Keeps the first entry for each logisticsOrderNo in its original order, so A, B, A gives
        // A, B. Entries with a null number collapse to one, because the set also stores null.
        return distinctFlatMap

    }
}
