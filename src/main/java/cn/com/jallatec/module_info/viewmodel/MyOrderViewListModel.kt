/*
 * Backs an order-list screen by loading orders page by page for a status code into observable
 * LiveData and running per-order actions such as delete, cancel, confirm receipt and shipment
 * reminders through OrderModel. It also turns an order into a PayVO for the cashier route. For
 * rebuys it checks stock before buying again or adding to the cart, and it can route a single
 * product specification to order entry. Paging state lives in pageInfo, which only getOrderList
 * moves.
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
import cn.com.jallatec.module_base.entity.OrderListItem
import cn.com.jallatec.module_base.entity.PageInfo
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.service.MallService
import cn.com.jallatec.module_info.model.OrderModel
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import util.justStart

class MyOrderViewListModel : BaseViewModel() {
    companion object {
        const val STATUS_ALL = "0"
        const val STATUS_PENDING_PAYMENT = "1"
        const val STATUS_PENDING_DELIVERY = "2"
        const val STATUS_PENDING_TAKE = "3"
        const val STATUS_PENDING_EVALUATION = "4"
    }
    private val model by lazy { OrderModel() }
    val orderList by lazy { MutableLiveData<MutableList<OrderListItem>>() }
    val pageInfo by lazy { PageInfo() }
    /**
     * With nextPage false, pageInfo is reset and the fetched list replaces orderList. Otherwise
     * the next page is appended to the existing list in place, so a null current list stays null.
     * The error handler reassigns the current value, which makes LiveData dispatch it to observers
     * again without changing it.
     */
    fun getOrderList(orderState: String, nextPage: Boolean = false) = launch({
        if (nextPage) pageInfo.nextPage()
        else pageInfo.reset()
        val list = model.getMyOrderList(orderState, currentPage = pageInfo.page) as MutableList<OrderListItem>?
        if (pageInfo.isFirstPage()) {
            orderList.value = list
        } else {
            // The existing list is mutated and then reassigned, so observers are notified while
            // keeping the same list instance.
            orderList.value = orderList.value?.apply {
                list?.let { addAll(it) }
            }
        }
    }, {
        orderList.value = orderList.value
        true
    })
    fun deleteOrder(id: String) = launch {
        model.deleteOrder(id)
    }
    fun cancelOrder(id: String) = launch {
        model.cancelOrder(id)
    }
    fun confirmReceipt(id: String) = launch {
        model.confirmReceipt(id)
    }
    fun remindShipment(id: String, shopId: String) = launch {
        model.remindShipment(id, shopId)
    }
    /**
     * Goods names are joined with no separator, so "Tea" and "Cup" give "TeaCup" as des. A null
     * goodsList yields an empty list, and a missing user yields an empty userID. The unnamed
     * arguments are fixed literals passed by position.
     */
    fun buildPayVO(item: OrderListItem): PayVO {
        val goods = java.lang.StringBuilder()
        item.goodsList?.forEach {
            goods.append(it.name)
        }
        val goodsList = item.goodsList?.map { goods ->
            GoodsList(
                name = goods.name ?: "",
                id = goods.goodsId,
                specificationsId = goods.specifications,
                quantity = goods.quantity ?: "",
                currencyUnit = item.currencyUnit,
                shopId = item.shopId
            )
        }
        val payVO = PayVO(
            amount = item.truePrice, des = goods.toString(), userID = currentUser()?.userId
                ?: "", "", orderId = item.orderId, "", "",
            goodsList = goodsList ?: emptyList(), "", "0"
        )
        return payVO
    }
    fun toPay(item: OrderListItem, context: Context) {
        // The cashier is opened with a freshly built PayVO and the literal 2.
        launch {
            Router.withApi(RouterService::class.java).toCashier(context, buildPayVO(item), 2).justStart()
        }
        buildPayVO(item)
    }

    /**
     * Only goods whose isBuy() is true are checked, and if none are, the stock service is not
     * called. A stock entry is kept when its totalStock, defaulting to 0, is at least the quantity
     * of the last buy item with the same spec. For example, stock 5 against quantity "3" is kept,
     * while quantity "6" is dropped. A non-numeric quantity makes toInt throw.
     */
    suspend fun buyGoods(goodsList: List<Goods>): List<Goods> {
        val buyGoods = ArrayList<Goods>()
        goodsList.forEach { if (it.isBuy()) buyGoods.add(it) }
        if (buyGoods.isEmpty()) return ArrayList()
        val list = model.goodsStock(buyGoods.map { buyGood ->
            mapOf(
                "goodsId" to buyGood.goodsId, "specId" to buyGood.specifications
            )
        }.toTypedArray())
        // Keep only the goods whose stock covers the requested quantity
        return list?.filter { item ->
            (item.totalStock
                ?: 0) >= (buyGoods.lastOrNull { it.specifications == item.specId }?.quantity?.toInt()
                ?: 0)
        }?.mapNotNull { stock -> buyGoods.lastOrNull { it.specifications == stock.specId } }
            ?: ArrayList()
    }

    suspend fun addToCart(goodsList: List<Goods>) {
        // If no MallService is registered, nothing is added.
        ServiceManager.get(MallService::class.java)?.addCart(goodsList)
    }

    /**
     * This stops silently when MallService or the product detail is missing. The spec is matched
     * by the last entry with that id. If none matches, stock defaults to 1, names and image to
     * empty, hasCost to false, and discountPrice to the string "null".
     */
    fun toBuy(context: Context, goodsId: String, specId: String, num: Int) = launch {
        val mall = ServiceManager.get(MallService::class.java) ?: return@launch
        mall.productDetail(goodsId)?.run {
            val cartItem = CartItem(
                goodsId = goodsId,
                goodsName = goodsName,
                shopId = shopId,
                shopName = shopName,
                specificationsName = specificationsList.lastOrNull { it.id == specId }?.name ?: "",
                goodsNum = num,
                price = price,
                specifications = specId,
                totalStock = specificationsList.lastOrNull { it.id == specId }?.totalStock ?: 1,
                imageUrl = specificationsList.lastOrNull { it.id == specId }?.imageUrl ?: "",
                currencyUnit = currencyUnit,
                hasCost = specificationsList.lastOrNull { it.id == specId }?.hasCost ?: false,
                discountPrice = specificationsList.lastOrNull { it.id == specId }?.discountPrice.toString(),
                integralNum = integralNum,
                isVirtualGoods = isVirtualGoods
            )
            // The cart item is sent as a one-element JSON array, the form the order-entry route
            // receives here.
            Router.withApi(RouterService::class.java).toEnterOrder(
                context,
                JsonUtil.moshi.adapter(List::class.java).toJson(listOf(cartItem))
            )
            cartItem
        }
    }
}
