/*
 * Backs an order-search screen by taking a keyword, saving it to search history, storing it and
 * loading the first page of matching orders into LiveData. Later pages are appended by next(),
 * which reuses the stored keyword and the last loaded page number. History is reloaded after each
 * insert so observers see the new entry. Other methods forward order actions to OrderModel, check
 * stock for selected goods, build a payment object for the cashier route and add goods to the cart
 * through MallService.
 */
package cn.com.jallatec.module_info.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.entity.GoodsList
import cn.com.jallatec.module_base.entity.OrderListItem
import cn.com.jallatec.module_base.entity.OrderSearchHistory
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.service.MallService
import cn.com.jallatec.module_info.model.OrderModel
import cn.com.jallatec.module_info.model.SearchModel

import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

import kotlinx.coroutines.Job

import util.justStart

class SearchOrderViewModel : BaseViewModel() {
    val orderModel: OrderModel

    /**
     * Last page whose results were applied; it changes only when a fetch completes, so next()
     * always asks for the page after the last one loaded.
     */
    private var page: Int
    private val searchModel = SearchModel()
    val searchResult by lazy {
        MutableLiveData<List<OrderListItem>>()
    }
    val searchKeyWord by lazy {
        MutableLiveData<String>()
    }
    val historySearchList by lazy {
        MutableLiveData<List<OrderSearchHistory>>()
    }

    // Setting a new job cancels the previous one
    var searchJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    val loadingState by lazy {
        MutableLiveData<Boolean>()
    }

    init {
        page = 1
        orderModel = OrderModel()
    }

    /**
     * History is reloaded only after the insert finishes in the same coroutine, so the refreshed
     * list includes the new keyword.
     */
    private fun insertOrderSearchHistory(orderSearchHistory: OrderSearchHistory) {
        launch {
            searchModel.insertOrderSearchHistory(orderSearchHistory)
            getSearchHistory()
        }
    }

    fun getSearchHistory() {
        // Only this method assigns searchJob, so the cancel-on-replace rule covers history loads
        // but not order searches.
        searchJob = launch {
            historySearchList.value = searchModel.getHistorySearchList()
        }
    }

    /**
     * Page 1 replaces the results while later pages append, so 20 shown orders plus a 10-item page
     * 2 gives 30; a null page 1 clears the list.
     */
    fun searchOrder(keyword: String, page: Int): Job {
        return launch {
            val searchResults = orderModel.searchOrder(keyword, currentPage = page)
            if (page == 1) {
                searchResult.value = searchResults
            } else {
                searchResult.value = ((searchResult.value ?: listOf()).toMutableList().apply {
                    addAll(searchResults ?: listOf())
                })
            }
            this@SearchOrderViewModel.page = page
        }
    }

    fun next() {
        // With no keyword stored yet this searches with an empty string.
        searchOrder(searchKeyWord.value ?: "", page + 1)
    }

    fun updateKeyWord(keyword: String) {
        // Empty keywords are ignored entirely, so nothing is saved to history and no search
        // starts.
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        insertOrderSearchHistory(
            OrderSearchHistory(keyword, currentTimeMillis, this.currentUser()?.userId ?: "")
        )
        searchKeyWord.value = keyword
        searchOrder(keyword, 1)
    }


    fun cleanHistory() {
        launch {
            searchModel.cleanHistory()
        }
    }

    fun deleteOrder(id: String): Job {
        return launch {
            orderModel.deleteOrder(id)
        }
    }

    fun cancelOrder(id: String): Job {
        return launch {
            orderModel.cancelOrder(id)
        }
    }

    fun confirmReceipt(id: String): Job {
        return launch {
            orderModel.confirmReceipt(id)
        }
    }

    fun remindShipment(id: String, shopId: String): Job {
        return launch {
            orderModel.remindShipment(id, shopId)
        }
    }


    /**
     * Goods names are joined with no separator, so "Tea" and "Cup" give "TeaCup"; missing names
     * and quantities become empty strings.
     */
    private fun buildPayVO(order: OrderListItem): PayVO{
        val sb = StringBuilder()
        order.goodsList?.forEach {s->
            sb.append(s.name)
        }
        val goodsName = sb.toString()
        val goodsList = order.goodsList?.map {
           GoodsList(
               id = it.goodsId,
               shopId = order.shopId,
               specificationsId = it.specifications,
               name = it.name?:"",
               currencyUnit = order.currencyUnit,
               quantity = it.quantity?:""
           )
        }
        return PayVO(
            amount = order.truePrice,
            des = goodsName,
            userID = this.currentUser()?.userId?:"",
            orderId = order.orderId,
            goodsList = goodsList ?: listOf()
        )
    }

    /**
     * 判断是否商品库存是否足够购买
     */
    suspend fun buyGoods(goodsList: List<Goods>): List<Goods> {
        val selectedGoodsList = goodsList.filter { it.isBuy() }
        // Returns early with no stock request when nothing is marked for buying.
        if (selectedGoodsList.isEmpty()) {
            return arrayListOf()
        }
        val params = selectedGoodsList.map {
            mapOf(
                "goodsId" to it.goodsId,
                "specId" to it.specifications,
            )
        }.toTypedArray()
        // A null stock reply is treated as no stock, so every goods item is dropped.
        val stocks = orderModel.goodsStock(params) ?: arrayListOf()
       val afterFilter = stocks.filter { goodsStock ->
            val totalStock = goodsStock.totalStock ?: 0
            // Goods are matched by spec id alone and the last match wins; a stock entry with no
            // matching goods counts as quantity 0 and is kept.
            val buyVolume =
                selectedGoodsList.findLast { it.specifications == goodsStock.specId }?.quantity?.toInt() ?: 0
            // An entry is kept when stock covers the quantity: stock 3 with quantity 3 is kept,
            // stock 2 is dropped.
            totalStock >= buyVolume

        }
        // Stock entries that survive but match no selected goods are dropped here, so the result
        // lists only the selected goods with enough stock.
        return afterFilter.mapNotNull { goodsStock ->
            selectedGoodsList.findLast { it.specifications == goodsStock.specId }

        }
    }

    fun toPay(item: OrderListItem, context: Context) {
        launch {
            // The PayVO is built inside the coroutine from the item as it is when the coroutine
            // runs.
            Router.withApi(RouterService::class.java).toCashier(context, buildPayVO(item), 2).justStart()
        }
        buildPayVO(item)
    }

    suspend fun addToCart(goodsList: List<Goods>) {
        // Does nothing when MallService cannot be resolved.
        ServiceManager.get(MallService::class.java)?.addCart(goodsList)
    }
}
