/*
 * Keeps the cart screen's state in step with CartStore and tracks which cart items are selected.
 * The init collector copies each cart emission, groups it into shops with handlerShopCart and
 * posts the result to shopCart. Selection lives in the private selectMap of item ids. updateSelect
 * and refreshCart write isChecked flags onto the shopCart items, and select republishes the map.
 * handlerPrice reads both shopCart and selectMap, so it gives current totals only after the
 * selection has been updated. delete removes the selected ids through the store, clears the map
 * and rebuilds the shop list.
 */
package cn.com.jallatec.module_mall.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.CartNode
import cn.com.jallatec.module_base.entity.CartShopEntity
import cn.com.jallatec.module_base.entity.GoodsDetail
import cn.com.jallatec.module_base.entity.handlerShopCart
import cn.com.jallatec.module_mall.model.MallModel
import cn.com.jallatec.module_mall.store.CartStore
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import java.lang.reflect.Type
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

class CartViewModel : BaseViewModel() {

    val editState = MutableLiveData<Boolean>(false)
    /**
     * Holds only checked item ids, each mapped to true. The same map instance is posted to select,
     * so observers see its later changes.
     */
    private var selectMap: MutableMap<String, Boolean> = mutableMapOf()
    val select by lazy { MutableLiveData<Map<String, Boolean>>(mutableMapOf()) }
    val selectPrice = MutableLiveData<BigDecimal>()
    val selectDiscountPrice = MutableLiveData<BigDecimal>()

    val cart: StateFlow<List<CartItem>> = CartStore.carts
    val shopCart by lazy { MutableLiveData<List<CartShopEntity>>() }

    private val productModel by lazy { MallModel() }

    init {
        launch({
            cart.collect { items ->
                // Copy the items through JSON so the grouped shop list does not share objects with the store
                val json = JsonUtil.moshi.adapter(List::class.java).toJson(items)
                val listType: Type? = GsonUtils.getListType(CartItem::class.java)
                val copy = (if (listType == null) JsonUtil.moshi.adapter(List::class.java).fromJson(json)
                else JsonUtil.moshi.adapter<List<CartItem>>(listType).fromJson(json)) as List<CartItem>?
                shopCart.postValue(handlerShopCart(copy?.toMutableList()) ?: emptyList())
            }
        })
    }

    /**
     * Sets isChecked on the items whose id is in ids, then rebuilds selectMap from every item's
     * flag, so items checked earlier stay selected. Items are changed in place: the list copy is
     * shallow and shares them with the current value.
     */
    fun updateSelect(select: Boolean, vararg ids: String) {
        val list = shopCart.value?.toMutableList()
        list?.forEach {
            it.childNode?.forEach { nodeit ->
                val item = nodeit as CartItem
                if (ids.contains(item.id)) {
                    item.isChecked = select
                }
                if (item.isChecked) {
                    selectMap[item.id] = true
                } else {
                    selectMap.remove(item.id)
                }
            }
        }
        this.select.postValue(selectMap)
        shopCart.postValue(list ?: emptyList())
    }

    fun handlerPrice() {
        // Totals start at scale 2 so that an empty selection posts 0.00.
        var allPrice: BigDecimal = BigDecimal.ZERO.setScale(2)
        var allCostPrice: BigDecimal = BigDecimal.ZERO.setScale(2)
        shopCart.value?.forEach {
            it.childNode
                ?.filter {
                    selectMap.containsKey((it as CartItem).id)
                }
                ?.map { it ->
                    it as CartItem
                }
                ?.forEach {
                    // For example, price 12.5 and goodsNum 3 give 37.50. setScale(2) with no
                    // rounding mode throws if nonzero digits beyond two decimals would be dropped.
                    val price = it.price.toBigDecimal().multiply(it.goodsNum.toBigDecimal()).setScale(2)
                    allPrice += price
                    if (it.hasCost) {
                        // Only items with hasCost add to the discount total. With price 12.5,
                        // discountPrice 10 and goodsNum 3 this adds 7.50.
                        val costPrice = (it.price.toBigDecimal() - it.discountPrice.toBigDecimal()).multiply(it.goodsNum.toBigDecimal()).setScale(2)
                        allCostPrice += costPrice
                    }
                }
        }
        selectPrice.postValue(allPrice)
        selectDiscountPrice.postValue(allCostPrice)
    }

    /**
     * Selects or clears every item of one shop that passes canSelect. findLast takes the last shop
     * with that id. An unknown shop gives an empty array, so updateSelect only reposts the current
     * state.
     */
    fun updateShopSelect(shopId: String, select: Boolean) {
        val nodes = shopCart.value
            ?.findLast {
                it.id == shopId
            }?.childNode
            ?.map { it as CartItem }
            ?.filter {
                it.canSelect()
            }
            ?.map { it as CartNode }
            ?.map { it.id }
            ?.toTypedArray() ?: emptyArray()
        updateSelect(select, *nodes)
    }

    /**
     * The refresh after the store update rebuilds the shops and reapplies the selection to the new
     * items.
     */
    fun update(id: String, number: Int, speId: String): Job = launch({
        CartStore.update(id, number, speId)
        refreshCart()
    })

    fun setSelect(ids: List<String>?) {
        ids?.toTypedArray()?.let {
            updateSelect(true, *it)
        }
    }

    /**
     * Matches goodsId and specifications pairs against the store's flat list. A null ids list
     * selects nothing new but still reposts the current state.
     */
    fun setSelectByGoodsAndSpec(ids: List<Pair<String, String>>?) {
        val selectIds = cart.value.filter {
            ids?.contains(it.goodsId to it.specifications) == true
        }.map {
            it.id
        }.toTypedArray()
        updateSelect(true, *selectIds)
    }

    suspend fun refreshCart() {
        // With no logged-in user, nothing is refreshed or posted.
        val userEntity = currentUser()?.userId ?: return
        CartStore.refresh()
        val data = handlerShopCart(cart.value.toMutableList())
        // Re-checks every id still in selectMap on the newly grouped items, so the selection
        // survives a refresh. Ids no longer in the cart are ignored.
        selectMap.keys.forEach { key ->
            data?.forEach {
                it.childNode?.find { (it as CartItem).id == key }?.let {
                    (it as CartItem).isChecked = true
                }
            }
        }
        shopCart.postValue(data ?: emptyList())
    }

    suspend fun delete() {
        // Joins the ids with a trailing comma, for example "a,b,". An empty selection sends an
        // empty string.
        val ids = StringBuilder().apply {
            selectMap.keys.forEach {
                append("$it,")
            }
        }
        CartStore.delete(ids.toString())
        selectMap.clear()
        refreshCart()
        select.postValue(selectMap)
    }

    suspend fun productDetail(id: String?): GoodsDetail = productModel.detail(id = id.orEmpty())
    suspend fun points() = CartStore.points()

    /**
     * After the list copy, each shop's childNode is rebuilt from its own JSON as CartItem objects.
     * Copies are matched to sources by index, so both lists must have the same order and size.
     */
    fun copyNewData(source: List<CartShopEntity>): List<CartShopEntity>? {
        // Deep copy of the shops and their items through JSON
        val json = JsonUtil.moshi.adapter(List::class.java).toJson(source)
        val listType: Type? = GsonUtils.getListType(CartShopEntity::class.java)
        val copy = (if (listType == null) JsonUtil.moshi.adapter(List::class.java).fromJson(json)
        else JsonUtil.moshi.adapter<List<CartShopEntity>>(listType).fromJson(json)) as List<CartShopEntity>?
        if (copy != null) {
            source.forEachIndexed { index, cartEntity ->
                val copyEntity = copy[index]
                val childJson = JsonUtil.moshi.adapter(List::class.java).toJson(cartEntity.childNode)
                val childType: Type? = GsonUtils.getListType(CartItem::class.java)
                val children = (if (childType == null) JsonUtil.moshi.adapter(List::class.java).fromJson(childJson)
                else JsonUtil.moshi.adapter<List<CartItem>>(childType).fromJson(childJson)) as List<CartItem>?
                copyEntity.childNode = children?.toMutableList<BaseNode>()
            }
            return copy
        }
        return null
    }

    /**
     * toMutableList copies only the outer list. Removing unchecked items changes the childNode
     * lists of the source shops themselves. Shops left with no items are dropped, while shops
     * whose childNode is null are kept.
     */
    fun selectOrderData(source: List<CartShopEntity>): List<CartShopEntity> {
        val data = source.toMutableList()
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val shopIterator = iterator.next()//店铺
            val itemIterator = shopIterator.childNode?.iterator()
            while (itemIterator?.hasNext() == true) {
                val productIterator = itemIterator.next()
                if (!(productIterator as CartItem).isChecked) {
                    itemIterator.remove()
                }
            }
            if (shopIterator.childNode?.isEmpty() == true) {
                iterator.remove()
            }
        }
        return data
    }

}
