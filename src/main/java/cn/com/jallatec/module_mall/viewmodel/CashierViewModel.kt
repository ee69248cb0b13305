/*
 * Holds the checkout state for a mall order: the cart items passed to initData, the chosen
 * shipping address and a PayVO, plus the price sums and order calls built on them. Prices are
 * BigDecimal sums over the buyable cart items of unit price times quantity plus freight, rounded
 * to two places. getFreight writes per-item freight back into the CartItem objects it receives.
 * The address comes from two sources: a receiverAddress event from the JS bridge, which sets a
 * flag, and defaultAddress, which only posts while that flag is unset.
 */
package cn.com.jallatec.module_mall.viewmodel

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.jallatec.core.entity.VehicleInfo
import cn.com.jallatec.core.web.event.JsEventManager
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.NO_SUPPORT_CAR_MODE
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.GoodsList
import cn.com.jallatec.module_base.entity.OrderPointEntity
import cn.com.jallatec.module_base.entity.PayOrderInfo
import cn.com.jallatec.module_base.entity.PayVO
import cn.com.jallatec.module_base.entity.ShippingAddress
import cn.com.jallatec.module_base.http.CustomServices
import cn.com.jallatec.module_base.service.InfoService
import cn.com.jallatec.module_mall.model.OrderModel
import cn.com.jallatec.module_mall.store.CartStore
import cn.com.jallatec.module_mall.ui.CreateOrderInfo

import com.xiaojinzi.component.impl.service.ServiceManager

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

const val POINTS_MONEY = 0.1

const val MIN_DEDUCTION_POINTS = 50

class CashierViewModel : BaseViewModel() {

    /**
     * Starts as a PayVO of four empty strings, so observers get a value before setPayVO is called.
     */
    private val _payVO = MutableLiveData(PayVO("", "", "", ""))
    val payVO: LiveData<PayVO> = _payVO

    private val _address = MutableLiveData<ShippingAddress?>()
    val address: LiveData<ShippingAddress?> = _address

    // Set once an address was picked on the web page, so the default address does not replace it
    private var selfSelectAddress = false

    /**
     * Null until initData runs. Until then cartAsGoodsList returns null, calDiscountPrice returns
     * 0.00 and calOrderPrice returns minus the points price.
     */
    private var cartItem: List<CartItem>? = null

    init {
        // Runs at construction, so web-page address picks are collected before any default address
        // is loaded.
        initAddress()
    }

    fun setPayVO(payVO: PayVO) {
        _payVO.value = payVO
    }

    fun initData(orderItem: List<CartItem>) {
        this.cartItem = orderItem
    }

    suspend fun createOrder(
        goodsList: List<GoodsList>,
        addressId: String = "",
        points: String,
        truePrice: String,
        virtualPrice: String
    ): CreateOrderInfo? {
        // Returns null when OrderModel gives no order. Otherwise the cart refresh and the
        // payment-info lookup run side by side, and the order is returned only after both finish.
        OrderModel.createOrder(goodsList, "1", shippingAddress = addressId, points = points, truePrice = truePrice, virtualDeductionPrice = virtualPrice)?.let {
            val refreshCartJob = async {
                CartStore.refresh()
            }
            val getMidJob = async {
                OrderModel.payOrderInfo(it.payId, "1")
            }
            // When payment info is missing or has no mid, mid is set to an empty string.
            it.mid = getMidJob.await()?.mid ?: ""
            refreshCartJob.await()
            return it
        } ?: run {
            return null
        }
    }

    suspend fun payOrderInfo(id: String, type: String): PayOrderInfo? {
        return OrderModel.payOrderInfo(id, type)
    }

    fun cartAsGoodsList(): List<GoodsList>? {
        val cartItem = this.cartItem
        return if (cartItem == null) {
            null
        } else {
            // Only items whose isBuy() is true become GoodsList entries, matching the items the
            // price sums use.
            cartItem.filter {
                it.isBuy()
            }.map {
                GoodsList(
                    it.goodsName,
                    it.goodsId,
                    specificationsId = it.specifications,
                    quantity = it.goodsNum.toString(),
                    currencyUnit = it.currencyUnit,
                    freight = it.freight,
                    shopId = it.shopId,
                    preferentialPrice = if (it.hasCost) {
                        // The saving is the unit price minus the discount price, times quantity:
                        // price 20, discountPrice 15 and goodsNum 3 give "15". Items without
                        // hasCost send "0".
                        BigDecimal(it.price).subtract(BigDecimal(it.discountPrice)).multiply(
                            BigDecimal.valueOf(
                                it.goodsNum.toLong()
                            )
                        ).toString()
                    } else "0",
                    isVirtual = it.isVirtualGoods
                )
            }
        }
    }

    fun initAddress() {
        // Collects JS bridge events in viewModelScope for the life of the ViewModel. Only
        // receiverAddress events with a non-empty id param are handled.
        JsEventManager.getInstance().event.onEach { event ->
            if (event.methodName == "receiverAddress" && !TextUtils.isEmpty(event.params?.get("id")?.toString())) {
                // Set before the lookup finishes, so a defaultAddress call made meanwhile no
                // longer overwrites the address.
                selfSelectAddress = true
                val infoService = ServiceManager.get(InfoService::class.java)
                // The address refresh and the lookup are started as separate async blocks and
                // neither is awaited. The lookup posts only a non-null result.
                async {
                    infoService?.refreshAddress()
                }
                async {
                    val addressBack =
                        infoService?.addressInfo(event.params?.get("id").toString())
                    addressBack?.let {
                        _address.postValue(it)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Example: item A with hasCost, discountPrice 15, goodsNum 2 and freight 5 gives 35. Item B
     * without hasCost, price 10, goodsNum 1 and freight 0 gives 10. With pointsPrice "2.5" the
     * result is 42.50. Any non-numeric string here or in an item field makes the BigDecimal
     * constructor throw.
     */
    fun calOrderPrice(pointsPrice: String): BigDecimal {
        val pointsPricePb = BigDecimal(pointsPrice)
        var totalPrice = BigDecimal(0)
        cartItem?.let {
            it.filter { item ->
                item.isBuy()
            }.forEach { item ->
                val finalPrice = if (item.hasCost) {
                    BigDecimal(item.discountPrice)
                } else {
                    BigDecimal(item.price)
                }
                val quantity = BigDecimal.valueOf(item.goodsNum.toLong())
                val originalPrice = finalPrice.multiply(quantity)
                val freight = BigDecimal(item.freight)
                val costSubTotal = originalPrice.add(freight)
                totalPrice = totalPrice.add(costSubTotal)
            }
        }
        return totalPrice.subtract(pointsPricePb)
            .setScale(2, RoundingMode.HALF_UP)
    }

    fun buildPayVO(
        data: List<GoodsList>,
        points: Long,
        coinPrice: String
    ): PayVO {

        // Joins the goods names with commas and no trailing comma: names A and B give "A,B".
        var goodsName = StringBuilder()
        data.forEachIndexed { index, goods ->
            goodsName.append(
                if (index < data.size - 1) {
                    "${goods.name},"
                } else {
                    goods.name
                }
            )
        }
        // amount is the cart total minus coinPrice. userID throws if no user is logged in, and
        // addressId is empty when no address has been posted.
        return PayVO(
            amount = calOrderPrice(coinPrice).toString(),
            des = goodsName.toString(),
            userID = currentUser()!!.userId,
            addressId = _address.value?.id ?: "",
            goodsList = data,
            points = points.toString(),
            virtualDeductionPrice = coinPrice
        )
    }

    /**
     * Items without hasCost count as zero, but every buyable item's freight is still added. With
     * the items in the calOrderPrice example this gives 35 for A plus 0 for B, so 35.00.
     */
    fun calDiscountPrice(): BigDecimal {
        var totalPrice = BigDecimal(0)
        cartItem?.let {
            it.filter { item ->
                item.isBuy()
            }.forEach { item ->
                val finalPrice = if (item.hasCost) {
                    BigDecimal(item.discountPrice)
                } else {
                    BigDecimal("0")
                }
                val quantity = BigDecimal.valueOf(item.goodsNum.toLong())
                val originalPrice = finalPrice.multiply(quantity)
                val freight = BigDecimal(item.freight)
                val costSubTotal = originalPrice.add(freight)
                totalPrice = totalPrice.add(costSubTotal)
            }
        }
        return totalPrice
            .setScale(2, RoundingMode.HALF_UP)
    }

    suspend fun getFreight(address: String, datas: List<CartItem>): String {
        val freight = OrderModel.getTransportCosts(address, datas)
        if (null == freight) {
            // With no freight result, item freight fields are left unchanged and "0" is returned.
            return "0"
        } else {
            for (i in datas) {
                // Matches by specifications id. A matched entry with null freight sets "0", and
                // unmatched items keep their old freight.
                freight.freightList?.find { it.specificationsId == i.specifications }?.let {
                    i.freight = it.freight ?: "0"
                }
            }
            return freight.totalFreight.toString()
        }
    }

    suspend fun orderUsePoints(datas: List<CartItem>): OrderPointEntity? {
        // Sends an empty user id when no user is logged in, rather than skipping the call.
        return OrderModel.getOrderUsePoints(currentUser()?.userId.orEmpty(), datas)
    }

    suspend fun points(): String {
        // CartStore returning null gives "0".
        return CartStore.points() ?: "0"
    }

    suspend fun defaultAddress() {
        val infoService = ServiceManager.get(InfoService::class.java)
        val address = infoService?.defaultAddress()

        // A missing default address clears the web-pick flag, so the null below is posted and
        // later defaults are accepted again.
        if (address == null) {
            selfSelectAddress = false
        }

        if (!selfSelectAddress) {
            _address.postValue(address)
        }
    }

    suspend fun isSupportBuyFlow(userId: String): Boolean {
        val defaultCar = getDefaultCar(userId)
        // Users with no default vehicle are never offered the buy flow. Otherwise any model code
        // not in NO_SUPPORT_CAR_MODE is supported.
        return if (defaultCar == null) {
            false
        } else {
            !NO_SUPPORT_CAR_MODE.contains(defaultCar.modelCode)
        }
    }

    private suspend fun getDefaultCar(userId: String): VehicleInfo? {
        // Builds a new HTTP client from defaultConfig on every call.
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + CustomServices::class.java.name)
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + CustomServices::class.java.name)
        val services = client.buildServices(CustomServices::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + CustomServices::class.java.name)
        val vehicleInfos = services.vehicles(userId).getData()
        // Returns the first vehicle marked isDefault. Returns null when the response has no data
        // or no vehicle is marked default.
        return vehicleInfos?.find { value -> value.isDefault }
    }
}
