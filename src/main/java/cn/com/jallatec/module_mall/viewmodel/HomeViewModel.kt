/*
 * Holds the state for a shopping home screen: banners, goods categories, a paged goods list and
 * the shared cart. Each loader starts a coroutine through BaseViewModel.launch, calls MallModel or
 * CustomModel, and writes the result into a LiveData. refreshGoods and nextGoods share goodsPage
 * and goodsItemData: refreshGoods replaces the list with page 1, and nextGoods appends the pages
 * after it. The cart flow comes from CartStore, which is refreshed when the view model is created
 * and again on refreshCart.
 */
package cn.com.jallatec.module_mall.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.Banner
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.GoodsItem
import cn.com.jallatec.module_base.entity.GoodsType
import cn.com.jallatec.module_base.entity.ShopDetail
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_mall.model.MallModel
import cn.com.jallatec.module_mall.store.CartStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

class HomeViewModel : BaseViewModel() {

    private val mallModel by lazy {
        MallModel()
    }

    /**
     * Page that nextGoods requests; it is read and then advanced on each call, and refreshGoods
     * sets it to 2.
     */
    private var goodsPage = 0

    val cart: StateFlow<List<CartItem>> by lazy { CartStore.carts }

    val banner: MutableLiveData<List<Banner>> by lazy {
        MutableLiveData(listOf())
    }

    val goodsItemData: MutableLiveData<List<GoodsItem>?> by lazy {
        MutableLiveData(null)
    }

    val types: MutableLiveData<List<GoodsType>> by lazy {
        MutableLiveData()
    }

    var currentTypeId: String? = null

    init {
        launch {
            CartStore.refresh()
        }
    }

    suspend fun shopInfo(shopId: String): ShopDetail? {
        // Yields the first shop detail, or null when the model returns null or an empty list.
        return mallModel.shopInfo(shopId = shopId)?.takeIf { it.isNotEmpty() }?.get(0)
    }

    fun nextGoods(
        typeId: String? = "",
        isNew: Boolean = false,
        recommended: Boolean = false,
        keyWord: String = "",
        shopId: String = "",
        pageSize: Int = 10
    ) {
        launch {
            // goodsPage is passed and then incremented, so after a refresh this requests page 2
            // and leaves goodsPage at 3; with no current user the user id is sent as an empty
            // string.
            val goods = mallModel.loadGoods(
                currentUser()?.userId.orEmpty(),
                shopId,
                keyWord,
                typeId.orEmpty(),
                goodsPage++,
                pageSize,
                isNew,
                recommended
            )
            // Builds a new list from the items already shown plus the new page, so 10 shown items
            // and 10 loaded ones post a list of 20; a null page re-posts the existing items.
            val goodsList = arrayListOf<GoodsItem>()
            goodsItemData.value?.let { goodsList.addAll(it.toList()) }
            goods?.run { goodsList.addAll(this) }
            goodsItemData.value = goodsList
        }
    }

    fun homeBanner() {
        launch {
            banner.value = CustomModel.banner("shopping", "home", "top")
        }
    }

    fun refreshGoods(
        typeId: String? = "",
        isNew: Boolean = false,
        recommended: Boolean? = false,
        keyWord: String = "",
        shopId: String = "",
        pageSize: Int = 10
    ): Job {
        // Returns the Job so the caller can wait for or cancel the reload.
        return launch {
            val goods = mallModel.loadGoods(
                currentUser()?.userId.orEmpty(),
                shopId,
                keyWord,
                typeId.orEmpty(),
                1,
                pageSize,
                isNew,
                recommended ?: false
            )
            // A null result clears the list to null, and the page counter is reset only after the
            // load finishes.
            goodsItemData.value = goods
            goodsPage = 2
        }
    }

    suspend fun isShowTopPick(): Boolean {
        val home = mallModel.loadGoods(
            currentUser()?.userId.orEmpty(),
            "",
            currentPage = 1,
            pageSize = 20,
            isNew = false,
            recommended = true
        )
        // Is true only when the recommended query returns a non-null, non-empty list.
        return home?.isNotEmpty() == true
    }

    fun homeType(shopId: String = "") {
        launch {
            val typeResult = mallModel.type(shopId)
            // Posts an empty list when the result carries no data.
            types.value = typeResult.getData() ?: listOf()
        }
    }

    fun refreshCart() {
        launch {
            CartStore.refresh()
        }
    }

}
